package session

import app.session.AccountManager

/** The signed-in user's id ("" when nobody is signed in). */
object UserSession {
    fun userId(): String = AccountManager.uid
}
