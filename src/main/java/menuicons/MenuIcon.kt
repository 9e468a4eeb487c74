package menuicons

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.drawable.toBitmap
import app.compose.compose
import contextmenu.CustomMenuItem

/**
 * A context-menu entry's icon ([kind] 5: an app item's icon resource, 6: a drawable, 7: a remote
 * action's icon), as a composable lambda.
 */
class MenuIcon(private val source: Any, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.compose {
            when (kind) {
                5 -> Image(painterResource((source as CustomMenuItem).iconRes), null)
                6 -> Image((source as Drawable).toBitmap().asImageBitmap(), null)
                else -> {
                    val drawable = (source as RemoteAction).icon.loadDrawable(androidx.compose.ui.platform.LocalContext.current)
                    if (drawable != null) Image(drawable.toBitmap().asImageBitmap(), null)
                }
            }
        }
    }
}
