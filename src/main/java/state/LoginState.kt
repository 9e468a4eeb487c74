package state

/**
 * State of the login screens: Normal while the user works on them, Success once a login
 * completed.
 */
enum class LoginState {
    Normal,
    Success,
}
