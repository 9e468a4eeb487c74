@file:Suppress("ClassName")

package androidx.lifecycle

/** LifecycleOwner under its R8 name. */
typealias y_2 = LifecycleOwner
