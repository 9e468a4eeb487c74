/*
 * Builds the signature step as a ConstraintLayout whose six references are created together and
 * linked to the parent, to the header, to the actions row or to the hint text. Local state
 * showFinger starts true and is cleared only by the finger block's onFinished callback. Clearing
 * it removes that block and flips the flag passed to SignatureActions. The approval block depends
 * on showApproved, which the caller owns, so the caller decides when it appears, and its
 * completion is forwarded through onApproved.
 */
package app.guide.beforeafter

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bumptech.glide.m
import components.GuideHeader
import theme.AppTextStyles

/**
 * Signature step of the guide: a header, the signature area with its actions and a hint.
 * A Lottie finger animation guides the user until it has played once, and an approval
 * animation is shown when [showApproved] is set, calling [onApproved] when it finishes.
 */
@Composable
fun GuideSignature(
    topPadding: Dp,
    progress: Float,
    showApproved: MutableState<Boolean>,
    onApproved: () -> Unit
) {
    ConstraintLayout {
        val (header, signatureArea, actions, hint, finger, approved) = createRefs()

        // The finger animation is shown until it has finished playing
        val showFinger = remember { mutableStateOf(true) }

        GuideHeader(
            modifier = Modifier
                .constrainAs(header) { top.linkTo(parent.top) }
                .padding(start = 24.dp, top = topPadding),
            showClose = true,
            onClose = { }
        ) {
            GuideStepIndicator(progress)
        }

        SignatureArea(
            Modifier
                .constrainAs(signatureArea) { top.linkTo(header.bottom) }
                .padding(horizontal = 24.dp)
                .padding(top = 32.dp)
        )

        // Receives true only after the finger block has finished and cleared showFinger.
        SignatureActions(
            Modifier.constrainAs(actions) { bottom.linkTo(parent.bottom) },
            !showFinger.value
        )

        // Anchored above the actions row; the 15dp bottom padding keeps the text clear of it.
        Text(
            text = stringResource(2131951911),
            modifier = Modifier
                .constrainAs(hint) { bottom.linkTo(actions.top) }
                .padding(top = 8.dp, bottom = 15.dp),
            color = Color.Black.copy(alpha = 0.5f),
            style = AppTextStyles.body.copy(fontSize = 13.sp, lineHeight = 17.sp)
        )

        if (showFinger.value) {
            // The remember keyed on hint keeps one ConstraintBlock across recompositions, and kind
            // 0 lines this block's end up with the hint's end; its height follows its width
            // through the aspect ratio, so at 360dp wide it is about 176.8dp tall.
            m(
                Modifier
                    .constrainAs(finger, remember(hint) { ConstraintBlock(hint, 0) })
                    .fillMaxWidth()
                    .aspectRatio(2.036232f),
                "Lotties/Guide/Signature/guide_sign_moving_finger.json",
                onFinished = { showFinger.value = false }
            )
        }

        if (showApproved.value) {
            // Kind 1 aligns the 200dp box's end with the hint's end and its bottom with the
            // parent's bottom.
            m(
                Modifier
                    .constrainAs(approved, remember(hint) { ConstraintBlock(hint, 1) })
                    .size(200.dp),
                "Lotties/Guide/Signature/guide_sign_approved.json",
                onFinished = { onApproved() }
            )
        }
    }
}
