package toggle

import androidx.compose.runtime.mutableStateOf

/** Whether something is shown; readers recompose when it changes. */
class VisibilityFlag(initial: Boolean = false) {
    val visible = mutableStateOf(initial)

    fun setVisible(value: Boolean) {
        visible.value = value
    }
}
