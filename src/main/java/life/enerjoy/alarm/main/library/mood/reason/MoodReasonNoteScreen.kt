package life.enerjoy.alarm.main.library.mood.reason

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import life.enerjoy.alarm.R

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import modifier.lightWhiteBackground6Clickable
import textunit.toNonScaledSp
import theme.MyDailyColor
import theme.MyDailyTypography
import util.DateFormats
import util.LocaleHelper

/**
 * This is a composable function that provides a text field for the user to input a journal note
 * @param onBackClick a function to handle when the user clicks the back button
 * @param description a string representing the description of the note
 * @param onDescriptionChange a function to handle when the user changes the description of the note
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MoodReasonNoteScreen(
    onBackClick: () -> Unit,
    description: String,
    onDescriptionChange: (String) -> Unit,
) {
    // Create a focus requester to handle focus changes
    val focusRequester = remember { FocusRequester() }

    // Create a text field value state to handle changes to the description
    var textFieldValueState by remember { mutableStateOf(TextFieldValue()) }

    val keyboardController = LocalSoftwareKeyboardController.current

    // Set when the back button is clicked
    var isClickExitButton by remember { mutableStateOf(false) }

    // Request focus when the screen is first displayed
    LaunchedEffect(Unit) {
        // The short wait lets the text field with the focus modifier be laid out before focus is
        // requested.
        delay(100)

        focusRequester.requestFocus()
    }

    // Request focus again whenever the screen is started
    val observer = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            owner.lifecycleScope.launch {
                // Waits longer than the first request so the restarted screen is settled before
                // focus is requested again.
                delay(500)
                try {
                    focusRequester.requestFocus()
                } catch (e: Exception) {
                    // Failure to request focus is ignored
                }
            }
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so the observer is added once and removed when the screen leaves composition.
    // Adding it to a lifecycle that is already started delivers onStart at once, so the first
    // display also gets this delayed focus request.
    DisposableEffect(Unit) {
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Fill the text field with the description and put the cursor at its end
    LaunchedEffect(Unit) {
        // Runs only once, with the description from the first composition. Later changes to the
        // description parameter do not reset the field, which keeps its own state from then on.
        // For "abc" the cursor is placed at 3..3.
        textFieldValueState = TextFieldValue(
            text = description,
            selection = TextRange(description.length, description.length),
        )
    }

    // Hide the keyboard and navigate back when the back button was clicked
    LaunchedEffect(isClickExitButton) {
        if (isClickExitButton) {
            // The controller can be null, in which case only the delay and navigation run.
            keyboardController?.hide()

            // Gives the keyboard time to start hiding before the screen is left.
            delay(200)

            onBackClick()

            // Resetting the flag lets a later tap trigger the exit again. The effect restarts with
            // false and does nothing.
            isClickExitButton = false
        }
    }

    // Main content of the screen
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .imePadding()
            .background(
                Color.White,
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            )
            .clip(
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            ),
    ) {
        // Row for the back button
        Row(
            modifier = Modifier
                .background(Color.White)
                .padding(top = 22.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Back button
            Image(
                painter = painterResource(id = R.drawable.back_black),
                contentDescription = null,
                modifier =
                Modifier
                    .padding(start = 12.dp)
                    .size(32.dp)
                    .lightWhiteBackground6Clickable(onClick = {
                        isClickExitButton = true
                    }),
            )
            // Spacer
            Spacer(modifier = Modifier.weight(1f))
        }

        // The Box stacks its children, so this column overlaps the back row. The 76dp top padding
        // on the title keeps it below the row's 22dp padding plus the 32dp button.
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Title for the journal note
            Text(
                text = stringResource(id = R.string.mood_reason_add_note_title),
                modifier =
                Modifier.padding(
                    start = 20.dp,
                    top = 76.dp,
                    end = 20.dp,
                ),
                style =
                MyDailyTypography.pageTitle.copy(
                    color = Color.Black,
                    fontSize = 24.toNonScaledSp(),
                    lineHeight = 30.toNonScaledSp(),
                ),
            )

            // Current date
            Text(
                text =
                SimpleDateFormat(
                    DateFormats.TIME_FORMAT_MMMMDYYYY,
                    LocaleHelper.getLocale(),
                ).format(Date()),
                modifier =
                Modifier.padding(
                    start = 20.dp,
                    end = 20.dp,
                ),
                color = Color(0xFF16161A).copy(alpha = 0.5f),
                style =
                MyDailyTypography.body.copy(
                    fontSize = 14.toNonScaledSp(),
                ),
            )

            // Text field for the journal note
            TextField(
                value = textFieldValueState,
                onValueChange = {
                    // Limit the note to 500 characters
                    if (it.text.length <= 500) {
                        // Edits that would exceed 500 characters are dropped whole, not truncated.
                        // Pasting 600 characters into an empty field leaves it unchanged, and the
                        // caller never receives text over 500; exactly 500 is accepted.
                        textFieldValueState = it

                        onDescriptionChange(it.text)
                    }
                },
                modifier =
                Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()
                    .padding(
                        start = 0.dp,
                        top = 20.dp,
                        end = 5.dp,
                    )
                    .focusRequester(focusRequester),
                textStyle =
                MyDailyTypography.body.copy(
                    color = Color(0xFF16161A),
                    fontSize = 16.toNonScaledSp(),
                ),
                colors =
                TextFieldDefaults.textFieldColors(
                    textColor = MyDailyColor.primaryText,
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                ),
            )
        }
    }
}
