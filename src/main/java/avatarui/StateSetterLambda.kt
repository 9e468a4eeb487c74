package avatarui

/** Puts the value it is handed into [state] ([kind] 6). */
class StateSetterLambda(val kind: Int, val state: androidx.compose.runtime.MutableState<Any?>?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state?.value = value
    }
}
