/*
 * Holds one challenge's stored record and turns it into a ChallengeState of join status and date
 * availability. challengeFlow is seeded from ChallengeBadgeManager and written again after
 * joining, leaving or a reload, and each write makes uiState recompute through computeState.
 * Joining, habit creation and leaving run on the IO dispatcher in viewModelScope, so they stop
 * when the view model is cleared.
 */
package app.challenge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.period.Availability
import app.period.ChallengeConfig
import app.period.ChallengeState
import app.period.ChallengeStatus
import app.period.ChallengeType
import app.brinotor.BrinoTor
import app.habit3.HabitRoutineRepository
import habit.HabitFactory
import routine.configs.RoutineDataStore
import app.util3.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialog.BaseDialogFragment.Companion.show2
import app.core.WeakHolder
import app.privatro.JoinCampusGlowUpFragment
import app.privatro.JoinFragment
import app.privatro.PrivaTroFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import life.enerjoy.alarm.schedule.db.RoomChallenge
import java.time.LocalDate

class ChallengeViewModel(val challengeType: ChallengeType) : ViewModel() {
    val challengeSchedule: ChallengeConfig? = ChallengeBadgeManager.getChallengeConfig(challengeType)
    val challengeFlow: MutableStateFlow<RoomChallenge?> = MutableStateFlow(
        ChallengeBadgeManager.getChallenge(
            challengeType.key
        )
    )
    /**
     * joinFlow is an alias of challengeFlow, not a copy. computeState reads joinFlow, the join and
     * leave paths write challengeFlow, and both names refer to the same flow.
     */
    val joinFlow: MutableStateFlow<RoomChallenge?> = this.challengeFlow
    val uiState: StateFlow<ChallengeState>

    init {
        val mutableStateFlow = this.joinFlow
        val flows = arrayOf<Flow<*>>(mutableStateFlow)
        // Combining a single flow simply recomputes on each emission. Eagerly, with computeState()
        // as the start value, gives uiState a state before anything collects it.
        this.uiState = kotlinx.coroutines.flow.combine(*flows) { computeState() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, computeState())
    }

    fun computeState(): ChallengeState {
        // Through uiState, the date is read only at creation and when joinFlow emits, so passing
        // the start or end day shows on the next emission, not by itself.
        val dateValue = LocalDate.now()
        val todayIndex = DateUtils.run { dateValue.toInt() }
        var found: ChallengeStatus? = null
        for (status in ChallengeStatus.entries) {
            val joined: RoomChallenge? = this.joinFlow.value
            val current: String? = joined?.status
            if (status.key == current) {
                found = status
                break
            }
        }
        // A missing record, or a status string that matches no entry's key, gives NotJoin.
        val joinStatus: ChallengeStatus = found ?: ChallengeStatus.NotJoin
        val cfg = this.challengeSchedule
        val durationStatus: Availability
        if (cfg == null) {
            durationStatus = Availability.Normal
        } else if (todayIndex < cfg.start()) {
            durationStatus = Availability.NotStart
        } else if (todayIndex > cfg.end()) {
            durationStatus = Availability.Expired
        } else {
            durationStatus = Availability.Normal
        }
        return ChallengeState(joinStatus, durationStatus)
    }

    /**
     * Joins the challenge: stores it as joined now (keeping an earlier join time), runs the
     * challenge's join set-up and reports the join.
     */
    fun joinChallenge(type: ChallengeType) {
        viewModelScope.launch(Dispatchers.IO) {
            val now = System.currentTimeMillis()
            val old = ChallengeBadgeManager.getChallenge(type.typeId)
            // Version and progress carry over from any stored record and fall back to 0. The
            // completion time is reset to 0.
            val joined = RoomChallenge(
                challengeId = type.typeId,
                version = old?.version ?: 0,
                name = type.typeId,
                status = ChallengeStatus.Joined.value,
                current = old?.current ?: 0,
                challengeJoinedAt = now,
                challengeUpdatedAt = now,
                challengeCompletionAt = 0L,
            )
            ChallengeBadgeManager.actionDaoCallBack().insertChallenge(joined)
            ChallengeBadgeManager.challengeRules[type]?.onJoin()
            BrinoTor.trackEvent("Challenge_Joined", mapOf("Name" to type.typeId))
            // The flow is set after the insert and onJoin, so the screen sees Joined only once the
            // record is stored.
            challengeFlow.value = joined
            ChallengeBadgeManager.notifyChanged()
            // A new join shows the challenge's join dialog (the first commit's join shows one a type;
            // the streak challenges' dialog is not in the build), among the detail's own fragments:
            // the dialog's start dismisses the detail by its tag, and the dialog goes with it.
            if (old?.status != ChallengeStatus.Joined.value) {
                withContext(Dispatchers.Main) {
                    val dialog = when (type) {
                        ChallengeType.CampusGlowup -> JoinCampusGlowUpFragment()
                        ChallengeType.GreenPrescription -> JoinFragment()
                        ChallengeType.PrivaTro -> PrivaTroFragment()
                        else -> return@withContext
                    }
                    val detail = WeakHolder.instance?.get()?.supportFragmentManager?.findFragmentByTag(ChallengeDetailFragment::class.java.name)
                    if (detail != null) dialog.show(detail.childFragmentManager, dialog.javaClass.name) else dialog.show2()
                }
            }
        }
    }

    /**
     * Adds one habit per template of the challenge, daily from tomorrow for the challenge's
     * target days (as the join dialog previews them), then joins the challenge.
     */
    fun joinHabits() {
        viewModelScope.launch(Dispatchers.IO) {
            val rule = ChallengeBadgeManager.challengeRules[challengeType] ?: return@launch
            val templateIds = rule.getHabitIds().filter { RoutineDataStore.getHabit(it) != null }
            val today = DateUtils.getTodayIndex()
            val ids = ArrayList<Long>()
            // Each generated id is added to ids, and that list is passed to the next call so it
            // can avoid the ids of this batch. With today 200 and a target of 21, each habit runs
            // from day 201 to day 221.
            templateIds.forEachIndexed { index, templateId ->
                val id = HabitRoutineRepository.generateUniqueId(ids).also { ids.add(it) }
                val habit = HabitFactory.create().copy(
                    habitID = id,
                    habitTypeID = templateId,
                    name = HabitRoutineRepository.getHabitName(templateId),
                    color = HabitRoutineRepository.getHabitColor(templateId).key,
                    startDate = today + 1,
                    endDate = today + rule.getTarget(),
                    repeatConfig = HabitRoutineRepository.getGson().toJson(alarm.schedule.repeat.RepeatConfig(1, 1)),
                )
                // addHabit receives the habit's 1-based position and the size of the batch.
                HabitRoutineRepository.addHabit(habit, index + 1, templateIds.size)
            }
        }
        // launch returns at once, so this join runs on its own coroutine without waiting for the
        // habits. It also runs when no rule exists for the type.
        joinChallenge(challengeType)
    }

    /** Leaves the challenge: it is stored as abandoned and its set-up undone. */
    fun leaveChallenge(type: ChallengeType) {
        viewModelScope.launch(Dispatchers.IO) {
            // Nothing happens without a stored record. Afterwards the record is read back, so the
            // flow holds what abandonChallenge stored.
            val challenge = ChallengeBadgeManager.getChallenge(type.typeId) ?: return@launch
            ChallengeBadgeManager.abandonChallenge(type, challenge)
            BrinoTor.trackEvent("Challenge_Quited", mapOf("Name" to type.typeId))
            challengeFlow.value = ChallengeBadgeManager.getChallenge(type.typeId)
        }
    }
}
