package app.challenge

import analytics.EventLogger
import app.brinotor.BrinoTor
import app.dialog.BaseDialogFragment
import app.period.Badge
import app.period.ChallengeType
import app.res.AppStrings
import app.session.AccountManager
import app.util3.DateUtils
import life.enerjoy.alarm.schedule.db.RoomAwardedUser
import java.util.Date

// Names UserInfoClickAction (a holder's row of the challenge/badge holders list) calls.

/** The challenge type of [badge] (see [ChallengeBadgeFragment.toBadgeType]). */
fun ChallengeBadgeFragment.Companion.badgeType(badge: Badge): ChallengeType = toBadgeType(badge)

/** Logs [name] with [params] to the app's event tracker. */
internal fun logVariantEvent(name: String, params: Map<String, Any?>) = BrinoTor.trackEvent(name, params)

/** Logs the analytics event [name]. */
internal fun logEvent(name: String) = EventLogger.logEvent(name)

/** The app string [id] formatted with [args]. */
internal fun formatAppString(id: Int, vararg args: Any?): String = AppStrings.get(id, *args)

/** The app string [id]. */
internal fun getAppString(id: Int): String = AppStrings.get(id)

/** Whether a signed-in session token is stored. */
internal fun isTokenStored(): Boolean = AccountManager.hasSessionToken

/** [date] as the holders list shows a join date ("MMMM d, yyyy"). */
internal fun DateUtils.formatDate(date: Date): String = formatMonthDayYear(date)

/** The holder's display name. */
val RoomAwardedUser.userName: String get() = name

/** Shows this dialog, tagged with its class name (BaseDialogFragment.show2). */
internal fun BaseDialogFragment.show2(): Boolean = BaseDialogFragment.show2(this, null, 0)
