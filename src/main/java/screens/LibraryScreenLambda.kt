package screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import app.audio.MainScreen
import app.compose.compose
import app.audio.AudioPlayerViewModel

/**
 * The Library tab's content ([kind] 1): the library screen (app.audio.MainScreen: tools, audio,
 * workouts and the mini player of [libraryState]), with the activity's main-tab model. Its cards
 * open fragment destinations of the activity's graph, so it gets the hosting fragment's
 * controller ([navController] is the tab graph's).
 */
class LibraryScreenLambda(
    val navController: androidx.navigation.NavHostController?,
    val libraryState: AudioPlayerViewModel?,
    val homeState: app.home.HomeState?,
    val navigate: Function1<*, *>?,
    val kind: Int,
) : Function4<Any?, Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) = composer.compose {
        val host = LocalView.current.findFragment<Fragment>()
        MainScreen(
            navController = host.findNavController() as androidx.navigation.NavHostController,
            audioViewModel = libraryState!!,
            mainTabViewModel = viewModel(host.requireActivity()),
            onButtonClick = navigate as ((String) -> Unit)?,
        )
    }
}
