package g4

import androidx.lifecycle.ViewModel

/** Holder of a screen's view model type (RoomQueryLambda kind 7 builds a fresh one per initializer call). */
object ScreenHost {
    class ScreenViewModel : ViewModel()
}

/** Whether navigation logs its transitions (navigation logs only in debug builds; R8 `n`). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")
fun androidx.navigation.compose.DialogNavigator.Companion.n(): Boolean = debug.DebugFlags.enabled
