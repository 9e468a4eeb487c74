package app.ui.callbacks.journal

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialog.BaseDialogFragment
import app.dialog.BaseDialogFragment.Companion.show2
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/** A 56dp toolbar: back icon at the start and the title [title] (a string id) in the middle. */
@Composable
fun Toolbar(title: Int, backAction: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
        Image(
            painter = painterResource(id = R.drawable.ic_back_arrow),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 12.dp)
                .size(32.dp)
                .noRippleClickable { backAction() },
        )
        Text(
            text = stringResource(title),
            modifier = Modifier.align(Alignment.Center),
            style = AppTextStyles.heading.copy(color = ThemeType.getColor(light = Color.Black, dark = Color.White), fontSize = 16.sp),
        )
    }
}

/** A drawable resource image; [fillMaxSize] stretches it to the full width. */
@Composable
fun Image(fillMaxSize: Boolean, modifier: Modifier, drawable: Int) {
    Image(
        painter = painterResource(id = drawable),
        contentDescription = null,
        modifier = if (fillMaxSize) modifier.fillMaxWidth() else modifier,
        contentScale = if (fillMaxSize) ContentScale.FillWidth else ContentScale.Fit,
    )
}

/** Light or dark colours by the system theme. */
object ThemeType {
    @Composable
    fun getColor(light: Color, dark: Color): Color = if (isSystemInDarkTheme()) dark else light
}

/** Sets the fragment's arguments from [block] and returns the fragment. */
fun <T : Fragment> T.generateBundle(block: Bundle.() -> Unit): T {
    arguments = (arguments ?: Bundle()).apply(block)
    return this
}

/** Shows the dialog over [activity] with its arguments. */
fun DialogFragment.show(activity: FragmentActivity) {
    if (this is BaseDialogFragment) {
        show2(arguments)
    } else {
        show(activity.supportFragmentManager, javaClass.simpleName)
    }
}

/** Dismisses the dialog if it is still attached (state loss allowed). */
fun DialogFragment.dismissSafely() {
    if (isAdded) dismissAllowingStateLoss()
}
