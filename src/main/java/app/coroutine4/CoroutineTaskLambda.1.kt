/*
 * Dispatches a shared suspend lambda object to one of three UI coroutine bodies, chosen by an
 * integer id. CoroutineTaskLambda holds four captured values and an id. Its invoke passes them to
 * runVariant, which casts them to the types the chosen body needs. Id 5 finishes a timer with a
 * title, a fade to zero and hiding; id 7 saves a mood record and follows up with a toast and
 * possibly a dialog; id 8 animates to a target and flags completion. Each body returns Unit, and
 * any other id throws IllegalStateException.
 */
package app.coroutine4

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import analytics.AnalyticsHelper
import app.common.AppResources
import app.dialog.BaseDialogFragment
import mood.Mood as MoodKind
import app.ui.delay.MoodReasonFragment as MoodDialog
import pomodoro.ui.TimerMode
import pomodoro.ui.FinishData as TimerState
import config.RemoteConfig
import feedback.ClickFeedback
import me.MoodFeelBetterFragment as MoodFollowUpDialog
import app.util.Helpers
import app.galmetor.GalmeTorConfig as PromptConfig
import events.ParamMaps
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.R


/**
 * Straight-line code of several coroutine lambdas that share one class.
 * [first]..[fourth] are the captured values, [receiver] is the lambda's own receiver.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun runVariant(id: Int, receiver: Any?, first: Any?, second: Any?, third: Any?, fourth: Any?): Any? = when (id) {
    // The casts to generic types are unchecked, so a wrong type argument in a captured value only
    // fails once the body uses that value.
    5 -> runTimerCompletion(
        first as Animatable<Float, AnimationVector1D>,
        second as State<TimerState?>,
        third as MutableState<String>,
        fourth as MutableState<Boolean>
    )
    7 -> runMoodAdd(first as MoodDialog, second as MutableState<MoodKind>, third as ComposeView, fourth as MutableState<Boolean>)
    8 -> runResetValue(
        first as Animatable<Any?, AnimationVector>,
        second as State<Any?>,
        third as AnimationSpec<Any?>,
        fourth as MutableState<Boolean>
    )
    // The other ids' bodies need names the first commit lacks; they wait in src/pending (same path).
    else -> throw IllegalStateException("CoroutineTaskLambda id $id is not in the build")
}

private suspend fun runTimerCompletion(
    animatable: Animatable<Float, AnimationVector1D>,
    workTime: State<TimerState?>,
    title: MutableState<String>,
    visible: MutableState<Boolean>
): Any? {
    val current = workTime.value
    // In rest mode nothing changes: the title, the animation and the visible flag all keep their
    // values.
    if (current != null && current.timerType == TimerMode.rest) return Unit
    if (workTime.value != null) {
        val state = workTime.value
        // A finished timer logs the completion event and gets one title, while an unfinished one
        // gets the all-done text; the fade starts only after the title is set.
        title.value = if (state != null && state.isFinished) {
            AnalyticsHelper.logEvent("timerpomo_completed")
            AppResources.getStringRes(2131952439)
        } else {
            AppResources.getStringRes(R.string.all_habit_done_ok)
        }
        animatable.animateTo(0f, tween(834))
        // animateTo suspends until the 834 ms fade ends, so the view is hidden only after the
        // value reaches 0; if the animation is cancelled it throws and visible stays true.
        visible.value = false
    }
    return Unit
}

private suspend fun runMoodAdd(dialog: MoodDialog, selected: MutableState<MoodKind>, view: ComposeView, isSaving: MutableState<Boolean>): Any? {
    ClickFeedback.instance.play()
    // isSaving is true only while saveRecord suspends; a save that returns false just clears it
    // and skips the logging, the toast and the dialog.
    isSaving.value = true
    val saved = dialog.viewModel.saveRecord()
    isSaving.value = false
    if (saved) {
        val params = ParamMaps.singleParam("Mood", selected.value.name, "Mood_Add_Success", "name")
        val message = Helpers.concatChecked("Mood_Add_Success", "event: ", "Mood_Add_Success", "message", params)
        FirebaseCrashlytics.getInstance().a.b(message)
        Toast.makeText(view.context, view.context.getString(R.string.mood_add_success_toast), Toast.LENGTH_SHORT).show()
        // With the remote switch off, a default PromptConfig decides whether the follow-up dialog
        // opens; with it on, the config object is read from remote config.
        val promptConfig = if (!RemoteConfig.getBoolean("issue-923wj3lqy", "if_open", false)) {
            PromptConfig()
        } else {
            RemoteConfig.getObject(PromptConfig::class.java, "issue-923wj3lqy", "timing")
        }
        if (promptConfig.isNewMoodTracker) {
            BaseDialogFragment.show(MoodFollowUpDialog(), null, 7)
        }
    }
    return Unit
}

private suspend fun runResetValue(
    animatable: Animatable<Any?, AnimationVector>,
    target: State<Any?>,
    spec: AnimationSpec<Any?>,
    finished: MutableState<Boolean>
): Any? {
    // finished turns true only after animateTo returns, that is once the animation has run to its
    // end.
    animatable.animateTo(target.value, spec)
    finished.value = true
    return Unit
}

/** The coroutine lambdas that share one class: [kind] picks the body [runVariant] runs; [completion] is unused. */
class CoroutineTaskLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is handed over as the receiver, which none of ids 5, 7 and 8 reads, and the body's
     * result is dropped.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        runVariant(kind, scope, first, second, third, fourth)
    }
}
