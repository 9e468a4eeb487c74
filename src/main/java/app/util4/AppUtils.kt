package app.util4

import androidx.navigation.NavController
import app.analytics3.EventBase
import app.analytics3.ThemeRegistry
import app.guide.GuideStorage
import app.guide2.GuideViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.theme.AppTextStyles
import coil.compose.AsyncImage
import life.enerjoy.alarm.routine.data.configs.DiscoverVideo

/** Shared helpers of the guide screens (add members as needed). */
object AppUtils {
    /**
     * Step [route] of the extend guide is done: the view model's event carries it, and the guide
     * goes on to the step after it in ThemeRegistry's order, which becomes the stored current step
     * (where the guide resumes). After the last step there is no route to open; the event is all.
     */
    @JvmStatic
    fun navigateToRoute(viewModel: GuideViewModel, navController: NavController, route: EventBase) {
        viewModel.eventLiveData.send(route)
        val next = ThemeRegistry.nextOf(route) ?: return
        GuideStorage.currentExtendRoute = next.name
        navController.navigate(next.name)
    }

    /** The question guide's back-icon page (ComposableFadeHandler kind 0), in its compiled call form: its button runs [onClick]. */
    @JvmStatic
    fun showBackIconButton(modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int) =
        app.guide.buttons.GuideButtons.GuideBackButton(modifier, onClick, composer, changed)

    /** One discover video of a list, in its compiled call form: its cover with the title under it. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun HabitItem(video: DiscoverVideo, composer: Composer, changed: Int) = composer.compose {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            AsyncImage(
                model = video.coverUrl,
                contentDescription = video.title,
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop,
            )
            Text(video.title, modifier = Modifier.padding(top = 6.dp), style = AppTextStyles.bold.copy(fontSize = 15.sp))
        }
    }
}
