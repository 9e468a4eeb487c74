package motivation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import life.enerjoy.alarm.routine.data.configs.MotivationResourceConfig
import app.alarm.vip.AlarmVipManager
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.nullableStringPreference
import app.prefs.booleanPreference
import app.prefs.dailyBoolean
import app.prefs.stringPreference

class MotivationViewModel : ViewModel(), SettingsProvider {

    companion object {
        fun findCategory(nameKey: String): MotivationResourceConfig.MotivationCategory? =
            AlarmVipManager.currentVipData()?.explore?.definition?.fixed?.motivation?.resourceConfig?.firstNotNullOfOrNull { config ->
                config.categories.firstOrNull { it.nameKey == nameKey }
            }

        fun findTheme(s: String?): MotivationTheme =
            MotivationThemes.all().firstOrNull { it.themeKey == s } ?: MotivationThemes.all().first()
    }

    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("motivation_view_model")

    /**
     * These delegates must stay above the flows: initializers run in order, and the flows read
     * them during construction.
     */
    private var isThemeRandom by booleanPreference("kIsThemeRandom", true)
    private var isThemeTodayChanged by dailyBoolean("kIsThemeTodayChanged", false)
    var currentCategory by stringPreference("kCurrentCategory", "General")
    private var currentDayQuoteId: String? by nullableStringPreference("kCurrentDayQuoteId")

    val themeRandomFlow = MutableStateFlow(isThemeRandom)
    val themeRandomState = themeRandomFlow.asStateFlow()
    val themeFlow = MutableStateFlow(findTheme(getCurrentDayTheme()))
    val themeState = themeFlow.asStateFlow()

    val categoryFlow = MutableStateFlow(currentCategory)
    val categoryState = categoryFlow.asStateFlow()

    /** All themes, "theme_random" first. */
    val themes = MutableStateFlow(MotivationThemes.all())

    /** The theme shown. */
    val currentTheme get() = themeState

    val quoteIdFlow = MutableStateFlow(currentDayQuoteId ?: "")
    val quoteIdState = quoteIdFlow.asStateFlow()

    /**
     * 获取当日选择的主题
     */
    fun getCurrentDayTheme(): String {
        // Draws from index 1 onward, so index 0 is never picked at random. With fewer than two
        // themes the range is empty and random() throws.
        val t = MotivationThemes.all()[(1..MotivationThemes.all().lastIndex).random()].themeKey
        // The first call of a day with random themes on stores the draw. saveDayTheme sets the
        // changed flag for that day, so later calls that day read the stored key instead of drawing again.
        return if (isThemeRandom && !isThemeTodayChanged) {
            t.apply {
                saveDayTheme(t)
            }
        } else {
            getSettings().getString("kCurrentDayThemeKey", t) ?: t
        }
    }

    fun getQuoteText(quoteId: String): String {
        AlarmVipManager.currentVipData()?.resource?.let { resource ->
            val quote = if (quoteId.isEmpty()) {
                // An empty id means no quote is chosen yet. One is picked at random from the
                // current category and persisted; an unknown category yields empty text.
                val category = findCategory(currentCategory) ?: return ""
                val id = category.quotes.random().also(::requestQuote)
                id
            } else {
                quoteId
            }

            //excellent words
            if (quote.startsWith("Verses")) {
                // Ids prefixed "Verses" are looked up in a separate map. A missing entry yields
                // empty text.
                return resource.Verses[quote]?.text ?: return ""
            } else {
                return resource.MotivationResource[quote]?.text ?: return ""
            }

        } ?: return ""
    }

    /** Shows the theme [themeKey] from now on (today's theme), or a random one for "theme_random". */
    fun switchTheme(themeKey: String) {
        isThemeRandom = themeKey == "theme_random"
        themeRandomFlow.value = isThemeRandom
        saveDayTheme(themeKey)
        themeFlow.value = findTheme(getSettings().getString("kCurrentDayThemeKey", themeKey))
    }

    /** Takes the category [nameKey] for the quotes; the next quote is drawn from it. */
    fun updateCurrentCategoryName(nameKey: String) {
        currentCategory = nameKey
        categoryFlow.value = nameKey
        currentDayQuoteId = null
        quoteIdFlow.value = ""
    }

    /** Shows the quote [quoteId] (the page the pager settled on) and keeps it as today's quote. */
    fun updateCurrentQuote(quoteId: String) {
        quoteIdFlow.value = quoteId
        requestQuote(quoteId)
    }

    fun requestQuote(quoteId: String) {
        viewModelScope.launch {
            currentDayQuoteId = quoteId
        }
    }

    /**
     * 保存主题
     */
    fun saveDayTheme(t: String) {
        isThemeTodayChanged = true
        // "theme_random" is never stored; it becomes a theme drawn from index 1 onward.
        if (t == "theme_random") {
            val selectType = MotivationThemes.all()[(1..MotivationThemes.all().lastIndex).random()].themeKey
            getSettings().putString("kCurrentDayThemeKey", selectType)
        } else {
            getSettings().putString("kCurrentDayThemeKey", t)
        }
    }
}
