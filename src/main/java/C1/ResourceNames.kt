@file:Suppress("ClassName")

package C1

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.compose

/** StringResources (R8 bag). */
object a_2 {
    @JvmStatic
    fun O(id: Int, composer: Composer): String = composer.compose { stringResource(id) }

    @JvmStatic
    fun P(id: Int, formatArgs: Array<Any>, composer: Composer): String = composer.compose { stringResource(id, *formatArgs) }
}
