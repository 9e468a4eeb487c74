package account.settings.ui

import android.net.Uri
import life.enerjoy.alarm.module.account.settings.UserAvatarClipFragment

/**
 * A value of the avatar clip page [fragment], chosen by [kind]: 1 is the image waiting to be
 * clipped, as a uri (null when none is pending).
 */
class BadgeDetailFragment(val fragment: UserAvatarClipFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> fragment.viewModel.pendingAvatar.value?.let { Uri.parse(it) }
        else -> Unit
    }
}
