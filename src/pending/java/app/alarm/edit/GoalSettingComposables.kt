/*
 * Holds four composable lambdas built once and ConfirmSheet, which picks every string by type: 1
 * selects one set of title, message and two button labels, and any other value selects a second
 * set.
 */
package app.alarm.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import res.Strings
import theme.AppTextStyles
import widgets.ComposableBlocks

/**
 * Top-level values are created once and shared by every caller; the number is the lambda's fixed
 * key, and false means it is not tracked for recomposition. The first two draw their content from
 * ComposableBlocks, and the last two from EditorBlocks.
 */
val unitLambda = composableLambdaInstance(274790811, false, ComposableBlocks(23))

val countLambda = composableLambdaInstance(-959175988, false, ComposableBlocks(24))

val introLambda = composableLambdaInstance(-364568068, false, EditorBlocks(0))

val detailLambda = composableLambdaInstance(1776195609, false, EditorBlocks(1))

// Bottom sheet with a title, a message, a confirm action and a dismiss action.
// The area above the sheet also triggers the dismiss action.
@Composable
fun ConfirmSheet(
    type: Int,
    modifier: Modifier,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(modifier = o6.c_2.D(3, O.e_2.h(modifier.fillMaxSize()), {}, false)) {
        // weight(1f) gives this box all the height the sheet's content leaves, which pushes the
        // sheet to the bottom of the screen.
        Box(modifier = o6.c_2.D(3, Modifier.fillMaxSize().weight(1f), { onDismiss() }, false))
        Box(contentAlignment = Alignment.TopEnd) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title uses 32dp side padding and the message below uses 40dp, so the message
                // wraps narrower than the title.
                Text(
                    text = Strings.get(if (type == 1) 2131952836 else 2131952899),
                    modifier = Modifier.padding(top = 32.dp).padding(horizontal = 32.dp),
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.primary.copy(fontSize = 24.sp),
                )
                Text(
                    text = Strings.get(if (type == 1) 2131952835 else 2131952897),
                    modifier = Modifier.padding(top = 8.dp).padding(horizontal = 40.dp),
                    color = Color.Black.copy(alpha = 0.5f),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.secondary.copy(fontSize = 15.sp),
                )
                // Padding comes before background, so the purple fill starts 40dp below the
                // message and 20dp in from each side. Color(125, 69, 248, 255) is opaque, and
                // RoundedCornerShape(28) rounds each corner by 28 percent of the shorter side.
                Box(
                    modifier = o6.c_2.C(
                        3,
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .padding(top = 40.dp)
                            .background(Color(125, 69, 248, 255), RoundedCornerShape(28)),
                        { onConfirm() },
                        false,
                    )
                ) {
                    // The 18dp vertical padding around the label sets the button's height, and
                    // align centers the label in its box.
                    Text(
                        text = Strings.get(if (type == 1) 2131952834 else 2131952898),
                        modifier = Modifier.padding(vertical = 18.dp).align(Alignment.Center),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.primary.copy(fontSize = 16.sp),
                    )
                }
                // The dismiss button has no background, so only its faded label shows. Its 20dp
                // bottom padding keeps it off the screen's lower edge.
                Box(
                    modifier = o6.c_2.C(
                        3,
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .padding(top = 8.dp, bottom = 20.dp),
                        { onDismiss() },
                        false,
                    )
                ) {
                    Text(
                        text = Strings.get(if (type == 1) 2131952833 else 2131952896),
                        modifier = Modifier.padding(vertical = 18.dp).align(Alignment.Center),
                        color = Color.Black.copy(alpha = 0.5f),
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.primary.copy(fontSize = 16.sp),
                    )
                }
            }
        }
    }
}
