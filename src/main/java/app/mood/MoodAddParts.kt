package app.mood

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStore
import app.compose.compose
import app.scopes.AppScopes
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import com.bumptech.glide.moodIcon
import com.bumptech.glide.moodName
import com.bumptech.glide.moodColor
import com.bumptech.glide.moodDeepColor
import life.enerjoy.alarm.R
import mood.Mood
import androidx.fragment.app.Fragment
import me.MoodFeelBetterFragment
import app.datastore.DispatchLambda

/** Name of the view-model scope the mood screens share. */
const val MOOD_SHARED_SCOPE = "MoodShared"

/** Opens the shared mood scope: its store is kept from the first mood screen on. */
class MoodScopeOpener(val kind: Int) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = AppScopes.registry.viewModelStore(MOOD_SHARED_SCOPE)
}

/** The store of the shared mood scope. */
class MoodStoreSupplier(val kind: Int) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = AppScopes.registry.viewModelStore(MOOD_SHARED_SCOPE)
}

/**
 * Values the mood add screen reads from its fragment: kind 0 the "from" argument (empty when
 * missing), 1 the view-model factory, 2 the creation extras.
 */
class MoodAddFragmentProducer<T>(val fragment: MoodAddFragment, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> (fragment.arguments?.getString("from") ?: "")
        1 -> fragment.defaultViewModelProviderFactory
        else -> fragment.defaultViewModelCreationExtras
    } as T
}

/** Sends [result] to the listeners of [requestKey]. */
fun FragmentManager.sendResult(result: Bundle, requestKey: String) {
    setFragmentResult(requestKey, result)
}

/**
 * Content of the mood screens: kind 8 is the mood picker of [MoodAddFragment], kind 9 the
 * feel-better choices of [MoodFeelBetterFragment] (a choice goes through DispatchLambda kind 13;
 * the close dismisses the page).
 */
class ComposeContentLambda(val fragment: Fragment, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            8 -> composer.compose { MoodPicker(fragment as MoodAddFragment) }
            else -> composer.compose {
                val screen = fragment as MoodFeelBetterFragment
                screen.screenContent(
                    onItemClick = { DispatchLambda(screen, 13).invoke(it) },
                    onClose = { screen.dismiss() },
                )
            }
        }
    }
}

/**
 * The five moods (best first, each with its icon, label and colour); a tap chooses one, and Save
 * stores the record: the view model posts the result on its save gate, which closes the screen.
 */
@Composable
private fun MoodPicker(fragment: MoodAddFragment) {
    val viewModel = fragment.viewModel.value
    val chosen by viewModel.moodState.collectAsState()
    val notes by viewModel.notesState.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
            Image(
                painter = painterResource(id = R.drawable.drink_detail_icon_0099),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 12.dp)
                    .size(32.dp)
                    .noRippleClickable { fragment.dismiss() },
            )
        }
        Text(
            text = stringResource(R.string.mood_add_title),
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
            style = AppTextStyles.heading.copy(color = Color(0xFF16161A), fontSize = 24.sp),
        )
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            Mood.entries.forEach { mood ->
                val selected = notes != null && chosen == mood
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.noRippleClickable {
                        viewModel.moodState.value = mood
                        viewModel.notesState.value = viewModel.noteState.value
                    },
                ) {
                    Box(
                        modifier = Modifier
                            .size(56.dp)
                            .background(if (selected) moodDeepColor(mood) else moodColor(mood), CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(painter = painterResource(id = moodIcon(mood)), contentDescription = null, modifier = Modifier.size(40.dp))
                    }
                    Text(
                        text = moodName(mood),
                        modifier = Modifier.padding(top = 8.dp),
                        style = AppTextStyles.body.copy(color = Color.Black.copy(alpha = if (selected) 1f else 0.6f), fontSize = 12.sp),
                    )
                }
            }
        }
        Box(modifier = Modifier.weight(1f))
        // Next goes on to the reasons and the note (ActionTask 11); Save stores the mood as it is.
        Box(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp)
                .fillMaxWidth()
                .height(52.dp)
                .background(Color(0xFFF2F2F5).copy(alpha = if (notes != null) 1f else 0.4f), RoundedCornerShape(26.dp))
                .noRippleClickable(enabled = notes != null) { pomodoro.ui.ActionTask(11).invoke() },
            contentAlignment = Alignment.Center,
        ) {
            Text(text = stringResource(R.string.mood_next), color = Color(0xFF7E4CEE), fontSize = 16.sp)
        }
        Box(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth()
                .height(52.dp)
                .background(if (notes != null) Color(0xFF7E4CEE) else Color(0xFF7E4CEE).copy(alpha = 0.4f), RoundedCornerShape(26.dp))
                .noRippleClickable(enabled = notes != null) { viewModel.save() },
            contentAlignment = Alignment.Center,
        ) {
            Text(text = stringResource(R.string.mood_save), color = Color.White, fontSize = 16.sp)
        }
    }
}
