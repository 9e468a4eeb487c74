package navstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** The view model a back stack entry keeps its SavedStateHandle in. */
class HandlesViewModel(val handle: SavedStateHandle) : ViewModel()
