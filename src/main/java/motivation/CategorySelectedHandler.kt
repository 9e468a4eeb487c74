/*
 * Reacts to a category chosen in the motivation dialog. It gives haptic feedback at once, then
 * hands the update to SetCategoryCoroutine, which is launched in the dialog view model's scope.
 */
package motivation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import life.enerjoy.alarm.main.library.motivation.MotivationCategoryDialog
import life.enerjoy.alarm.routine.data.configs.MotivationResourceConfig
import vibration.VibrationController

/**
 * Handles a category picked in the motivation category dialog.
 */
class CategorySelectedHandler(
    private val container: MotivationCategoryDialog
) : (MotivationResourceConfig.MotivationCategory) -> Unit {

    override fun invoke(category: MotivationResourceConfig.MotivationCategory) {
        VibrationController.performHapticFeedback()

        val viewModel = container.viewModel
        // The launch call returns immediately, and the work is cancelled if that view model is
        // cleared.
        viewModel.viewModelScope.launch(block = SetCategoryCoroutine(viewModel, category))
    }
}
