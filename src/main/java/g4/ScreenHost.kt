package g4

import androidx.lifecycle.ViewModel

/** Holder of a screen's view model type (RoomQueryLambda kind 7 builds a fresh one per initializer call). */
object ScreenHost {
    class ScreenViewModel : ViewModel()
}
