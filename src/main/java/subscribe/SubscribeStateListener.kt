package subscribe

import app.base.SubscribeLoadingState
import androidx.core.os.bundleOf
import app.compat.MultiTaskHolder
import app.dialog.BaseDialogFragment.Companion.show2
import debug.DebugFlags
import androidx.navigation.NavController as NavContext
import app.subscribe.SubscribeInappState
import app.util3.Logger2
import life.enerjoy.alarm.module.subscribe.SubscribeInappDialog
import life.enerjoy.alarm.R

/**
 * Shows the loading dialog while loading and pops it when loading ends; extra must be a NavContext
 * or the cast throws.
 */
fun MultiTaskHolder.SubscribeStateListener(): (SubscribeLoadingState) -> Unit = {
    val navContext = extra as NavContext
    if (DebugFlags.enabled) Logger2.forTag("loading").debug(it.isLoading)
    if (it.isLoading) {
        // Opens the loading dialog with the number of free days
        navContext.navigate(
            R.id.show_subscribe_loading,
            bundleOf("freeDays" to it.freeDays)
        )
    } else {
        // Pops the loading dialog (inclusive); popBackStack notifies the destination listeners
        // only when the pop actually removed an entry.
        val controller = navContext
        controller.popBackStack(R.id.subscribe_loading_dialog, true, false)
    }
}

/**
 * Owner must be a SubscribeStateViewModel; the timing is stored before the dialog opens, and style
 * and timing are passed as enum names.
 */
fun MultiTaskHolder.HomeInappListener(): (SubscribeInappState) -> Unit = {
    (owner as SubscribeStateViewModel).timing = it.timing
    SubscribeInappDialog().show2(
        bundleOf("style" to it.style.name, "timing" to it.timing.name)
    )
}
