package app.auth

import account.AccountState

/** Whether a signed-in user's session token is there. */
fun getUserAuthToken(): Boolean = AccountState.isLoggedIn()

/** Whether an anonymous (local) session token is there. */
fun getLocalAuthToken(): Boolean = AccountState.isAnonymous()
