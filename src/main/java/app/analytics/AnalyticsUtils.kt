package app.analytics

import androidx.compose.runtime.Composer
import app.compose.compose

/** String reads of the compiled composables that sit in their own replace group. */
object AnalyticsUtils {
    /**
     * The string [resId] read inside the replaceable group [groupKey] (the compiled when-branch
     * group); the compiled call passes the composer twice, [flag] is unused.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "DEPRECATION")
    fun stringResourceInGroup(composer: Composer, groupKey: Int, resId: Int, sameComposer: Composer, flag: Boolean): String {
        composer.startReplaceableGroup(groupKey)
        val text = composer.compose { androidx.compose.ui.res.stringResource(resId) }
        composer.endReplaceableGroup()
        return text
    }

    /** The text [prefix] [first] [middle] [second] [suffix], as a two-field toString writes it. */
    @JvmStatic
    fun formatPair(first: Int, second: Int, prefix: String, middle: String, suffix: String): String =
        prefix + first + middle + second + suffix
}
