package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object ViewCompatHelper {

    /**
     * Calls block with the window insets each time they are dispatched to view; the insets are
     * passed on unconsumed.
     */
    @JvmStatic
    fun applyInsetsResult(view: View, block: (WindowInsetsCompat) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            block(insets)
            insets
        }
    }
}
