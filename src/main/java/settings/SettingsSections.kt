package settings

/** A section of the settings page (the key of its rows). */
interface SettingsSection

/** The settings page's header row (a composable lambda; its content is not in the first commit). */
object SettingsHeader {
    @JvmField
    val content: Any = androidx.compose.runtime.internal.composableLambdaInstance(-2, false, { _: androidx.compose.runtime.Composer, _: Int -> })
}
