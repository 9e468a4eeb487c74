/*
 * A suspend lambda that runs one of five bodies, chosen by an integer mode: a two-step
 * scale/overlay animation, opening a habit item, an animation on an S.v_2 owner, a startup
 * sequence, or ending a press interaction. Each constructor fixes the mode and stores its
 * arguments in the untyped first, second and third slots, and invoke casts them back. The meaning
 * of flag depends on the mode.
 */
package app.animation

import analytics.AnalyticsHelper
import android.app.Activity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import app.core.ConsentListener
import app.core.InitAction
import app.gallery.Deferred2Task
import app.gallery.RoutineViewModel
import app.locale.LanguageManager
import app.startup.StartupTasks
import app.theme.Defaults
import app.util4.AppHelpers
import com.testsolution.ids.IDs
import config.RemoteConfig
import gdpr.consent.ConsentState
import gdpr.consent.GdprConsent
import habit.model.HabitItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Suspend block shared by several callers; [mode] selects which body runs
 * and how [first], [second] and [third] are read.
 */
class StartupCoroutine private constructor(
    private val mode: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Mode 3. The callback is kept in third and runs only at the end of a startup whose remote
     * flag comes back true.
     */
    constructor(callback: InitAction) : this(3, false, null, null, callback)

    /**
     * Mode 1. show becomes flag, which is passed to openItem and decides whether the progress
     * badge is shown.
     */
    constructor(
        viewModel: RoutineViewModel,
        item: HabitItemData,
        show: Boolean,
        activity: Activity,
    ) : this(1, show, viewModel, item, activity)

    /**
     * Mode 4. success decides whether the press ends as a Release (true) or a Cancel (false).
     */
    constructor(
        pressState: MutableState<PressInteraction.Press?>,
        success: Boolean,
        interactionSource: MutableInteractionSource?,
    ) : this(4, success, pressState, interactionSource, null)

    /**
     * Only modes 0 and 2 need this constructor. The slot types must match the casts in invoke, or
     * the cast fails when the lambda is invoked.
     */
    constructor(
        flag: Boolean,
        first: Any?,
        second: Any?,
        third: Any?,
        mode: Int,
    ) : this(mode, flag, first, second, third)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> runFade(
                first as Animatable<Float, AnimationVector1D>,
                second as Animatable<Float, AnimationVector1D>,
                third as MutableState<Float>,
            )
            1 -> runCard(first as RoutineViewModel, second as HabitItemData)
            2 -> runSwitch(first as S.v_2, second as AnimationSpec<Float>, third as K0.b)
            3 -> runStartup(scope)
            else -> runPressRelease(
                first as MutableState<PressInteraction.Press?>,
                second as MutableInteractionSource?,
            )
        }
    }

    private suspend fun runFade(
        scale: Animatable<Float, AnimationVector1D>,
        overlay: Animatable<Float, AnimationVector1D>,
        target: MutableState<Float>,
    ) {
        // When flag is false, no animation runs.
        if (!flag) return
        // If scale is not resting at 1, both values go back to their resting state using default
        // specs.
        if (scale.value != 1.0f) {
            scale.animateTo(1.0f)
            overlay.animateTo(0.0f)
            return
        }
        // tween(500, 100) lasts 500 ms after a 100 ms delay. animateTo suspends, so overlay starts
        // only after scale finishes, and target changes about 1200 ms after the start.
        scale.animateTo(0.0f, tween(500, 100, Defaults.easing))
        overlay.animateTo(1.0f, tween(500, 100, Defaults.easing))
        target.value = 3.0f
    }

    private suspend fun runCard(viewModel: RoutineViewModel, item: HabitItemData) {
        viewModel.openItem(item, flag, "homepage", true)
        if (flag) {
            // The second argument is whether habitItemState currently holds a value.
            viewModel.showProgressBadge(item, viewModel.habitItemState.value != null)
        }
    }

    private suspend fun runSwitch(owner: S.v_2, spec: AnimationSpec<Float>, extra: K0.b) {
        try {
            if (flag) {
                // Snapping to 0 restarts the animation from the beginning instead of from the
                // current value.
                owner.p.snapTo(0.0f)
            }
            owner.p.animateTo(1.0f, spec, block = S.t(extra, owner, 0))
        } finally {
            // Because it sits in finally, d(false) runs even when the animation is cancelled or
            // throws.
            owner.d(false)
        }
    }

    private suspend fun runStartup(scope: CoroutineScope) {
        // The IO task is started without waiting for it. The id and flag tasks then run at the
        // same time.
        scope.launch(Dispatchers.IO, block = StartupTasks.ioTask())
        val idDeferred = scope.async(block = Deferred2Task.idTask())
        val flagDeferred = scope.async(block = Deferred2Task.flagTask())
        val enabled: Boolean = flagDeferred.await()
        // A false flag skips all later steps, including the InitAction callback.
        if (!enabled) return
        if (RemoteConfig.initialized) {
            AnalyticsHelper.initialize()
        }
        // readyState is set whether or not RemoteConfig was initialized.
        RemoteConfig.readyState.set(true)
        AnalyticsHelper.setIdGod(idDeferred.await())
        IDs.instance.init(AppHelpers.application())
        RemoteConfig.waitWhileActive()
        LanguageManager.reportDeviceLanguage()
        AnalyticsHelper.setConsent(GdprConsent.state == ConsentState.ACCEPTED)
        // The current consent is pushed first, and the listener is added for later changes.
        GdprConsent.addListener(ConsentListener(3))
        (third as InitAction).invoke()
    }

    private suspend fun runPressRelease(
        pressState: MutableState<PressInteraction.Press?>,
        interactionSource: MutableInteractionSource?,
    ) {
        val press = pressState.value
        if (press != null) {
            val interaction = if (flag) PressInteraction.Release(press) else PressInteraction.Cancel(press)
            interactionSource?.emit(interaction)
            // Clearing the state means a second run emits nothing.
            pressState.value = null
        }
    }
}
