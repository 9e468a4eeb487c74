package app.mood

import androidx.lifecycle.ViewModel
import app.billing3.EventLiveData
import app.brinotor.BrinoTor
import app.util3.DateUtils
import app.util3.EventTracker as UserActionTracker
import config.RemoteConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import java.util.Date
import mood.Mood
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.util3.msSinceMidnight
import app.brinotor.logEvent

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

    val saveGate = EventLiveData<Boolean>(2)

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
                feeling = otherTagsState.value.joinToString("、") { it },
                description = noteState.value,
                date = DateUtils.getTodayIndex(),
                timeInDay = DateUtils.msSinceMidnight(Date())
            ), source
        )
        UserActionTracker.trackEvent("create_record")
        BrinoTor.logEvent(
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

    /** The chosen mood (the reason screen logs it). */
    val taskContent: MutableStateFlow<Mood> get() = moodState

    /** Adds a reason tag. */
    fun addReason(tag: String) {
        viewModelScope.launch(block = SetUpdateLambda(this, tag, 0))
    }

    /** Removes a reason tag. */
    fun removeReason(tag: String) {
        viewModelScope.launch(block = SetUpdateLambda(this, tag, 2))
    }

    /** Drops the note and the other (typed) reasons. */
    fun deleteMoodNote() {
        viewModelScope.launch(block = ClearLambda(this, 0))
    }

    /** Stores the note text. */
    fun updateNote(text: String) {
        viewModelScope.launch(block = SetUpdateLambda(this, text, 4))
    }

    /** Saves the record in the view model's scope (the result arrives on [saveGate]). */
    fun save() {
        if (notesState.value == null) notesState.value = noteState.value
        viewModelScope.launch { saveRecord() }
    }
}
