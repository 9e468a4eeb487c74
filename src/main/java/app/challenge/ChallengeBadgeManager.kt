/*
 * Tracks challenge membership, progress and badge awards, and tells listeners when any of them
 * change. Its state lives in three places. The "challenge" preference store holds per-badge
 * counters, seen progress and the last periodic run. Room tables are reached through the two DAO
 * callbacks. A list of challenge configs comes from RemoteConfig. The sync methods merge server
 * answers into Room by version. awardBadge and abandonChallenge write locally, then emit on
 * eventChannel. notifyChanged publishes a fresh RewardsPageState from the IO scope.
 */
package app.challenge

import alarm.schedule.dao.ChallengeDao
import analytics.AnalyticsHelper
import android.os.Handler
import android.os.Looper
import app.billing3.EventLiveData
import app.brinotor.BrinoTor
import app.habit2.ChallengeBadgePushResponseBody as ChallengeBadgePushResponse
import app.habit2.ChallengePushResponseBody as ChallengePushResponse
import app.period.Availability
import app.period.Badge
import app.period.PrivaTroGuruBadge
import app.period.CampusGlowupBadge
import app.period.ChallengeConfig
import app.period.ChallengeStatus
import app.period.ChallengeState
import app.period.ChallengeType
import app.period.Fortnight
import app.period.FortnightLabeled
import app.period.GreenPrescriptionBadge
import app.period.Month
import app.period.MonthLabeled
import app.period.ThreeDays
import app.period.ThreeDaysLabeled
import app.period.ThreeWeeks
import app.period.ThreeWeeksLabeled
import app.period.TwoMonths
import app.period.TwoMonthsLabeled
import app.period.Week
import app.period.WeekLabeled
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.booleanPreference
import app.session.AccountManager
import app.util3.DateUtils
import challenge.ApexStreakChallenge
import challenge.PrivaTroHabit
import challenge.CampusGlowupHabit
import challenge.ChallengeListener
import challenge.GreenPrescriptionChallenge
import challenge.StreakChallenge
import com.google.gson.reflect.TypeToken
import app.session.SwitchTask
import config.RemoteConfig
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import life.enerjoy.alarm.module.challenge.db.ChallengeDataBase
import life.enerjoy.alarm.schedule.db.RoomAction
import life.enerjoy.alarm.schedule.db.RoomAwardedUser
import life.enerjoy.alarm.schedule.db.RoomBadge
import life.enerjoy.alarm.schedule.db.RoomChallenge

object ChallengeBadgeManager : SettingsProvider {
    override fun getSettings(): PreferenceStore = PreferenceStore.cache("challenge")
    /**
     * Built lazily on first access by casting the SwitchTask result, so a wrong result type throws
     * ClassCastException only at that first use.
     */
    private val database by lazy { SwitchTask(26).invoke() as ChallengeDataBase }
    /**
     * Once true, hasActiveChallenge answers true without further checks; nothing in this object
     * resets it.
     */
    var hasCachedActive = false
    var job: Job? = null
    /**
     * Both callbacks must be assigned before any method that calls them runs, or Kotlin throws
     * UninitializedPropertyAccessException; reads and sync writes use daoCallBack, abandon and
     * award writes use actionDaoCallBack.
     */
    lateinit var daoCallBack: () -> ChallengeDao
    lateinit var actionDaoCallBack: () -> ChallengeDao
    private val streakInterruptShown by booleanPreference("streak_interrupt", false)
    /**
     * Shared IO scope for every fire-and-forget launch here; it is never cancelled in this object.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val interruptShownFlow = MutableStateFlow(false)
    val interruptShownState = interruptShownFlow
    val eventChannel = EventLiveData<Unit>()
    val eventSink = eventChannel
    /**
     * Serialises the read-increment-write in saveBadges so concurrent launches do not lose
     * increments.
     */
    private val mutex = Mutex()

    fun hasBadge(badgeId: String) = daoCallBack().getBadge(badgeId) != null

    /**
     * One for a stored Room row plus the preference counter, e.g. a stored badge with counter 2
     * gives 3.
     */
    fun getBadgeCount(challengeId: String, badgeId: String): Int = (if (hasBadge(badgeId)) 1 else 0) + getSettings().getInt("badge_${challengeId}_$badgeId", 0)

    fun getChallengeCount(challengeId: String): Int = getSettings().getInt("challenge_count_$challengeId", 0)

    /**
     * Statuses that ended before today are skipped, and the first unexpired one decides the result
     * because both of its branches return. A stored joined challenge of any type counts, not only
     * the one that status names; failing that, the remote flag is returned and cached only when
     * true.
     */
    fun hasActiveChallenge(): Boolean {
        if (hasCachedActive) return true
        val statuses = getActiveChallengeStatuses()
        val today = DateUtils.run { LocalDate.now().toInt() }
        if (statuses.isNotEmpty()) {
            statuses.forEach { status ->
                if (status.getEnd() < today) return@forEach
                if (daoCallBack().getAllChallenges().find { ChallengeStatus.fromValue(it.status).isJoined() } != null) {
                    hasCachedActive = true
                    return true
                }
                // No joined challenge stored locally: fall back to the remote flag
                return RemoteConfig.getBoolean("issue-9m1o0dabe", "if_exist", false).also { if (it) hasCachedActive = true }
            }
        }
        return false
    }

    var placeholder: Any = emptyList<Any>()
    /**
     * Dialogs and progress popups are posted here because callers may be on the IO scope.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Types absent from this map fall back to progress 0, target 1 and no rewards in the helpers
     * below.
     */
    val challengeRules: HashMap<ChallengeType, ChallengeListener> = hashMapOf(
        ChallengeType.Streak to StreakChallenge(),
        ChallengeType.GreenPrescription to GreenPrescriptionChallenge(),
        ChallengeType.PrivaTro to PrivaTroHabit(),
        ChallengeType.CampusGlowup to CampusGlowupHabit(),
        ChallengeType.Streak2026 to ApexStreakChallenge(),
    )

    /**
     * Runs asynchronously, so getBadgeCount may not see the increment right after this returns; an
     * id listed twice is counted twice.
     */
    fun saveBadges(challengeId: String, badgeIds: List<String>) {
        scope.launch {
            mutex.withLock {
                badgeIds.forEach { badgeId ->
                    val key = "badge_${challengeId}_$badgeId"
                    getSettings().putInt(key, getSettings().getInt(key, 0) + 1)
                }
            }
        }
    }

    /**
     * Pairs each stored row with its catalog Badge by id; rows whose id the catalog does not know
     * are dropped.
     */
    fun getAllBadges(): ArrayList<Pair<Badge, RoomBadge>> = ArrayList<Pair<Badge, RoomBadge>>().also { result -> daoCallBack().getAllBadges().forEach { roomBadge -> Badge.catalog.findByIdentifier(roomBadge.badgeId)?.let { badge -> result.add(badge to roomBadge) } } }

    fun getBadgesForChallenge(challengeId: String): ArrayList<Pair<Badge, RoomBadge>> = ArrayList<Pair<Badge, RoomBadge>>().also { result -> daoCallBack().getBadgesForChallenge(challengeId).forEach { roomBadge -> Badge.catalog.findByIdentifier(roomBadge.badgeId)?.let { badge -> result.add(badge to roomBadge) } } }

    /**
     * Both lookups drop the current user's own rows; the challenge lookup passes the "challenge"
     * kind with an empty badge id.
     */
    fun getOtherAwardedUsersForBadge(userId: Int, badgeId: String, challengeId: String): ArrayList<RoomAwardedUser> = database.getAwardDao().getActionsFor(userId, "badge", challengeId, badgeId).filterTo(ArrayList()) { it.userId != AccountManager.getCurrentUid() }

    fun getOtherAwardedUsersForChallenge(userId: Int, challengeId: String): ArrayList<RoomAwardedUser> = database.getAwardDao().getActionsFor(userId, "challenge", challengeId, "").filterTo(ArrayList()) { it.userId != AccountManager.getCurrentUid() }

    fun getChallenge(id: String): RoomChallenge? = daoCallBack().getChallenge(id)

    /**
     * An unknown or missing stored status becomes NotJoin. Availability is Normal with no config,
     * NotStart before the start day and Expired after the end day. The start and end days
     * themselves count as Normal, e.g. today equal to getEnd() is still Normal.
     */
    fun getChallengeState(type: ChallengeType): ChallengeState {
        val today = DateUtils.run { LocalDate.now().toInt() }
        val challenge = getChallenge(type.typeId)
        val joined = ChallengeStatus.entries.find { it.value == challenge?.status } ?: ChallengeStatus.NotJoin
        val c = getChallengeStatus(type)
        val status = if (c == null) Availability.Normal else if (today < c.getStart()) Availability.NotStart else if (today > c.getEnd()) Availability.Expired else Availability.Normal
        return ChallengeState(joined, status)
    }

    /**
     * First config whose name equals the type's typeId, or null.
     */
    fun getChallengeStatus(type: ChallengeType): ChallengeConfig? {
        val statuses = getActiveChallengeStatuses()
        return statuses.find { it.getName() == type.typeId }
    }

    /**
     * Member extensions, so they are callable only with ChallengeBadgeManager in scope; a type
     * without a rule reads as progress 0 over target 1.
     */
    fun ChallengeType.getGoalCount() = challengeRules[this]?.getProgress() ?: 0

    fun ChallengeType.getStepCount() = challengeRules[this]?.getTarget() ?: 1

    /**
     * A completed challenge is left untouched. Otherwise the caller's row is rewritten as
     * "abandoned" with the current time, the rule's onLeave runs, and listeners are notified.
     */
    fun abandonChallenge(type: ChallengeType, challenge: RoomChallenge) {
        if (getChallengeState(type).joinStatus == ChallengeStatus.Completed) return
        actionDaoCallBack().insertChallenge(challenge.copy(status = "abandoned", challengeUpdatedAt = System.currentTimeMillis()))
        challengeRules[type]?.onLeave()
        eventChannel.emit(Unit)
    }

    /**
     * Stored with version 0 and the badge id as its name, so a later synced server row with a
     * positive version replaces it in syncActions. Badges outside the when list get only the
     * Badge_Got event.
     */
    fun awardBadge(badgeData: Badge) {
        actionDaoCallBack().insertBadge(RoomBadge(badgeData.getBadgeId(), 0, badgeData.challengeId, badgeData.getBadgeId(), System.currentTimeMillis()))
        mainHandler.post { showBadgeDialog(badgeData) }
        notifyChanged()
        when (badgeData) {
            GreenPrescriptionBadge -> AnalyticsHelper.logEvent("green_challenge_completed")
            PrivaTroGuruBadge -> AnalyticsHelper.logEvent("bed_challenge_completed")
            CampusGlowupBadge -> AnalyticsHelper.logEvent("campus_challenge_completed")
            ThreeDays.INSTANCE -> AnalyticsHelper.logEvent("streak_challenge_3_completed")
            Week.INSTANCE -> AnalyticsHelper.logEvent("streak_challenge_7_completed")
            Fortnight.INSTANCE -> AnalyticsHelper.logEvent("streak_challenge_14_completed")
            ThreeWeeks.INSTANCE -> AnalyticsHelper.logEvent("streak_challenge_21_completed")
            Month.INSTANCE -> AnalyticsHelper.logEvent("streak_challenge_30_completed")
            TwoMonths.INSTANCE -> AnalyticsHelper.logEvent("streak_challenge_60_completed")
            ThreeDaysLabeled.INSTANCE -> AnalyticsHelper.logEvent("apex_streak_2026_3day")
            WeekLabeled.INSTANCE -> AnalyticsHelper.logEvent("apex_streak_2026_7day")
            FortnightLabeled.INSTANCE -> AnalyticsHelper.logEvent("apex_streak_2026_14day")
            ThreeWeeksLabeled.INSTANCE -> AnalyticsHelper.logEvent("apex_streak_2026_21day")
            MonthLabeled.INSTANCE -> AnalyticsHelper.logEvent("apex_streak_2026_30day")
            TwoMonthsLabeled.INSTANCE -> AnalyticsHelper.logEvent("apex_streak_2026_60day")
            else -> {}
        }
        BrinoTor.trackEvent("Badge_Got", mapOf("Name" to badgeData.getBadgeId()))
        eventChannel.emit(Unit)
    }

    /**
     * An item is skipped when the pending action's version, or without an action the stored row's
     * version, is at least the item's. For example, stored version 3 skips item version 3 and
     * writes version 4. A null completion time is stored as 0.
     */
    fun syncChallenges(list: List<ChallengePushResponse.ChallengeAnswer>, getExistAction: (ChallengePushResponse.ChallengeAnswer) -> RoomAction?) {
        list.forEach { item ->
            val action = getExistAction(item)
            if (action != null) {
                if (action.version >= item.version) return@forEach
            } else {
                val challenge = daoCallBack().getChallenge(item.challengeId)
                if (challenge != null && challenge.version >= item.version) return@forEach
            }
            daoCallBack().insertChallenge(
                RoomChallenge(
                    challengeId = item.challengeId,
                    version = item.version,
                    name = item.name,
                    status = item.status,
                    current = item.current,
                    challengeJoinedAt = item.challengeJoinedAt,
                    challengeUpdatedAt = item.challengeUpdatedAt,
                    challengeCompletionAt = item.challengeCompletionAt ?: 0L
                )
            )
        }
    }

    /**
     * The first rule in HashMap iteration order whose habit ids contain the id decides; NotStart
     * still counts as active, and an id in no rule gives false.
     */
    fun isHabitActive(habitTypeID: String): Boolean {
        challengeRules.forEach { (type, rule) ->
            if (rule.getHabitIds().contains(habitTypeID)) {
                return getChallengeState(type).durationStatus != Availability.Expired
            }
        }
        return false
    }

    /**
     * Posts only for joined challenges inside their date range; delayMs is forwarded as
     * showChallengeProgress's days value.
     */
    fun postChallengeEvent(type: ChallengeType, delayMs: Int) {
        val state = getChallengeState(type)
        if (state.durationStatus != Availability.Normal) return
        if (state.joinStatus != ChallengeStatus.Joined) return
        mainHandler.post { showChallengeProgress(type, delayMs) }
    }

    /**
     * Uses the same version rule as syncChallenges, applied to badges.
     */
    fun syncActions(list: List<ChallengeBadgePushResponse.BadgeAnswer>, getExistAction: (ChallengeBadgePushResponse.BadgeAnswer) -> RoomAction?) {
        list.forEach { item ->
            val action = getExistAction(item)
            if (action != null) {
                if (action.version >= item.version) return@forEach
            } else {
                val badge = daoCallBack().getBadge(item.badgeId)
                if (badge != null && badge.version >= item.version) return@forEach
            }
            daoCallBack().insertBadge(
                RoomBadge(
                    item.badgeId,
                    item.version,
                    item.challengeId,
                    item.name,
                    item.awardedAt
                )
            )
        }
        // Runs once after the loop, even when every item was skipped.
        notifyChanged()
    }

    suspend fun loadRewards(type: ChallengeType): List<Badge> {
        return challengeRules[type]?.refreshProgress() ?: emptyList()
    }

    /**
     * Incrementing version gives each published RewardsPageState a new signature, so observers
     * receive it even when calendarData and the page are unchanged.
     */
    fun notifyChanged() { scope.launch { RewardsPageController.apply { val ret = calendarData; val sig = version.incrementAndGet(); val page = currentPage.value; _state.value = RewardsPageState(ret, sig, page) } } }

    /**
     * Keeps, in remote order, only configs whose name matches some ChallengeType typeId; a missing
     * remote list yields an empty result.
     */
    fun getActiveChallengeStatuses(): ArrayList<ChallengeConfig> {
        val challenges = RemoteConfig.getList("issue-9m1o0dabe", "challenge_status", object : TypeToken<ArrayList<ChallengeConfig>>() {}, ArrayList<ChallengeConfig>()) as List<ChallengeConfig>
        val typeIds = ArrayList(ChallengeType.entries.map { it.typeId })
        val result = ArrayList<ChallengeConfig>()
        challenges.forEach { if (typeIds.contains(it.getName())) result.add(it) }
        return result
    }


    /** Main-thread handler; sync code posts the delayed challenge refresh on it. */
    val handler: Handler get() = mainHandler

    /** Every challenge, in display order. */
    val allChallengeNames: List<ChallengeType> get() = ChallengeType.entries

    fun getChallengeConfig(type: ChallengeType): ChallengeConfig? = getChallengeStatus(type)

    /** The challenge database (for the sync jobs, through ChallengeManager.database). */
    fun challengeDatabase(): ChallengeDataBase = database

    /** The badges already awarded for the challenge of [type]. */
    fun getBadges(type: ChallengeType): ArrayList<Pair<Badge, RoomBadge>> = getBadgesForChallenge(type.typeId)

    /**
     * Recomputes the progress of [type] and awards every badge it newly earned.
     */
    suspend fun refresh(type: ChallengeType) {
        // Each returned badge goes through awardBadge, which stores it, posts its dialog and logs
        // it.
        loadRewards(type).forEach { if (it is Badge) awardBadge(it) }
    }

    /** [refresh] on the IO scope, for callers that are not suspending. */
    fun refreshChallenge(type: ChallengeType) {
        scope.launch { refresh(type) }
    }

    /**
     * Awards what the challenges' progress earned and shows those badges (prizeSyncCoroutine),
     * remembering when this last ran, so the challenges are checked at most once an hour.
     */
    fun intervalGenerate(typeIds: List<String>) {
        val now = System.currentTimeMillis()
        // Throttles to one hour (3,600,000 ms): a call 59 minutes after the last run returns, one
        // at 61 minutes proceeds.
        if (now - getSettings().getLong("last_interval_generate", 0L) < 3_600_000L) return
        // The timestamp is saved before the launch, so a run that fails still blocks the next
        // hour.
        getSettings().putLong("last_interval_generate", now)
        // awards what each challenge's progress earned and shows the badges one after another
        scope.launch { prizeSyncCoroutine() }
    }

    /** Remembers the progress the user has seen for [type]; see [hasUnseenProgress]. */
    fun markSeen(type: ChallengeType) {
        // The stored value is the baseline that hasUnseenProgress and showChallengeProgress
        // compare against.
        getSettings().putInt("seen_progress_${type.typeId}", ChallengeLogger.getLoggedDays(type))
    }

    /** True when the logged progress of [type] moved since [markSeen] last ran. */
    fun hasUnseenProgress(type: ChallengeType): Boolean =
        getSettings().getInt("seen_progress_${type.typeId}", 0) != ChallengeLogger.getLoggedDays(type)

    /** Shows the detail popup of a badge just awarded. */
    fun showBadgeDialog(badge: Badge) {
        val fragment = BadgeInfoFragment()
        fragment.arguments = android.os.Bundle().apply {
            putString("badge_identifier", badge.identifier)
            putLong("awarded_at", System.currentTimeMillis())
        }
        // The tag includes the badge identifier, so each badge's popup gets its own tag.
        fragment.showWithTag(fragment.arguments, "badge_${badge.identifier}")
    }

    /**
     * Shows the progress of a joined challenge once its logged progress [days] changed since the
     * user last saw it.
     */
    fun showChallengeProgress(type: ChallengeType, days: Int) {
        // Returns when days is zero or less, or when it equals the stored value. For example,
        // stored 4 and days 5 stores 5 and emits; a second call with 5 returns.
        if (days <= 0 || getSettings().getInt("seen_progress_${type.typeId}", 0) == days) return
        getSettings().putInt("seen_progress_${type.typeId}", days)
        eventChannel.emit(Unit)
    }

}
