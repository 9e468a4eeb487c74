@file:Suppress("ClassName")

package app.ui.lambdas

/** Material3 Text under its R8 name (see j0.z1_2). */
typealias z1_2 = j0.z1_2
