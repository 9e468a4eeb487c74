package clicks

import android.content.Context
import android.view.textclassifier.TextClassification
import contextmenu.CustomMenuItem
import contextmenu.MenuController

/**
 * A context-menu item's click ([kind] 18: an app item, handed to its controller; 19: a text
 * classification, whose intent opens).
 */
class ClickAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            18 -> (second as MenuController).onItemClick(first as CustomMenuItem)
            else -> {
                @Suppress("DEPRECATION")
                val intent = (second as TextClassification).intent
                if (intent != null) (first as Context).startActivity(intent)
            }
        }
    }
}
