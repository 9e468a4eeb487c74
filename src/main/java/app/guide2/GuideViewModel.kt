/*
 * Keeps the state of an extended guide: the current step, the video shown for each step, the
 * routine options chosen, and a reminder switch with its time. Each piece is a MutableStateFlow
 * with a read-only StateFlow view, and the alias properties return those same flows and the same
 * set rather than copies. Saved choices are read once, at construction, from the preference store
 * "app_guide_extend". Choosing an option, setting the reminder and navigating each launch a
 * coroutine in viewModelScope, so their work finishes after the call returns and stops when the
 * ViewModel is cleared.
 */
package app.guide2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asStateFlow
import app.compat.PropertyStorage
import app.prefs.intPreference
import com.google.gson.reflect.TypeToken
import app.billing3.EventLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import app.guide.GuideStorage
import org.json.JSONArray
import org.json.JSONException
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.analytics3.AnalyticsEvent
import app.analytics3.EventBase
import app.analytics3.ThemeRegistry
import app.model.extra.SingleOp
import app.coroutine4.MultiStepCoroutine

/**
 * The constructor can throw JSONException, raised while parsing the saved option ids below when
 * the stored text is not a JSON array of integers.
 */
class GuideViewModel @Throws(JSONException::class) constructor() : ViewModel(), SettingsProvider {

    companion object {
        @JvmStatic
        /** The current guide step (getCurrentRoute). */
        fun currentTheme(): EventBase = getCurrentRoute()

        @JvmStatic
        fun getCurrentRoute(): EventBase {
            // A key missing from ThemeRegistry.byKey falls back to WELCOME, so an unknown saved
            // key starts the guide at its welcome step.
            return ThemeRegistry.byKey[GuideStorage.currentExtendRoute] ?: AnalyticsEvent.WELCOME
        }
    }

    /**
     * Ids 0 to 4 each get their own tag; any other id, negative ones included, shares
     * "Habit_4326".
     */
    fun habitTagOf(habitResource: SingleOp): String = when (habitResource.id) {
         0 -> "Habit_0039"
         1 -> "Habit_0004"
         2 -> "Habit_4323"
         3 -> "Habit_0002"
         4 -> "Habit_4325"
        else -> "Habit_4326"
    }

    /**
     * Declared before the fields that read saved values, so it is already set when their
     * initializers run during construction; getSettings hands out this same store.
     */
    private val prefs: PreferenceStore = PreferenceStore.getCachedInstance("app_guide_extend")

    override fun getSettings(): PreferenceStore = prefs

    /** The guide's reminder switch (reminderSettingState): whether it is on and the reminder time (ms after midnight). */
    val mutableToggleState: MutableStateFlow<Pair<Boolean, Int>> get() = reminderSettingState

    val eventLiveData = EventLiveData<Any?>(4)

    val welcomeVideoFlow = MutableStateFlow("Videos/Guide/guide_extend_welcome.mp4")
    val welcomeVideoState = welcomeVideoFlow.asStateFlow()

    /**
     * Defaults to -1 when nothing is saved; the lookup below then finds no option unless one has
     * id -1, and the flow starts as null.
     */
    private var chooseRoutineOptionId by intPreference(this, "chooseRoutineOptionId", -1)
    /**
     * Evaluated once at construction; later writes to the preference do not reach this flow by
     * themselves.
     */
    val chosenRoutineOptionIdFlow = MutableStateFlow(
        ExtendRoutineOptions.options.firstOrNull { it.id == chooseRoutineOptionId }
    )
    val chooseRoutineOptionIdState = chosenRoutineOptionIdFlow.asStateFlow()

    private val chooseRoutineOptionIdsPreference = PropertyStorage<List<Int>>("chooseRoutineOptionIds", object : TypeToken<List<Int>>() {}.type)

    // Saved option ids are stored as a JSON array; ids without a matching option are skipped
    val chosenRoutineOptionIds = run {
        val savedIds = prefs.getString("chooseRoutineOptionIds", null)
        // A null or empty string gives no ids; otherwise each element is read with getInt, so
        // "[2,0]" gives 2 then 0, and a non-numeric element throws JSONException.
        val idsAsInt = if (savedIds.isNullOrEmpty()) null else JSONArray(savedIds).let { array -> List(array.length()) { array.getInt(it) } }
        // Each id maps to the first option with that id and unknown ids are dropped; repeated ids
        // resolve to the same option, which the set holds once, so "[1,1,9]" with no option 9
        // yields one option.
        idsAsInt.orEmpty().mapNotNull { idAsInt -> ExtendRoutineOptions.options.firstOrNull { it.id == idAsInt } }.toMutableSet()
    }

    /**
     * Starts at the set's size after duplicates and unknown ids are removed; nothing in this class
     * updates it when the set later changes.
     */
    val chosenCountFlow = MutableStateFlow(chosenRoutineOptionIds.size)
    val chosenCountState = chosenCountFlow.asStateFlow()

    private val pendingOptionFlow = MutableStateFlow<SingleOp?>(null)
    val pendingOptionState = pendingOptionFlow.asStateFlow()

    /**
     * Starts with the reminder switched on; the first value is the switch, the second the time.
     */
    val reminderSettingState = MutableStateFlow(true to 28_800_000)

    /** The chosen routine options (the compiled selection toggle works on this set). */
    val selected: MutableSet<SingleOp> get() = chosenRoutineOptionIds

    /** The option chosen last, cleared when it is deselected. */
    val lastSelected: MutableStateFlow<SingleOp?> get() = pendingOptionFlow

    /** How many options are chosen. */
    val selectedCount: MutableStateFlow<Int> get() = chosenCountFlow

    /** The video of the current step. */
    val title: MutableStateFlow<String> get() = welcomeVideoFlow

    /** The video of [route] (getVideoForRoute). */
    fun titleFor(route: EventBase): String = getVideoForRoute(route)


    fun getVideoForRoute(route: EventBase): String {
        return when {
            route == AnalyticsEvent.WELCOME -> "Videos/Guide/guide_extend_welcome.mp4"
            route == AnalyticsEvent.CHAPTER1 -> "Videos/Guide/guide_extend_chapter_1.mp4"
            // These three steps share one question video.
            route == AnalyticsEvent.CHOOSE_ROUTINE || route == AnalyticsEvent.ROUTINE_VIDEO || route == AnalyticsEvent.WELL_DONE -> "Videos/Guide/guide_extend_question.mp4"
            route == AnalyticsEvent.CHAPTER2 -> "Videos/Guide/guide_extend_chapter_2.mp4"
            // Picks by the single chosen option's id; with no option chosen the id is null and the
            // else branch gives the do_one_thing video.
            route == AnalyticsEvent.ADDED -> when (chooseRoutineOptionIdState.value?.id) {
                 0 -> "Videos/Guide/guide_extend_habit_deep_breath.mp4"
                 1 -> "Videos/Guide/guide_extend_habit_brush_teeth.mp4"
                 2 -> "Videos/Guide/guide_extend_habit_wash_face.mp4"
                 3 -> "Videos/Guide/guide_extend_habit_stretch.mp4"
                 4 -> "Videos/Guide/guide_extend_habit_get_out_of_bed.mp4"
                else -> "Videos/Guide/guide_extend_habit_do_one_thing.mp4"
            }
            // The reminder step, like any route not listed, gets an empty string rather than a
            // video path.
            route == AnalyticsEvent.REMINDER -> ""
            route == AnalyticsEvent.TWENTY_ONE_DAYS -> "Videos/Guide/guide_extend_twenty_one_days.mp4"
            else -> ""
        }
    }

    /**
     * Chooses [option] among the routines, or unchooses it when it is chosen already
     * (SuspendTaskLambda kind 13); the name SwitchAction's option click calls.
     */
    fun setSubscriptionInfo(option: SingleOp) {
        // Any change to the chosen set happens in the launched coroutine, after this call has
        // returned.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = account.settings.ui.SuspendTaskLambda(this, option, null, 13) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** Turns the guide's reminder on or off at [timeOfDay] (ms after midnight) (ListRefreshLambda kind 1). */
    fun setReminderSetting(enabled: Boolean, timeOfDay: Int) {
        // As with the option toggle, the reminder change runs in a viewModelScope coroutine and is
        // cancelled if the ViewModel is cleared first.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = app.gallery.ListRefreshLambda(this, enabled, timeOfDay, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /**
     * The step change is carried out by the launched coroutine with baseRoute and this ViewModel,
     * so callers cannot count on it having happened when navigateTo returns.
     */
    fun navigateTo(baseRoute: EventBase) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = MultiStepCoroutine(baseRoute, this, null, 26) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

}
