package app.resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import app.guide.pages.GuidePage

/**
 * The question guide's image page in the compiled call form FadeComposableLambda uses (kind 20). Its
 * layout exists nowhere in the first commit: a page whose button runs [onClick].
 */
@Suppress("UNUSED_PARAMETER")
object ImageResources {
    @JvmStatic
    fun ImageButton(modifier: Modifier?, image: Any?, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { GuidePage(modifier, "", onClick) }
}
