package app.mood

import androidx.lifecycle.ViewModel
import app.billing3.EventLiveData
import app.brinotor.BrinoTor
import app.util3.DateUtils
import app.util3.UserActionTracker
import config.RemoteConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import java.util.Date

class MoodViewModel : ViewModel() {
    var source: String = ""

    /**
     * While null, saveRecord stores nothing and posts false to saveGate.
     */
    private val notesFlow = MutableStateFlow<String?>(null)
    val notesState: MutableStateFlow<String?> = notesFlow

    private val moodFlow: MutableStateFlow<Mood> = MutableStateFlow(Mood.Great)
    val moodState: MutableStateFlow<Mood> = moodFlow

    /**
     * Public so SetUpdateLambda and ClearLambda can emit replacement sets.
     */
    val tagsFlow: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet<String>())
    val tagsState: MutableStateFlow<Set<String>> = tagsFlow

    val otherTagsFlow: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet<String>())
    val otherTagsState: MutableStateFlow<Set<String>> = otherTagsFlow

    val noteFlow: MutableStateFlow<String> = MutableStateFlow("")
    val noteState: MutableStateFlow<String> = noteFlow

    private val saveGate = EventLiveData(2)

    private val deferredLogger: Lazy<ViewModelLogger> = lazy { ViewModelLogger() }

    // Both paths return true; the save outcome is posted to saveGate.
    suspend fun saveRecord(): Boolean = if (notesState.value == null) {
        // Both branches wait 100 ms before posting to saveGate.
        delay(100)
        saveGate.post(false); true
    } else {
        // Tag sets are joined with the ideographic comma, and an empty set becomes an empty
        // string.
        RalvoRaStore.addRecord(
            RalvoRa(
                type = moodState.value.name,
                reason = tagsState.value.joinToString("、") { it },
                otherReason = otherTagsState.value.joinToString("、") { it },
                note = noteState.value,
                timestamp = DateUtils.getTodayIndex(),
                duration = DateUtils.msSinceMidnight(Date())
            ), source
        )
        UserActionTracker.trackEvent("create_record")
        BrinoTor.trackEvent(
            "Cross_MentalTherapy_Moodtracker_Done",
            mapOf(
                "from" to source,
                "testcase" to RemoteConfig.getString("issue-923wj3lqy", "testcase", "")
            )
        )
        // saveGate gets true only after the record is stored and both events are logged.
        delay(100)
        saveGate.post(true)
        true
    }
}
