package life.enerjoy.alarm.main.library.audio

import androidx.core.os.bundleOf
import app.dialog.BaseDialogFragment.Companion.show2
import app.subscription.DisplayStyle
import app.subscription.DisplayTiming
import life.enerjoy.alarm.module.subscribe.SubscribeInappDialog

/** Minutes of [seconds], as the list shows a duration ("12 min"). */
fun durationLabel(seconds: Int): String = "${(seconds + 59) / 60} min"

/** Opens the subscription offer for [timing] (a locked audio's onSelect). */
fun offerSubscription(timing: DisplayTiming) {
    SubscribeInappDialog().show2(bundleOf("timing" to timing.name, "style" to DisplayStyle.Gift.name))
}
