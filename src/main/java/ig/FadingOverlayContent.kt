@file:Suppress("ClassName")

package ig

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.compose

/** FadingOverlay's animated content (kind 1): a box over [modifier] filled with [color] (packed Long). */
class FadingOverlayContent(private val modifier: Modifier, private val color: Long, private val kind: Int) : xb.ComposableLambda3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (p2 as Composer).compose { Box(modifier.background(Color(color.toULong()))) }
        return Unit
    }
}
