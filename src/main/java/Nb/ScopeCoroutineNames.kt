@file:Suppress("ClassName")

package Nb

/** A scope coroutine: emissions made inside one count as made by its parent. */
abstract class ScopeCoroutine : kotlinx.coroutines.Job
