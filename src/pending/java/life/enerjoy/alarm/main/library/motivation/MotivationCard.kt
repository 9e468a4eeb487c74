/*
 * Shows motivation content in a full-width rounded card with a soft colored shadow. The card takes
 * its state from the view model's state flow and passes that state, the same view model and three
 * action callbacks to MotivationCardContent.
 */
package life.enerjoy.alarm.main.library.motivation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import life.enerjoy.ui.platform.moduleViewModel
import shadow.coloredShadow
import viewmodel.MotivationViewModel

@Composable
fun MotivationCard(
    modifier: Modifier = Modifier,
    // View model scoped to the "Motivation" module store
    viewModel: MotivationViewModel = moduleViewModel("Motivation"),
    onAction1: () -> Unit = {},
    onAction2: () -> Unit = {},
    onAction3: () -> Unit = {},
) {
    // collectAsState recomposes the card whenever the flow emits a new state.
    val motivationState by viewModel.motivationCardState.collectAsState()

    // fillMaxWidth and coloredShadow come after padding, so they act on the area inset 16dp on
    // each side.
    Card(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .coloredShadow(
                color = Color(0x4CBEB5D6),
                alpha = 0.1f,
                shadowRadius = 12.dp,
                offsetY = 3.dp,
            ),
        shape = RoundedCornerShape(20.dp),
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The action callbacks default to empty lambdas, so any action the caller doesn't
            // supply does nothing.
            MotivationCardContent(
                onAction1 = onAction1,
                motivationCardState = motivationState,
                viewModel = viewModel,
                onAction2 = onAction2,
                onAction3 = onAction3,
            )
        }
    }
}
