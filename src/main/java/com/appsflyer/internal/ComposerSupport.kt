package com.appsflyer.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** Static helpers of the compiled composables (not an AppsFlyer API; the package was reused by the shrinker). */
object ComposerSupport {
    /** A new MutableIntState holding [value], stored as the composer's current remembered value. */
    @JvmStatic
    fun storeIntState(value: Int, composer: Composer): MutableIntState =
        mutableIntStateOf(value).also { composer.updateRememberedValue(it) }

    /**
     * The exception of a when without a matching branch in a composable: the branch's replace group
     * [key] is opened and closed first so the composition stays balanced.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun noWhenBranchMatched(composer: Composer, key: Int, flag: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
