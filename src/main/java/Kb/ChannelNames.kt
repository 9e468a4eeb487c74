package Kb

import kotlinx.coroutines.channels.SendChannel

// R8 names of kotlinx-coroutines' Channel.

/** SendChannel.trySend (R8 `c`). */
fun <E> SendChannel<E>.c(element: E) = trySend(element)
