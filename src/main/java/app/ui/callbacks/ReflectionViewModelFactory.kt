/*
 * Lets a ViewModelProvider build a ReflectionViewModel from its TextContent and id; the cast is
 * unchecked, so it must only be requested for ReflectionViewModel.
 */
package app.ui.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import life.enerjoy.alarm.routine.data.configs.TextContent

class ReflectionViewModelFactory(
    private val textContent: TextContent,
    private val id: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ReflectionViewModel(textContent, id) as T
    }
}
