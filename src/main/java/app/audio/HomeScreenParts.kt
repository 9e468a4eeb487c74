package app.audio

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.promotion.PromotionManager
import app.promotion.Scene
import app.ui.theme.AppTextStyles
import home.HomeViewModel as MainHomeViewModel
import kotlinx.coroutines.flow.StateFlow
import life.enerjoy.alarm.R
import ui.noRippleClickable

// The parts of the home (explore) screen that MainScreen calls under the names it uses.

/** The explore cards (HomeItem and PromotionBanner values), in the configured order. */
@Suppress("UNCHECKED_CAST")
val PlayerViewModel.homeItems: StateFlow<List<Any>>
    get() = playingState as StateFlow<List<Any>>

/** The shortcuts (IconSpec values) of the cards that are present. */
@Suppress("UNCHECKED_CAST")
val PlayerViewModel.shortcuts: StateFlow<List<Any>>
    get() = pauseState as StateFlow<List<Any>>

/** The home screen was shown: the main screen is ready for deep links and popups. */
fun reportHomeShown() {
    MainHomeViewModel.isHomeReady = true
}

/** The home mini player's timer icon (ComposeHelper.AudioMiniPlayer's onTimedEndClick): opens the audio sleep timer. */
fun openPlayer(navController: NavController) {
    app.dialog.BaseDialogFragment.show(life.enerjoy.alarm.main.library.audio.player.AudioTimerDialog())
}

/** The title that fades in over the home list once it is scrolled. */
@Composable
fun HomeTopTitle() {
    Text(
        text = stringResource(R.string.home_top_title),
        color = Color(22, 22, 26),
        style = AppTextStyles.body.copy(fontSize = 17.sp),
    )
}

/** The configuration name of an explore card, as the VIP config lists it. */
fun homeCardName(item: Any): String = when (item) {
    is FixedCard -> item.name
    is HydrationCard -> "HydrationTracker"
    is ReflectionCard -> "Reflection"
    is MeditationCard -> "Meditation"
    is WorkoutCard -> "Workout"
    is SoundScapeCard -> "Soundscape"
    is PromotionBanner -> "Promotion_Banner"
    is PrintableCard -> "Printable_Routine"
    else -> item.javaClass.simpleName
}

private fun homeCardTitle(name: String): Int = when (name) {
    "MoodTracker" -> R.string.home_card_mood
    "Motivation" -> R.string.home_card_motivation
    "HydrationTracker" -> R.string.home_card_hydration
    "Reflection" -> R.string.home_card_reflection
    "Meditation" -> R.string.home_card_meditation
    "Workout" -> R.string.home_card_workout
    "Soundscape" -> R.string.home_card_soundscape
    "Promotion_Banner" -> R.string.home_card_promotion
    else -> R.string.home_card_printable
}

/**
 * The home list: the banner header, the shortcut row, then one card per explore item. A tap on a
 * shortcut or a card calls onButtonClick with the card's configuration name.
 */
fun LazyListScope.homeContent(
    navController: NavController,
    homeItems: List<Any>,
    shortcuts: List<Any>,
    onButtonClick: ((String) -> Unit)?,
    audioViewModel: AudioPlayerViewModel,
    context: Context,
) {
    item {
        HeaderContent(Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }
    val shortcutItems = shortcuts.filterIsInstance<IconSpec>()
    if (shortcutItems.isNotEmpty()) {
        item {
            SortingRow(Modifier.padding(vertical = 8.dp), shortcutItems) {
                onButtonClick?.invoke(it.javaClass.simpleName)
                app.home.ShortcutHandler(navController, 3).invoke(it)
            }
        }
    }
    items(homeItems) { card ->
        val name = homeCardName(card)
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .fillMaxWidth()
                .height(88.dp)
                .background(Color(0xFFF3F3F7), RoundedCornerShape(16.dp))
                .noRippleClickable { onButtonClick?.invoke(name); openCard(navController, card) }
                .padding(16.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text = stringResource(homeCardTitle(name)),
                color = Color(22, 22, 26),
                style = AppTextStyles.body.copy(fontSize = 16.sp),
            )
        }
    }
}

/**
 * A tap on an explore card runs the first commit's handler of that card: the mood tracker
 * (DefaultProvider 9), motivation (MotivationClickAction 0), hydration (ReflectionSupplier 26),
 * reflection (ReflectionClickTracker), and the meditation, workout and soundscape details
 * (LibraryItemOpener 0, 1, 2).
 */
private fun openCard(navController: NavController, card: Any) {
    when (card) {
        FixedCard.MOOD -> app.ui.lambdas.DefaultProvider(9).invoke()
        FixedCard.MOTIVATION -> MotivationClickAction(navController, 0).invoke()
        is HydrationCard -> app.ui.callbacks.ReflectionSupplier(26).invoke()
        is ReflectionCard -> ReflectionClickTracker.invoke()
        is MeditationCard -> LibraryItemOpener(navController, 0).invoke(card.meditation)
        is WorkoutCard -> LibraryItemOpener(navController, 1).invoke(card.workout)
        is SoundScapeCard -> LibraryItemOpener(navController, 2).invoke(card.soundscape)
    }
}

/** The cross-promotion banner page: the first promoted app; a tap opens its link. */
@Composable
fun PromotionBannerPage() {
    val product = PromotionManager.getPromotionProducts().firstOrNull() ?: return
    val context = androidx.compose.ui.platform.LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF5B6CFF), RoundedCornerShape(16.dp))
            .noRippleClickable {
                PromotionManager.recordSceneShown(Scene.LibraryBanner)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(PromotionManager.buildDeepLink(product, Scene.LibraryBanner)))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            },
        contentAlignment = Alignment.Center,
    ) {
        Text(text = product.name, color = Color.White, style = AppTextStyles.body.copy(fontSize = 18.sp))
    }
}
