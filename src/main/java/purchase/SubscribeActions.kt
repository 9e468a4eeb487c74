package purchase

import app.lambdas.SkuInfoWrapper
import life.enerjoy.alarm.module.subscribe.SubscribeInappDialog
import subscribe.action
import subscribe.callback

/** The in-app offer dialog's buttons, by [kind]: 1 closes it (fading out), 2 restores purchases. */
class SubscribeAction(private val dialog: SubscribeInappDialog, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) dialog.playEntranceAnimation() else dialog.action().invoke()
    }
}

/** The in-app offer dialog's plan button ([kind] 1): the offer's product is bought. */
class SubscribePlanAction(private val dialog: SubscribeInappDialog, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(products: Any?) {
        dialog.callback().invoke((products as SkuInfoWrapper).skuInfo)
    }
}
