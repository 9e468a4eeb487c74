package focus

import kotlinx.coroutines.flow.MutableStateFlow

/** A focus session's state as a BranchingSuspendLambda branch starts it (no first-commit class implements it). */
interface FocusViewModel {
    /** The session's step. */
    val step: MutableStateFlow<Int>

    /** Whether the session runs. */
    val running: MutableStateFlow<Boolean>
}
