package life.enerjoy.alarm.schedule.edit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelProvider
import app.routine.edit.RoutineEditViewModel
import alarm.schedule.edit.EditHabitScreen
import androidx.fragment.app.viewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import life.enerjoy.alarm.R

/**
 * A view model kept by [ownerProducer]'s store and created with the default factory of
 * [factoryOwnerProducer] (so a dialog shares the editor of the screen that opened it).
 */
inline fun <reified VM : ViewModel> Fragment.viewModel(
    noinline ownerProducer: () -> ViewModelStoreOwner,
    noinline factoryOwnerProducer: () -> ViewModelStoreOwner,
): Lazy<VM> =
    viewModels<VM>(ownerProducer, factoryProducer = {
        (factoryOwnerProducer() as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
    })

/**
 * Opens the editor step that the navigation id [id] names (a row's id: reminder, date, repeat, tag,
 * time) as a dialog of [editor], so that the step edits the editor's habit.
 */
fun showEditStep(editor: Fragment, id: Int) {
    val step = when (id) {
        2131361946 -> EditReminderDialog()
        2131361947 -> EditRepeatCalendarDialog()
        2131361948 -> EditRepeatSettingDialog()
        2131361949 -> EditTagDialog()
        2131361950 -> EditTimeDialog()
        else -> return
    }
    step.show(editor.childFragmentManager, step.tag())
}

/** A view model of this fragment kept under [key] (a step dialog's own working copy). */
inline fun <reified VM : ViewModel> Fragment.viewModel(key: String): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[key, VM::class.java] }

/**
 * The habit edit screen frame: a back arrow, and at the bottom the primary button when it has a
 * text ([next]); [isFirstScreen] hides the back arrow. [uiState] is the step's state when the
 * screen shows one (null: the editor's sections come from the editor itself).
 */
@Composable
fun HabitEditScreen(
    uiState: Any?,
    primaryButtonText: String,
    isFirstScreen: Boolean,
    back: () -> Unit,
    next: () -> Unit,
) {
    // Opened by HabitEditDialog (no step state): the first commit's habit editor (EditHabitScreen) on the dialog's
    // editor; its action saves the edits (finishHabit), which closes the dialog.
    val dialog = if (uiState == null) runCatching { LocalView.current.findFragment<Fragment>() }.getOrNull() as? HabitEditDialog else null
    if (dialog != null) {
        val editor = ViewModelProvider(dialog)[RoutineEditViewModel::class.java]
        return EditHabitScreen(Modifier, editor, back) { editor.finishHabit() }
    }
    Box(Modifier.fillMaxSize().background(Color.White)) {
        Column(Modifier.fillMaxWidth()) {
            Box(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp)) {
                if (!isFirstScreen) {
                    Image(
                        painterResource(R.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterStart).size(24.dp).clickable(onClick = back),
                    )
                }
            }
        }
        if (primaryButtonText.isNotEmpty()) {
            Text(
                primaryButtonText,
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(24.dp)
                        .fillMaxWidth()
                        .background(Color.Black, RoundedCornerShape(28.dp))
                        .clickable(onClick = next)
                        .padding(vertical = 16.dp),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
