package actions

import kotlinx.coroutines.CoroutineScope

/** An effect that runs [action] once when it starts (kind 2: the AI reply's status icon came in; [completion] unused). */
class ActionEffect(
    private val action: Function0<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action()
    }
}
