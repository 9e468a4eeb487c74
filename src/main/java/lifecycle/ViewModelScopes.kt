package lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** androidx.lifecycle's ViewModel scope under the short name the compiled code calls it by. */
@Suppress("FunctionName")
object ViewModelScopes {
    /** The coroutine scope tied to [viewModel] (cancelled when it is cleared). */
    @JvmStatic
    fun l(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
