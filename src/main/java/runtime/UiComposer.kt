@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import app.compose.compose
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/*
 * Readable stand-in names of the Compose runtime in the lowered composables of
 * alarm.schedule.edit.ContentLambda; each maps to the real Compose runtime API.
 */

object Composables {
    /** Sets [value] on the current layout node through [setter] when it is new or differs (Updater.set). */
    @JvmStatic
    fun <T> update(value: T, setter: ComposeUiNode.(T) -> Unit, composer: Composer) {
        Updater<ComposeUiNode>(composer).set(value, setter)
    }

    @JvmStatic
    fun newMutableState(value: Any?): MutableState<Any?> = mutableStateOf(value)

    /** collectAsState of [flow]: a StateFlow starts from its current value, any other flow from null. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun collectState(flow: Flow<*>, composer: Composer, changed: Int): State<Any?> = composer.compose {
        if (flow is StateFlow<*>) (flow as StateFlow<Any?>).collectAsState() else (flow as Flow<Any?>).collectAsState(null)
    }

    /**
     * LaunchedEffect(key) running [block], a compiled suspend lambda (CoroutineScope, Continuation) -> Any?.
     */
    @JvmStatic
    fun launchedEffect(key: Any?, block: (Any?, Any?) -> Any?, composer: Composer) {
        composer.compose {
            LaunchedEffect(key) {
                val scope = this
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block(scope, continuation) }
            }
        }
    }
}

/** Ends the node (true) or the replace group (false) that the lowered body opened last. */
fun Composer.endGroup(node: Boolean) {
    if (node) endNode() else endReplaceGroup()
}
