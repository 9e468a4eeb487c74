@file:Suppress("ClassName")

package C1

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.compose

/** String resources read in the compiled composables. */
object ComposeStrings {
    @JvmStatic
    fun string(id: Int, composer: Composer): String = composer.compose { stringResource(id) }

    @JvmStatic
    fun string(id: Int, formatArgs: Array<Any>, composer: Composer): String = composer.compose { stringResource(id, *formatArgs) }
}
