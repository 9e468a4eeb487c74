package app.push

import alarm.schedule.repeat.ReminderData
import androidx.fragment.app.FragmentActivity
import app.challenge.BadgeShareFragment
import app.period.Badge
import app.util2.AppUtils
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import life.enerjoy.alarm.R

/* PushSetupSuspend's calls into the badge share screen, PermissionX and the reminder model. */

/** The badge card drawn offscreen into a bitmap (see BadgeShareFragment.renderToBitmap). */
suspend fun BadgeShareFragment.renderToBitmap(badge: Badge, widthDp: Int, heightDp: Int, xOffset: Int, yOffset: Int) =
    BadgeShareFragment.renderToBitmap(this, badge, widthDp, heightDp, xOffset, yOffset)

/** A PermissionX request started from [activity]. */
fun AppUtils.Companion.init(activity: FragmentActivity): PermissionMediator = PermissionX.init(activity)

/** Tells why saving the picture needs the storage permissions, before they are asked again. */
fun BadgeShareFragment.explainPermissions(scope: ExplainScope, deniedList: List<String>) {
    scope.showRequestReasonDialog(
        deniedList,
        getString(R.string.storage_permission_reason),
        getString(android.R.string.ok),
        getString(R.string.cancel),
    )
}

/** The reminder is at the habit's start time (it moves with it). */
internal val ReminderData.followsStart: Boolean get() = isAdsorption

/** The reminder is on. */
internal val ReminderData.enabled: Boolean get() = isOpen
