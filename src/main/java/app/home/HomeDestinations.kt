package app.home

import androidx.compose.runtime.mutableStateOf

/** The home destinations by name. */
object HomeDestinations {
    /** No destination. */
    @JvmField
    val NONE: MainTab? = null
}

/** The home screen's navigation state: the destination to open next, null when none is pending. */
class HomeState {
    val pendingDestination = mutableStateOf<MainTab?>(null)
}
