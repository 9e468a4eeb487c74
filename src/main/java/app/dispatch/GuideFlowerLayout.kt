package app.dispatch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.lottie.LottieAsset

/**
 * The flower animation of the guide page, [width] by [height]. It grows (plays) once
 * [pressed] turns true and calls [onDone] when it has finished.
 */
@Composable
fun ConstraintLayoutScope.GuideFlowerLayout(width: Dp, height: Dp, pressed: MutableState<Boolean>, onDone: () -> Unit) {
    val flower = createRef()
    LottieAsset(
        Modifier.constrainAs(flower) {
            centerHorizontallyTo(parent)
            bottom.linkTo(parent.bottom)
            this.width = androidx.constraintlayout.compose.Dimension.value(width)
            this.height = androidx.constraintlayout.compose.Dimension.value(height)
        },
        "Lotties/Guide/Flower/guide_flower.json",
        autoPlay = pressed.value,
        onFinished = { onDone() },
    )
}
