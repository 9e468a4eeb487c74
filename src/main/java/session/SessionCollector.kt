package session

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.theme.AppTextStyles
import app.compose.compose
import androidx.compose.runtime.MutableState
import support.ConstraintContent

/**
 * The content of assistant.ui.messageText's ConstraintLayout (kind 1): the user's [text] in a
 * bubble at the end of the row.
 */
class SessionCollector(
    contentTracker: MutableState<Any?>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Any?,
    private val text: String,
    @Suppress("unused") private val kind: Int,
) : ConstraintContent(contentTracker, scope, onHelpersChanged) {
    override fun content(composer: Composer) {
        val bubble = scope.createRef()
        composer.compose {
            with(scope) {
                Text(
                    text = text,
                    modifier = Modifier.constrainAs(bubble) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }.widthIn(max = 280.dp)
                        .background(Color(0xFFE7D3FF), RoundedCornerShape(16.dp))
                        .padding(horizontal = 14.dp, vertical = 10.dp),
                    color = Color(0xFF16161A),
                    fontSize = 15.sp,
                    style = AppTextStyles.body,
                )
            }
        }
    }
}
