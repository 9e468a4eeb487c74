/*
 * Shows a full-screen bottom dialog where the user types or picks a text tag. onCreateView hosts
 * drawContent in a compose view and gives it two callbacks: one for the back icon, and one that
 * receives the typed tag when the confirm label is tapped. Inside drawContent, one remembered tag
 * string is shared by the text field, the length counter, the confirm button's visibility and the
 * chip row. Tapping a chip built by drawTimerItem overwrites that string. Chip labels come from
 * resource ids read from TimerStore at construction, followed by the tags returned by the store's
 * DAO.
 */
package pomodoro.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.BaseDialogFragment
import app.barcode.BarcodeWriter.Companion.createComposeView
import androidx.compose.foundation.layout.FlowRow
import app.ui.theme.AppTextStyles
import app.ui.modifier.buttonClickable
import life.enerjoy.alarm.R

class FinishFragment : BaseDialogFragment() {

    override fun getScreenName(): String = FinishFragment::class.java.simpleName
    override fun getThemeResId(): Int = R.style.FullScreenDialogTheme
    override fun getWindowAnimations(): Int = R.style.BottomDialogWindowAnimation

    val strategy: TimerStore2 = TimerStore2

    val presetMinutes: List<Int>
    val defaultTags: List<String>

    init {
        // Each value in this list is later passed to stringResource, so it is used as a string
        // resource id, with one chip per entry.
        presetMinutes = TimerStore.pomodoroDurations
        defaultTags = TimerStore.defaultTags()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        // The view returned here is the dialog's whole content, and both callbacks close over this
        // fragment.
        return createComposeView(context) {
            // The close icon dismisses the dialog; the confirm button stores the tag, then dismisses it (DispatchLambda 24).
            drawContent(
                onClick = { dismiss() },
                onValueChange = { app.datastore.DispatchLambda(this, 24).invoke(it) },
            )
        }
    }

    // -- Content -------------------------------------------------------------

    @Composable
    fun drawTimerItem(
        modifier: Modifier,
        text: String,
        color: Color,
        callback: () -> Unit,
    ) {
        // The click handler is attached before the size and background modifiers, so taps register
        // anywhere on the 26dp-high chip, padding included. Its width follows the label plus 15dp
        // of padding on each side.
        Box(
            modifier = modifier
                .buttonClickable { callback() }
                .wrapContentWidth()
                .height(26.dp)
                .background(color, shape = RoundedCornerShape(6.dp)),
        ) {
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 15.dp),
                color = Color.Black,
                fontSize = 14.sp,
                style = AppTextStyles.regular,
            )
        }
    }

    @Composable
    fun drawContent(
        onClick: () -> Unit,
        onValueChange: (String) -> Unit,
    ) {
        // statusBarsPadding comes before background, so the white sheet with rounded top corners
        // starts below the status bar. imePadding shrinks the box while the keyboard is open,
        // which keeps the bottom-aligned chip row above it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .imePadding(),
        ) {
            val focusManager = LocalFocusManager.current
            val focusRequester = remember { FocusRequester() }
            // This is the single source of truth for the entry: the text field, the counter, the
            // confirm button and the chips all read or write it. It starts empty, so the confirm
            // button is hidden when the dialog first shows.
            var tag by remember { mutableStateOf("") }

            Image(
                painter = painterResource(R.drawable.ic_back_arrow),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp, top = 22.dp)
                    .buttonClickable { onClick() }
                    .size(32.dp),
            )

            // The confirm button only shows once the input holds more than blanks
            if (tag.trim().length > 0) {
                // The untrimmed text is passed on, so "  read " is sent with its spaces, while a
                // value made only of spaces keeps this button hidden.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 22.dp, end = 22.dp)
                        .height(32.dp)
                        .buttonClickable { onValueChange(tag) },
                ) {
                    Text(
                        text = stringResource(R.string.finish_text_0118),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 6.dp),
                        color = Color(22, 22, 26, 255),
                        fontSize = 16.sp,
                        style = AppTextStyles.bold,
                    )
                }
            }

            // It starts 84dp from the top so it clears the back icon and confirm label, which end
            // at 22 + 32 = 54dp.
            Column(
                modifier = Modifier
                    .padding(top = 84.dp)
                    .fillMaxWidth(1.0f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Done only clears focus, which hides the keyboard, so the entry is submitted only
                // through the confirm button. The focusRequester is attached here so the effect at
                // the end can focus this field.
                TextField(
                    value = tag,
                    onValueChange = { tag = it },
                    modifier = Modifier
                        .padding(start = 2.dp, end = 2.dp)
                        .fillMaxWidth(1.0f)
                        .focusRequester(focusRequester),
                    textStyle = AppTextStyles.bold.copy(
                        fontSize = 24.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 28.sp,
                    ),
                    placeholder = { InputPlaceholder() },
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    maxLines = 3,
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = Color.Black,
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        cursorColor = Color.Black,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                    ),
                )
                // Counts every character, blanks included, so "ab " shows 3/50.
                Text(
                    text = "${tag.length}/50",
                    modifier = Modifier.offset(y = (-12).dp),
                    color = Color.Black.copy(alpha = 0.3f),
                    fontSize = 14.sp,
                    style = AppTextStyles.regular,
                )
            }

            // 获取标签
            val savedTags = TimerStore.daoCallBack().getAllTags().map { it.tag }
            // This block runs again whenever the enclosing scope recomposes, for example after
            // each edit to tag, so the DAO query and the resource lookups are repeated each time.
            val presetTags = presetMinutes.map { stringResource(it) }
            // Preset tag names come first, followed by the tags saved in the database
            val tags: List<String> = presetTags + savedTags

            // Chips wrap onto new lines when a row is full. Tapping one replaces the whole entry
            // with that label, which also reveals the confirm button when the label is not blank.
            FlowRow(
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                        .navigationBarsPadding(),
                content = {
                    tags.forEach { item ->
                        drawTimerItem(Modifier, item, Color.Black.copy(alpha = 0.05f)) { tag = item }
                    }
                },
            )

            // Keyed on Unit, so it runs once when the content first enters composition, after the
            // focusRequester modifier is attached. Requesting focus then places the cursor in the
            // text field.
            LaunchedEffect(Unit) { focusRequester.requestFocus() }
        }
    }
}
