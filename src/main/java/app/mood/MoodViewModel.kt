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
import app.brinotor.logEvent
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.galmetor.BannerScene
import app.prefs.PreferenceStore
import galmetor.promo.BannerHelper
import life.enerjoy.alarm.main.library.mood.galmetor.GalmeTorLayout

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
                timeInDay = with(DateUtils) { Date().msSinceMidnight() }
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

    // GalmeTor (mental health partner) pairing, offered by the mood treatment dialog.

    /** The pairing step the treatment dialog's confirm button acts on; null until a step is known. */
    val layout: MutableLiveData<GalmeTorLayout?> = MutableLiveData(null)

    /** True asks for the pairing dialog. */
    val pairingDialogVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    /** Sent to close the mood screens that share this view model. */
    val closeEvent = EventLiveData<Boolean>(3)

    /** Whether the user turned the partner down (kept in the "GalmeTor" preferences). */
    val hasUserRejectedGalmeTor: MutableLiveData<Boolean> = MutableLiveData(false)

    /** Starts the pairing: asks for the pairing dialog. */
    fun startPairing() {
        pairingDialogVisible.postValue(true)
    }

    /** Opens the partner's page, for the home or the library mood-tracker scene by [source]. */
    fun goToConsultChatPage(context: Context) {
        val scene = if (source == "HomePage") BannerScene.HomeMoodTracker else BannerScene.LibraryMoodTracker
        com.bumptech.glide.openUrl(context, BannerHelper.buildAffiliateUrl(scene))
    }

    /** The user said no to the partner: the answer is stored and loaded into [hasUserRejectedGalmeTor]. */
    fun loadHasUserRejectedGalmeTor() {
        val prefs = PreferenceStore.of("GalmeTor")
        prefs.putBoolean("hasUserRejectedGalmeTor", true)
        hasUserRejectedGalmeTor.postValue(prefs.getBoolean("hasUserRejectedGalmeTor", false))
    }
}
