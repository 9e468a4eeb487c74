@file:Suppress("ClassName")

package c4

import androidx.navigation.AnimBuilder

/** The enter animation. */
var AnimBuilder.a: Int
    get() = enter
    set(value) {
        enter = value
    }

/** The exit animation. */
var AnimBuilder.b: Int
    get() = exit
    set(value) {
        exit = value
    }
