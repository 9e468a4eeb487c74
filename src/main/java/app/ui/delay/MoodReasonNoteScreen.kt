package app.ui.delay

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import app.mood.ReasonData
import app.ui.lambdas.DefaultProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import app.redeem.DispatchLambda
import kotlin.jvm.internal.Ref
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import kotlinx.coroutines.delay
import life.enerjoy.alarm.R

/**
 * The mood reason and note page: the reasons to pick, a text field for the note and a save button. Closing with a written note asks
 * first whether to discard it (MoodReasonHandler kind 2); a discard, or a close with no note,
 * closes through MoodReasonTask and drops the note. [onClose] counts the close attempts.
 */
@Composable
fun MoodReasonNoteScreen(fragment: MoodReasonFragment, view: ComposeView, onClose: () -> Unit) {
    val viewModel = fragment.viewModel
    val note by viewModel.noteState.collectAsState()
    val reasons by viewModel.tagsState.collectAsState()
    val focusRequester = remember { FocusRequester() }
    val mood = viewModel.taskContent.collectAsState()
    val saving = remember { mutableStateOf(false) }
    val started = remember { Ref.BooleanRef() }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        // Lets the field be laid out before it takes the focus.
        delay(100)
        runCatching { focusRequester.requestFocus() }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
            Image(
                painter = painterResource(id = 2131230873),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 12.dp)
                    .size(32.dp)
                    .noRippleClickable {
                        onClose()
                        if (note.isBlank()) {
                            MoodReasonTask(fragment, 1).invoke()
                        } else {
                            MoodReasonHandler(fragment, 2).invoke({ discard: Boolean ->
                                if (discard) MoodReasonTask(fragment, 1).invoke()
                            })
                        }
                    },
            )
        }
        // The reasons (DefaultProvider 11); a tap adds or removes one (MoodReasonHandler 3 / 4).
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            (DefaultProvider(11).invoke() as List<ReasonData>).forEach { reason ->
                val selected = reason.key in reasons
                Text(
                    text = reason.text,
                    modifier = Modifier
                        .background(if (selected) Color(0xFF7E4CEE) else Color(0xFFF2F2F5), RoundedCornerShape(16.dp))
                        .noRippleClickable { MoodReasonHandler(fragment, if (selected) 4 else 3).invoke(reason.key) }
                        .padding(horizontal = 14.dp, vertical = 8.dp),
                    color = if (selected) Color.White else Color.DarkGray,
                    fontSize = 14.sp,
                )
            }
        }
        TextField(
            value = note,
            onValueChange = { viewModel.updateNote(it) },
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .focusRequester(focusRequester),
            placeholder = { Text(stringResource(R.string.h7_mood_note_hint), color = Color.Black.copy(alpha = 0.4f)) },
            textStyle = AppTextStyles.body.copy(color = Color(0xFF16161A), fontSize = 16.sp),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
        )
        Box(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth()
                .height(52.dp)
                .background(Color(0xFF7E4CEE), RoundedCornerShape(26.dp))
                // The first tap only: saves, then the toast and (by remote config) the follow-up (first-commit DispatchLambda 6).
                .noRippleClickable { DispatchLambda(started, mood, saving, scope, fragment, view, 6).invoke() },
            contentAlignment = Alignment.Center,
        ) {
            Text(text = stringResource(R.string.h7_mood_save), color = Color.White, fontSize = 16.sp)
        }
    }
}
