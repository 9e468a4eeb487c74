package scaling

import routine.configs.RoutineDataStore

/** Sizes of the habit wheel, drawn for a 375 dp wide screen and scaled to the real width. */
object Scaling {
    /** [value] dp of the 375 dp design scaled to a screen [screenWidth] dp wide. */
    @JvmStatic
    fun scaled(value: Float, screenWidth: Float): Float = value * screenWidth / 375f

    /** The app's text for a habit name key, or null when the app has none. */
    @JvmStatic
    fun localizedName(nameKey: String): String? = RoutineDataStore.getLocalizedName(nameKey).ifEmpty { null }
}
