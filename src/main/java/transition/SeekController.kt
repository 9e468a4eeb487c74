package transition

import androidx.navigation.NavBackStackEntry

/** Seeks a back transition: the fraction of the way back to [entry]. */
fun interface SeekController {
    suspend fun seekTo(fraction: Float, entry: NavBackStackEntry)
}
