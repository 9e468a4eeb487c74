package layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.modifier.buttonClickable
import app.ui.theme.AppTextStyles
import dialogs.DialogState

/**
 * The content of the three-button dialog ([kind] 1; composer, changed): [dialogState]'s title and
 * message, then its buttons calling [onFirst], [onSecond] and [onThird]. [recomposeTick] is read so
 * that the layout composes again when it ticks.
 */
class ConstraintContent(
    private val recomposeTick: MutableState<Any?>,
    private val scope: C1.InlineConstraintScope,
    private val onInvalidate: () -> Unit,
    private val onFirst: () -> Unit,
    private val onSecond: () -> Unit,
    private val dialogState: DialogState,
    private val onThird: () -> Unit,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        recomposeTick.value
        composer.compose {
            Column(
                Modifier.padding(24.dp).fillMaxWidth().background(Color.White, RoundedCornerShape(20.dp)).padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(dialogState.title, textAlign = TextAlign.Center, style = AppTextStyles.title.copy(fontSize = 18.sp, color = Color(0xFF16161A)))
                Text(dialogState.message, textAlign = TextAlign.Center, style = AppTextStyles.body.copy(fontSize = 14.sp, color = Color(0x9916161A)))
                listOf(dialogState.firstText to onFirst, dialogState.secondText to onSecond, dialogState.thirdText to onThird).forEach { (text, action) ->
                    Text(
                        text,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth().background(Color(0xFFF2F2F7), RoundedCornerShape(100.dp))
                            .buttonClickable(onClick = action).padding(vertical = 12.dp),
                        style = AppTextStyles.button.copy(fontSize = 15.sp, color = Color(0xFF16161A)),
                    )
                }
            }
        }
    }
}
