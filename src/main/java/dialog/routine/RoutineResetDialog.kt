/*
 * Shows a dark bottom sheet that offers to reset a routine, built with Compose inside a
 * BaseDialogFragment. onCreateView places RoutineResetContent in a compose view and wires its two
 * callbacks. The confirm button builds a DispatchedCallback from the fragment's lifecycleScope and
 * this dialog and invokes it. Both the second button and any tap outside the sheet call dismiss. A
 * no-op click handler on the sheet keeps taps inside it from reaching the outer dismiss handler,
 * and an icon is drawn across the sheet's top edge.
 */
package dialog.routine

import life.enerjoy.alarm.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.BaseDialogFragment
import app.dispatch4.DispatchedCallback
import androidx.lifecycle.lifecycleScope
import app.ui.modifier.noRippleClickable
import app.res.AppStrings.get as appString
import app.ui.theme.AppTextStyles.primary as PrimaryTextStyle
import app.ui.theme.AppTextStyles.secondary as SecondaryTextStyle
import app.barcode.BarcodeWriter.Companion.createComposeView

/**
 * Carries no state, so its behavior comes from the hooks it overrides for BaseDialogFragment.
 */
class RoutineResetDialog : BaseDialogFragment() {
    companion object {
        /** Read by the compiled callbacks when they touch this class (the value is not used). */
        const val DEFAULT_VALUE: Int = 0
    }


    /**
     * Fixed name handed to BaseDialogFragment for this screen.
     */
    override fun getScreenName(): String {
        return "RoutineReset"
    }

    /**
     * Style resources returned to the base class, which owns the dialog window.
     */
    override fun getThemeResId(): Int = R.style.DialogTheme

    override fun getWindowAnimations(): Int = R.style.WindowAnimations

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // createComposeView wraps the composable in a view for the fragment. onNotNow closes the
        // dialog directly through dismiss.
        return createComposeView(requireContext()) {
            // Every tap of the confirm button builds a new DispatchedCallback from 15, the
            // lifecycleScope and this dialog, and invokes it at once. Nothing is kept between
            // taps.
            RoutineResetContent(
                Modifier,
                onReset = { DispatchedCallback(15, lifecycleScope, this@RoutineResetDialog).invoke() },
                onNotNow = { dismiss() }
            )
        }
    }

    /**
     * Stateless layout with two callbacks. The caller passes a plain Modifier, which is applied to
     * the outer box before that box's own modifiers.
     */
    @Composable
    fun RoutineResetContent(
        modifier: Modifier,
        onReset: () -> Unit,
        onNotNow: () -> Unit
    ) {
        // Fills the window. Any tap that no child consumes calls onNotNow, so tapping the area
        // around the sheet dismisses the dialog.
        Box(
            modifier = modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .noRippleClickable { onNotNow() }
        ) {
            // Anchors the sheet and the icon to the bottom. Because the Image is declared after
            // the Column, it draws on top of the sheet.
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                // The 25dp top padding comes before background, leaving a transparent strip above
                // the black sheet for the icon to overlap. The empty noRippleClickable after
                // background takes taps on the sheet, so they never reach the outer dismiss
                // handler.
                Column(
                    modifier = Modifier
                        .padding(top = 25.dp)
                        .fillMaxWidth()
                        .background(
                            Color.Black,
                            RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                        )
                        .noRippleClickable { },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Near-white title, inset 32dp on each side and placed 40dp below the top of
                    // the black area.
                    Text(
                        text = appString(R.string.reset_routine_dialg_title),
                        modifier = Modifier
                            .padding(top = 40.dp)
                            .padding(horizontal = 32.dp),
                        color = Color(249, 250, 250, 255),
                        textAlign = TextAlign.Center,
                        style = PrimaryTextStyle.copy(fontSize = 24.sp)
                    )
                    // Sits 4dp under the title, inset 40dp per side, at 70% opacity, with an
                    // explicit 20sp line height for multi-line descriptions.
                    Text(
                        text = appString(R.string.reset_routine_dialg_desc),
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .padding(horizontal = 40.dp),
                        color = Color(249, 249, 249, 255).copy(alpha = 0.7f),
                        textAlign = TextAlign.Center,
                        style = SecondaryTextStyle.copy(fontSize = 15.sp, lineHeight = 20.sp)
                    )

                    // Fixed 56dp height. The padding precedes background and clickable, so both
                    // the 20dp-rounded fill and the tap target exclude the 40dp gap above and the
                    // 32dp side margins.
                    Box(
                        modifier = Modifier
                            .padding(top = 40.dp)
                            .padding(horizontal = 32.dp)
                            .fillMaxWidth()
                            .height(56.dp)
                            .background(Color(125, 69, 248, 255), RoundedCornerShape(20.dp))
                            .clickable { onReset() }
                    ) {
                        Text(
                            text = appString(R.string.not_sync_confirm_sync),
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = PrimaryTextStyle.copy(fontSize = 16.sp)
                        )
                    }

                    // Outlined variant: a 1dp half-transparent white border instead of a fill.
                    // Because clickable comes last, the 35dp padding below the button is outside
                    // the tap target.
                    Box(
                        modifier = Modifier
                            .navigationBarsPadding()
                            .padding(top = 16.dp, bottom = 35.dp)
                            .padding(horizontal = 32.dp)
                            .fillMaxWidth()
                            .height(56.dp)
                            .border(1.dp, Color.White.copy(alpha = 0.5f), RoundedCornerShape(20.dp))
                            .clickable { onNotNow() }
                    ) {
                        Text(
                            text = appString(R.string.add_water_calculator_text_0026),
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = PrimaryTextStyle.copy(fontSize = 16.sp)
                        )
                    }
                }

                // The Box's top is the Column's top, including its 25dp strip. A 60dp icon aligned
                // there therefore rises 25dp above the black sheet and overlaps it by 35dp, inset
                // 53dp from the right edge.
                Image(
                    painter = painterResource(R.drawable.ic_routine_reset1),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 53.dp)
                        .size(60.dp)
                )
            }
        }
    }
}
