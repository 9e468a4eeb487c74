@file:Suppress("ClassName")

package Nb

/** A scope coroutine (R8 `q_2`): emissions made inside one count as made by its parent. */
abstract class q_2 : kotlinx.coroutines.Job
