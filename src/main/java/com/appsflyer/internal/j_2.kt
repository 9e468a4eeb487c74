package com.appsflyer.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** R8-merged static helpers (not an AppsFlyer API; the package was reused by the shrinker). */
@Suppress("ClassName")
object j_2 {
    /** The app's system service [name]; [message] is the failure of a missing one (getSystemService's null check). */
    @JvmStatic
    fun i(name: String, message: String): Any = app.context.AppContext.get().getSystemService(name) ?: throw NullPointerException(message)

    /** A new MutableIntState holding [value], stored as the composer's current remembered value. */
    @JvmStatic
    fun u(value: Int, composer: Composer): MutableIntState =
        mutableIntStateOf(value).also { composer.updateRememberedValue(it) }

    /**
     * The exception of a when without a matching branch in a composable: the branch's replace group
     * [key] is opened and closed first so the composition stays balanced (R8 `s`).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun s(composer: Composer, key: Int, flag: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
