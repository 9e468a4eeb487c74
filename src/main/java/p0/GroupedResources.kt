@file:Suppress("ClassName")

package p0

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.compose

/** An R8 bag of outlined compiled-Compose helpers. */
object c_2 {
    /** stringResource([id]) inside a replace group with [key] (as the compiler emits it around a branch). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun h(composer: Composer, key: Int, id: Int, sameComposer: Composer, unused: Boolean): String {
        composer.startReplaceGroup(key)
        val text = composer.compose { stringResource(id) }
        composer.endReplaceGroup()
        return text
    }
}
