package app.util4

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** A view's padding as it was before any insets were applied. */
class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/** What a view looked like before insets were applied to it. */
class InitialState(val paddings: InitialPadding)

/**
 * Calls [block] with the view, the window insets and the view's initial state each time insets
 * are dispatched to it, so padding can be computed from the initial padding rather than the
 * current one; asks for insets at once (or when the view gets attached).
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, InitialState) -> Unit) {
    val initialState = InitialState(InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom))
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets, initialState)
        insets
    }
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
