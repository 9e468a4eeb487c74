package app.home

import androidx.compose.runtime.mutableStateOf

/** A place the home screen navigates to: one of the bottom tabs. */
typealias HomeDestination = MainTab

/** The home destinations by name. */
object HomeDestinations {
    /** No destination. */
    @JvmField
    val NONE: HomeDestination? = null
}

/** The home screen's navigation state: the destination to open next, null when none is pending. */
class HomeState {
    val pendingDestination = mutableStateOf<HomeDestination?>(null)
}
