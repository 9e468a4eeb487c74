@file:Suppress("ClassName")

package app.codec

/** TextStyle under its R8 name, as ContentLambda kind 16 casts the style it passes on. */
object O_2
