package ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pointer.PointerTarget

/** The state of a gesture in progress, as its reactions read it. */
interface GestureController

/** Runs [target]'s reaction of [kind] to the gesture of [controller], as a launched block. */
class DispatchingCallbackHelper(
    val target: PointerTarget,
    val controller: GestureController,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = target.handle(controller, kind)
}
