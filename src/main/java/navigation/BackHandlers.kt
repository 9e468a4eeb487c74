package navigation

import androidx.compose.runtime.Composer

/** BackHandler in its compiled form (D8.FragmentHelpers.backHandler): changed flags, defaults mask, [onBack], composer, enabled. */
object BackHandlers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun handle(changed: Int, defaults: Int, onBack: Function0<*>, composer: Composer, enabled: Boolean) =
        D8.FragmentHelpers.backHandler(changed, defaults, onBack as () -> Unit, composer, enabled)
}
