/*
 * Packs one of several composable contents, plus one pointer handler, into a single two-argument
 * function object selected by kind. Each constructor either fixes a kind or takes one, and stores
 * its arguments in the four untyped slots target, first, second and third, sometimes in a
 * different order from its parameter list. invoke reads the slots back with casts that must mirror
 * that layout, adds the shared enabled flag and calls the matching composable or handler. For
 * every kind except 1, the first invoke argument must be the current Composer.
 */
package app.actions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.challenge.ChallengeBadgeFragment
import app.util6.AppHelpers
import app.discover.AddEditListContentData
import app.core2.ComposeRuntime
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.coroutines.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope
import base.BaseComposeDialog
import app.delete.DrinkDeleteFragment
import app.editing.EditListComposables
import app.mood.ChipStyle
import androidx.compose.ui.input.pointer.PointerInputChange
import app.routine.misc.PositionCallback
import motivation.MotivationTheme
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import life.enerjoy.alarm.main.library.audio.player.AudioTimerDialog
import life.enerjoy.alarm.main.library.motivation.MotivationThemeDialog
import life.enerjoy.alarm.schedule.edit.EditGoalDialog
import app.alarm.edit.HabitEditViewModel

/**
 * The four slots carry no type of their own, so an argument stored in the wrong slot is only
 * caught when invoke casts it.
 */
class DialogContentLambda private constructor(
    val kind: Int,
    val enabled: Boolean,
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Kind 2 puts the data in target and the modifier in first, the reverse of the parameter
     * order, which branch 2 reads back the same way.
     */
    constructor(
        modifier: Modifier,
        data: AddEditListContentData,
        enabled: Boolean,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        flags: Int
    ) : this(
        2,
        enabled,
        data,
        modifier,
        onPrimaryAction,
        onSecondaryAction
    )

    /**
     * Kind 1 is the only layout used for pointer input rather than composition: the callback,
     * scope, animatable and state are read back when invoke receives a pointer change and an
     * offset.
     */
    constructor(
        callback: PositionCallback,
        scope: CoroutineScope,
        enabled: Boolean,
        animatable: Animatable<Float, AnimationVector1D>,
        state: MutableState<Any?>
    ) : this(
        1,
        enabled,
        callback,
        scope,
        animatable,
        state
    )

    /**
     * The caller supplies the kind, so this constructor serves several branches; whatever lands in
     * target must be of the type the chosen branch casts it to, for example a HabitEditViewModel
     * for kind 0.
     */
    constructor(
        dialog: BaseComposeDialog,
        modifier: Modifier,
        second: Any?,
        third: Any?,
        enabled: Boolean,
        flags: Int,
        kind: Int
    ) : this(
        kind,
        enabled,
        dialog,
        modifier,
        second,
        third
    )

    /**
     * Same slot layout as the previous constructor, except that third holds a ComposableLambda,
     * which branch 0 reads as its content argument.
     */
    constructor(
        dialog: BaseComposeDialog,
        modifier: Modifier,
        second: Any?,
        enabled: Boolean,
        content: androidx.compose.runtime.internal.ComposableLambda,
        flags: Int,
        kind: Int
    ) : this(
        kind,
        enabled,
        dialog,
        modifier,
        second,
        content
    )

    /**
     * Kind 6 shuffles the arguments: text goes to target, the microphone handler to first and the
     * photo/video handler to second, and branch 6 restores the original order for entryBar.
     */
    constructor(
        onPhotoVideoPress: () -> Unit,
        text: String,
        onMicrophonePress: (String) -> Unit,
        onWordsPress: (String) -> Unit,
        enabled: Boolean,
        flags: Int
    ) : this(
        6,
        enabled,
        text,
        onMicrophonePress,
        onPhotoVideoPress,
        onWordsPress
    )

    /**
     * Kind 4 stores onClick in second and the label in third, the reverse of the parameter order.
     */
    constructor(
        dialog: AudioTimerDialog,
        modifier: Modifier,
        label: String,
        enabled: Boolean,
        onClick: () -> Unit,
        flags: Int
    ) : this(
        4,
        enabled,
        dialog,
        modifier,
        onClick,
        label
    )

    /**
     * Kind 8 stores onCenter in first and onLeading in second; branch 8 undoes the swap so
     * renderActionBar gets leading, center, enabled, trailing.
     */
    constructor(
        dialog: EditGoalDialog,
        onLeading: () -> Unit,
        onCenter: () -> Unit,
        enabled: Boolean,
        onTrailing: () -> Unit,
        flags: Int
    ) : this(
        8,
        enabled,
        dialog,
        onCenter,
        onLeading,
        onTrailing
    )

    /**
     * Kind 5 needs no host object: the click handler takes the target slot, and the chip row is
     * drawn by a static helper.
     */
    constructor(
        enabled: Boolean,
        onClick: (String) -> Unit,
        onRemove: (String) -> Unit,
        text: String,
        style: ChipStyle,
        flags: Int
    ) : this(
        5,
        enabled,
        onClick,
        onRemove,
        text,
        style
    )

    /**
     * Returns Unit in every branch. Only kind 1 reads params1; every other branch passes a fixed
     * value through updateChangedFlags as the changed flags.
     */
    override fun invoke(params0: Any?, params1: Any?): Any? {
        return when (kind) {

            // Kinds 0, 3 and 7 have no constructor of their own and are reached only through the
            // two constructors that take kind as a parameter.
            0 -> {
                val viewModel = target as HabitEditViewModel
                val modifier = first as Modifier
                val onClick = second as () -> Unit
                val content = third as ComposableLambda
                val composer = params0 as Composer

                viewModel.editContent(modifier, onClick, enabled, content, composer, ComposeRuntime.updateChangedFlags(3457))
                Unit
            }

            1 -> {
                val callback = target as PositionCallback
                val scope = first as CoroutineScope
                val animatable = second as Animatable<Float, AnimationVector1D>
                val state = third as MutableState<Any?>

                // Here the caller passes the pointer change and a Float offset instead of a
                // Composer.
                val pointer = params0 as PointerInputChange
                val offset = params1 as Float

                // The position pair is recorded synchronously on each call, and only the animation
                // work after it is handed to a coroutine.
                callback.addPoint(pointer.position, pointer.previousPosition)
                // launch returns at once, so invoke does not wait for the animation, and calls in
                // quick succession each start their own coroutine in the same scope with that
                // call's offset.
                CoroutineBuilders.launch(scope, null, null, ChallengeManager(enabled, animatable, offset, state, null), 3)
                Unit
            }

            2 -> {
                val modifier = first as Modifier
                val data = target as AddEditListContentData
                val onPrimaryAction = second as () -> Unit
                val onSecondaryAction = third as () -> Unit
                val composer = params0 as Composer

                EditListComposables.habitItem(
                    modifier,
                    data,
                    enabled,
                    onPrimaryAction,
                    onSecondaryAction,
                    composer,
                    ComposeRuntime.updateChangedFlags(27649)
                )
                Unit
            }

            3 -> {
                val fragment = target as ChallengeBadgeFragment
                val modifier = first as Modifier
                val label = second as String
                val detail = third as String
                val composer = params0 as Composer

                fragment.renderBadgeIcon(modifier, label, detail, enabled, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            4 -> {
                val dialog = target as AudioTimerDialog
                val modifier = first as Modifier
                val label = third as String
                val onClick = second as () -> Unit
                val composer = params0 as Composer

                dialog.timerContent(modifier, label, enabled, onClick, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            5 -> {
                val onClick = target as (String) -> Unit
                val onRemove = first as (String) -> Unit
                val text = second as String
                val style = third as ChipStyle
                val composer = params0 as Composer

                AppHelpers.chipRow(enabled, onClick, onRemove, text, style, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            6 -> {
                val onPhotoVideoPress = second as () -> Unit
                val text = target as String
                val onMicrophonePress = first as (String) -> Unit
                val onWordsPress = third as (String) -> Unit
                val composer = params0 as Composer

                entryBar(
                    onPhotoVideoPress,
                    text,
                    onMicrophonePress,
                    onWordsPress,
                    enabled,
                    composer,
                    ComposeRuntime.updateChangedFlags(1)
                )
                Unit
            }

            7 -> {
                val dialog = target as MotivationThemeDialog
                val modifier = first as Modifier
                val theme = second as MotivationTheme
                val onSelect = third as (String) -> Unit
                val composer = params0 as Composer

                dialog.ThemeOption(modifier, theme, enabled, onSelect, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            8 -> {
                val dialog = target as EditGoalDialog
                val onLeading = second as () -> Unit
                val onCenter = first as () -> Unit
                val onTrailing = third as () -> Unit
                val composer = params0 as Composer

                dialog.renderActionBar(onLeading, onCenter, enabled, onTrailing, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            else -> {
                // Any kind not matched above, including values outside 0 to 8 passed through the
                // generic constructors, ends up here and must carry a DrinkDeleteFragment in
                // target.
                val fragment = target as DrinkDeleteFragment
                val modifier = first as Modifier
                val onFirstAction = second as () -> Unit
                val onSecondAction = third as () -> Unit
                val composer = params0 as Composer

                fragment.dialogContent(
                    modifier,
                    onFirstAction,
                    onSecondAction,
                    enabled,
                    composer,
                    ComposeRuntime.updateChangedFlags(1)
                )
                Unit
            }
        }
    }
}
