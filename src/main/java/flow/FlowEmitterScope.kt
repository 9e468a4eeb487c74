package flow

import kotlinx.coroutines.channels.SendChannel

/** The channel a LiveData-to-Flow observer hands each value to (LiveData.asFlow's callbackFlow scope). */
typealias FlowEmitterScope<E> = SendChannel<E>

/** Hands [value] on without suspending (SendChannel.trySend), as the observer callback must. */
fun <E> SendChannel<E>.emit(value: E) = trySend(value)
