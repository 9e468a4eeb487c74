package Kb

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

// R8 names of kotlinx-coroutines' Channel.

/** Channel (R8 `e_2`). */
typealias e_2 = Channel<Any?>

/** SendChannel.trySend (R8 `c`). */
fun <E> SendChannel<E>.c(element: E) = trySend(element)
