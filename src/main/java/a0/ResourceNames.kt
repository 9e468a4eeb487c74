@file:Suppress("ClassName")

package a0

/** A resource that is closed when done. */
typealias g_2 = AutoCloseable
