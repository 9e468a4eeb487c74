@file:Suppress("ClassName")

package r4

/** A library value that MultiStepCoroutine kind 23 hands to its block (no caller in the build). */
interface r_2
