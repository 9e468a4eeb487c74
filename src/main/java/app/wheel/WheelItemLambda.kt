/*
 * Lays out an overlay in a ConstraintLayout: a circular ring at a given offset, a pointer image
 * whose top-left corner sits on the ring's centre, and a caption hung below the pointer through a
 * zero-height spacer. Tapping the ring clears visible and also dismisses the fragment, while a
 * back press only clears visible.
 */
package app.wheel

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.theme.AppTextStyles

/**
 * A yellow ring of [size] placed at [offset], with a pointer image, a thin spacer
 * and a caption laid out around it.
 */
@Composable
fun WheelItemLambda(
    offset: DpOffset,
    size: Dp,
    fragment: WheelFragment,
    visible: MutableState<Boolean>,
) {
    ConstraintLayout {
        // While composed, this handler takes back presses ahead of handlers composed before it, so
        // back hides the overlay without closing the dialog.
        BackHandler { visible.value = false }
        val (circle, pointer, caption, divider) = createRefs()
        Spacer(
            modifier = Modifier
                .constrainAs(circle) {
                    // The offset acts as margins from the parent's top-left corner.
                    start.linkTo(parent.start, offset.x)
                    top.linkTo(parent.top, offset.y)
                }
                .size(size)
                .border(2.dp, Color(255, 226, 83, 255), RoundedCornerShape(100))
                .clickable {
                    visible.value = false
                    fragment.dismiss()
                }
        )
        Image(
            painter = painterResource(2131231894),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(pointer) {
                    // Example: with size 200.dp the pointer's top-left corner lands 100.dp right
                    // of and below the ring's top-left corner, that is, at its centre.
                    start.linkTo(circle.start, size / 2)
                    top.linkTo(circle.top, size / 2)
                }
                .width(50.dp)
                .aspectRatio(0.9259259f)
        )
        Spacer(
            modifier = Modifier
                .constrainAs(divider) {
                    top.linkTo(pointer.bottom)
                    centerHorizontallyTo(pointer)
                }
                .size(1.dp, 0.dp)
        )
        Text(
            text = stringResource(2131953829),
            modifier = Modifier.constrainAs(caption) {
                top.linkTo(divider.bottom)
                // Centred on the pointer, not on the ring.
                centerHorizontallyTo(pointer)
            },
            color = Color.White,
            fontSize = 22.sp,
            textAlign = TextAlign.Start,
            style = AppTextStyles.bodyStyle,
        )
    }
}
