/*
 * Shows a dialog card anchored to the bottom of the screen, with a title, four messages each led
 * by an icon, and one button. BaseDialogFragment provides the dialog itself, and this class names
 * the screen, picks the window animation and builds the view as Compose content through
 * createComposeView. The button's click reaches dismiss() through the onClick parameter.
 */
package pomodoro.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.createComposeView
import app.compose.noRippleClickable
import app.dialog.BaseDialogFragment
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

class ReminderSettingsFragment: BaseDialogFragment() {

    /**
     * Uses the class's simple name, so renaming the class changes the reported screen name.
     */
    override fun getScreenName(): String =
        ReminderSettingsFragment::class.java.simpleName

    override fun getWindowAnimations(): Int =
        R.style.DialogAnimation

    /**
     * Everything shown comes from resources, and the only outward effect is onClick.
     */
    @Composable
    fun ReminderContent(
        onClick: () -> Unit
    ) {

        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {

            // Padding and navigation-bar insets come before background, so the white rounded card
            // sits 8dp in from each side and 16dp above the navigation bar instead of filling the
            // width.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 8.dp, end = 8.dp, bottom = 16.dp)
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .background(Color(0xfffefdff), RoundedCornerShape(26.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.long_description),
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 30.dp)
                        .fillMaxWidth(),
                    color = Color(0xff0e1618),
                    fontSize = 26.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 30.sp,
                    style = AppTextStyles.title
                )

                // The order of this list sets the display order, and its last index decides which
                // message gets the larger bottom gap.
                val messages = remember {
                    listOf(
                        R.string.message1,
                        R.string.message2,
                        R.string.message3,
                        R.string.message4
                    )
                }

                // Each message gets 20dp of space below it except the last, which gets 40dp: with
                // four messages, index 3 gets 40dp.
                messages.forEachIndexed { index, message ->

                    // The icon sits inside the first-line indent of the text
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .padding(bottom = if (index == messages.lastIndex) 40.dp else 20.dp)
                            .fillMaxWidth()
                    ) {

                        // The 24sp first-line indent leaves room for the 16dp-wide icon, so only
                        // the first line starts after it and later lines wrap back to the left
                        // edge.
                        Text(
                            text = stringResource(message),
                            color = Color.Black.copy(alpha = 0.7f),
                            fontSize = 16.sp,
                            lineHeight = 19.sp,
                            style = AppTextStyles.body.copy(textIndent = TextIndent(firstLine = 24.sp))
                        )

                        // Declared after the text, so it is drawn on top at the box's top-start
                        // corner. Its height is width divided by the aspect ratio, so 16dp wide
                        // makes it about 18.8dp tall.
                        Image(
                            painterResource(R.drawable.paragraph),
                            contentDescription = null,
                            modifier = Modifier
                                .width(16.dp)
                                .aspectRatio(0.8518519f)
                        )
                    }
                }

                // The click modifier comes after the padding, so the 24dp margins do not respond
                // to taps. The 27dp corner radius is half of the 54dp height, which gives the
                // button fully round ends.
                Box(
                    modifier = Modifier
                        .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                        .noRippleClickable { onClick() }
                        .fillMaxWidth()
                        .height(54.dp)
                        .background(Color.Black, RoundedCornerShape(27.dp))
                ) {
                    Text(
                        text = stringResource(R.string.disable),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = 16.sp,
                        style = AppTextStyles.title
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = createComposeView(requireContext()) {

        ReminderContent(
            onClick = { dismiss() }
        )
    }

    companion object {

        const val DEFAULT_MODE = 0
    }
}
