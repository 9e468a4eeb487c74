package app.resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.compose

/** String resources read in compiled composables. */
object StringResources {
    /**
     * The string [resId] read inside the replace group [groupKey] (the compiled when-branch
     * group); [composer] is passed twice by the compiled call and [flag] is unused.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun groupedString(composer: Composer, groupKey: Int, resId: Int, sameComposer: Composer, flag: Boolean): String {
        composer.startReplaceGroup(groupKey)
        val text = composer.compose { stringResource(resId) }
        composer.endReplaceGroup()
        return text
    }
}
