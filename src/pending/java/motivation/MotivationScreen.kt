/*
 * Draws the motivation card. The view model's theme state is collected and passed, with the back,
 * share and next callbacks, to ScreenContentLambda2, which DrawBackground renders in a full-width
 * shape with 16 dp side padding and 20 percent rounded corners.
 */
package motivation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.barcode.DrawBackground
import app.ui.callbacks.ScreenContentLambda2
import scope.AppScopes

/**
 * Motivation screen showing the current theme in a rounded card.
 */
@Composable
fun MotivationScreen(
    modifier: Modifier,
    viewModel: MotivationViewModel = run {
        // View model kept in the shared "Motivation" store owner
        val owner = AppScopes.forName("Motivation")
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on Unit, so preference initialization starts once when this default enters
        // composition, not on each recomposition.
        LaunchedEffect(Unit) {
            MotivationPreferencesRepository.initialize(lifecycleOwner)
        }
        androidx.lifecycle.viewmodel.compose.viewModel<MotivationViewModel>(viewModelStoreOwner = owner)
    },
    onBack: () -> Unit,
    onShare: () -> Unit,
    onNext: () -> Unit,
) {
    // collectAsState turns the flow into Compose State, so a new theme triggers recomposition
    // wherever that state is read.
    val currentTheme = viewModel.themeState.collectAsState()

    val color = j0.u.a.current.d()
    DrawBackground(
        modifier.padding(horizontal = 16.dp).fillMaxWidth(1.0f),
        RoundedCornerShape(20),
        color,
        j0.u.a(color),
        1,
        ScreenContentLambda2(onBack, viewModel, onShare, onNext, currentTheme)
    )
}
