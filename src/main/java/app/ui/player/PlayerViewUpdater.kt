/*
 * Applies the stored controller setting and resize mode to an existing PlayerView on each
 * invocation.
 */
package app.ui.player

import androidx.media3.ui.PlayerView

class PlayerViewUpdater(
    val resizeMode: Int,
    val useController: Boolean
) : (PlayerView) -> Unit {
    override fun invoke(view: PlayerView) {
        view.useController = useController
        view.resizeMode = resizeMode
    }
}
