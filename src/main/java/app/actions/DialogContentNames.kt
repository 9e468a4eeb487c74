package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.alarm.edit.HabitEditViewModel
import app.challenge.ChallengeBadgeFragment
import app.compose.compose
import androidx.compose.runtime.MutableState
import app.delete.DrinkDeleteFragment
import app.mood.ChipStyle
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.main.library.audio.player.AudioTimerDialog
import life.enerjoy.alarm.main.library.motivation.MotivationThemeDialog
import life.enerjoy.alarm.schedule.edit.EditGoalDialog
import motivation.MotivationTheme

// DialogContentLambda's branches re-run composables in their compiled call form (composer and
// changed flags last). Each call below runs the screen's own composable on that composer.

/** A tappable slot ([enabled] allows the tap) showing [content]. */
fun HabitEditViewModel.editContent(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    content: androidx.compose.runtime.internal.ComposableLambda,
    composer: Composer,
    changed: Int,
) = composer.compose {
    @Suppress("UNCHECKED_CAST")
    val slot = content as @Composable () -> Unit
    Box(modifier = modifier.clickable(enabled = enabled) { onClick() }) { slot() }
}

/**
 * Kind 1's drag step: while [enabled], the offset moves by [offset] at once and [state] holds the
 * new offset.
 */
@Suppress("UNUSED_PARAMETER")
fun ChallengeManager(
    enabled: Boolean,
    animatable: Animatable<Float, AnimationVector1D>,
    offset: Float,
    state: MutableState<Any?>,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    if (enabled) {
        animatable.snapTo(animatable.value + offset)
        state.value = animatable.value
    }
}

fun ChallengeBadgeFragment.renderBadgeIcon(
    modifier: Modifier, imageUrl: String, emoji: String, locked: Boolean, composer: Composer, changed: Int,
) = composer.compose { renderBadgeIcon(modifier, imageUrl, emoji, locked) }

/** A timer option row: [label], highlighted while [selected]. */
fun AudioTimerDialog.timerContent(
    modifier: Modifier, label: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int,
) = composer.compose { TimerOptionCard(modifier, label, selected, onClick) }

/** A removable chip with [text]: tapping it calls [onClick], its × (shown while [enabled]) [onRemove]. */
fun app.util6.AppHelpers.chipRow(
    enabled: Boolean,
    onClick: (String) -> Unit,
    onRemove: (String) -> Unit,
    text: String,
    style: ChipStyle,
    composer: Composer,
    changed: Int,
) = composer.compose {
    Row(
        modifier = Modifier
            .background(style.background, RoundedCornerShape(16.dp))
            .clickable { onClick(text) }
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, color = style.content, fontSize = 14.sp)
        if (enabled) {
            Text(
                text = "×",
                modifier = Modifier.padding(start = 6.dp).clickable { onRemove(text) },
                color = style.content,
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * An entry bar: [text] and three actions, photo/video, microphone and words (the last two get the
 * text); the actions answer only while [enabled].
 */
fun entryBar(
    onPhotoVideoPress: () -> Unit,
    text: String,
    onMicrophonePress: (String) -> Unit,
    onWordsPress: (String) -> Unit,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
) = composer.compose {
    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = text, modifier = Modifier.weight(1f), color = Color(0xFF1C1C28), fontSize = 15.sp)
        Text(text = "\uD83D\uDCF7", modifier = Modifier.padding(6.dp).clickable(enabled) { onPhotoVideoPress() })
        Text(text = "\uD83C\uDFA4", modifier = Modifier.padding(6.dp).clickable(enabled) { onMicrophonePress(text) })
        Text(text = "Aa", modifier = Modifier.padding(6.dp).clickable(enabled) { onWordsPress(text) })
    }
}

fun MotivationThemeDialog.ThemeOption(
    modifier: Modifier, theme: MotivationTheme, selected: Boolean, onSelect: (String) -> Unit, composer: Composer, changed: Int,
) = composer.compose {
    @Suppress("UNCHECKED_CAST")
    ThemeOption(modifier, theme, selected, onSelect as (MotivationTheme) -> Unit)
}

/** The goal sheet: [isSaving] tells whether a save runs, [inGuide] whether it is shown in the guide. */
fun EditGoalDialog.renderActionBar(
    isSaving: () -> Unit, onSaved: () -> Unit, inGuide: Boolean, onDismiss: () -> Unit, composer: Composer, changed: Int,
) = composer.compose {
    @Suppress("UNCHECKED_CAST")
    EditGoalSheet(isSaving as () -> Boolean, onSaved, inGuide, onDismiss)
}

/** The delete sheet: delete, cancel, and [isLoading] while the deletion runs. */
fun DrinkDeleteFragment.dialogContent(
    modifier: Modifier, onDelete: () -> Unit, onCancel: () -> Unit, isLoading: Boolean, composer: Composer, changed: Int,
) = composer.compose { deleteDialog(modifier, onDelete, onCancel, isLoading) }
