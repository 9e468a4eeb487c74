package login

/** The sign-in flow's controller: its auth state reports sign-in changes to listeners. */
interface LoginController {
    val authState: AuthState
}

/** Sign-in state changes. */
interface AuthState {
    fun addListener(listener: Any)
    fun removeListener(listener: Any)
}
