package app.ui.delay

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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import app.redeem.DispatchLambda
import kotlin.jvm.internal.Ref
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifier.noRippleClickable
import life.enerjoy.alarm.R
import life.enerjoy.alarm.main.library.mood.reason.MoodReasonNoteScreen as MoodNotePage

/**
 * The mood reason and note page: the first-commit note page (MoodNotePage: back button, title, date and the note's
 * field), then the reasons to pick and a save button. Going back with a written note asks
 * first whether to discard it (MoodReasonHandler kind 2); a discard, or a close with no note,
 * closes through MoodReasonTask and drops the note. [onClose] counts the close attempts.
 */
@Composable
fun MoodReasonNoteScreen(fragment: MoodReasonFragment, view: ComposeView, onClose: () -> Unit) {
    val viewModel = fragment.viewModel
    val note by viewModel.noteState.collectAsState()
    val reasons by viewModel.tagsState.collectAsState()
    val mood = viewModel.taskContent.collectAsState()
    val saving = remember { mutableStateOf(false) }
    val started = remember { Ref.BooleanRef() }
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .navigationBarsPadding(),
    ) {
        Box(modifier = Modifier.weight(1f)) {
            MoodNotePage(
                onBackClick = {
                    onClose()
                    if (note.isBlank()) {
                        MoodReasonTask(fragment, 1).invoke()
                    } else {
                        MoodReasonHandler(fragment, 2).invoke({ discard: Boolean ->
                            if (discard) MoodReasonTask(fragment, 1).invoke()
                        })
                    }
                },
                description = note,
                onDescriptionChange = { viewModel.updateNote(it) },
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
            Text(text = stringResource(R.string.mood_save), color = Color.White, fontSize = 16.sp)
        }
    }
}
