package gate

import app.dialog.TimingStrategy
import shared.Page
import shared.SharedViewModel

/**
 * Waits at the "BeforeSubscribe" timing to open the video [videoId] once the subscription offer has
 * been dealt with: it asks the activity to show the player page. [onClose] runs when it is taken
 * off the timing. [kind] tells the callers apart.
 */
class SubscribeAction(val videoId: String, val sharedViewModel: SharedViewModel, val kind: Int) : TimingStrategy {
    var onClose: (() -> Any?)? = null
    private var result: String? = null

    override fun getTarget(): String? = videoId

    override suspend fun resolve(): Any? = true

    override fun setResult(result: String?) {
        this.result = result
        sharedViewModel.pageState.send(Page.PLAYER)
        onClose?.invoke()
    }

    override fun getId(): String = "SubscribeAction:$videoId"
}
