package motivation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import life.enerjoy.alarm.routine.data.configs.MotivationResourceConfig
import prefs.keyValueStore
import prefs.nullableStringPref
import storage.KeyValueStore
import storage.StorageOwner
import vip.VipDataProvider
import app.prefs.booleanPreference
import app.prefs.stringPreference

class MotivationViewModel : ViewModel(), StorageOwner {

    companion object {
        fun findCategory(nameKey: String): MotivationResourceConfig.MotivationCategory? =
            VipDataProvider.vipData?.explore?.definition?.fixed?.motivation?.resourceConfig?.firstNotNullOfOrNull { config ->
                config.categories.firstOrNull { it.nameKey == nameKey }
            }

        fun findTheme(s: String?): MotivationTheme =
            MotivationThemes.all().firstOrNull { it.key == s } ?: MotivationThemes.all().first()
    }

    override val settings: KeyValueStore
        get() = keyValueStore("motivation_view_model")

    /**
     * These delegates must stay above the flows: initializers run in order, and the flows read
     * them during construction.
     */
    private var isThemeRandom by booleanPreference("kIsThemeRandom", true)
    private var isThemeTodayChanged by booleanPreference("kIsThemeTodayChanged", false)
    private var currentCategory by stringPreference("kCurrentCategory", "General")
    private var currentDayQuoteId: String? by nullableStringPref("kCurrentDayQuoteId")

    val themeRandomFlow = MutableStateFlow(isThemeRandom)
    val themeRandomState = themeRandomFlow.asStateFlow()
    val themeFlow = MutableStateFlow(findTheme(getCurrentDayTheme()))
    val themeState = themeFlow.asStateFlow()

    val categoryFlow = MutableStateFlow(currentCategory)
    val categoryState = categoryFlow.asStateFlow()

    val quoteIdFlow = MutableStateFlow(currentDayQuoteId ?: "")
    val quoteIdState = quoteIdFlow.asStateFlow()

    /**
     * 获取当日选择的主题
     */
    fun getCurrentDayTheme(): String {
        // Draws from index 1 onward, so index 0 is never picked at random. With fewer than two
        // themes the range is empty and random() throws.
        val t = MotivationThemes.all()[(1..MotivationThemes.all().lastIndex).random()].key
        // The first call with random themes on stores the draw. saveDayTheme sets the changed
        // flag, so later calls read the stored key instead of drawing again.
        return if (isThemeRandom && !isThemeTodayChanged) {
            t.apply {
                saveDayTheme(t)
            }
        } else {
            settings.getString("kCurrentDayThemeKey", t) ?: t
        }
    }

    fun getQuoteText(quoteId: String): String {
        VipDataProvider.vipData?.resource?.let { resource ->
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
                return resource.verses[quote]?.text ?: return ""
            } else {
                return resource.motivationResource[quote]?.text ?: return ""
            }

        } ?: return ""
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
            val selectType = MotivationThemes.all()[(1..MotivationThemes.all().lastIndex).random()].key
            settings.putString("kCurrentDayThemeKey", selectType)
        } else {
            settings.putString("kCurrentDayThemeKey", t)
        }
    }
}
