package app.compat

import androidx.lifecycle.LifecycleOwner
import subscribe.HomeInappListener
import subscribe.SubscribeStateListener
import subscribe.SubscribeStateViewModel

/**
 * Holds an owner with a tag and an extra value for the listeners that take it as receiver.
 * Built for a SubscribeStateViewModel with a NavContext and a view lifecycle, it shows the
 * loading and in-app subscribe dialogs for the view's lifetime (see SubscribeStateListener).
 */
class MultiTaskHolder(val owner: Any, val tag: String?, val extra: Any?) {

    constructor(owner: SubscribeStateViewModel, extra: Any?, lifecycleOwner: LifecycleOwner) :
        this(owner, null, extra) {
        owner.stateChannel.observe(lifecycleOwner, SubscribeStateListener())
        owner.actionChannel.observe(lifecycleOwner, HomeInappListener())
    }
}
