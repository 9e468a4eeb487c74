package sync

import app.session.AccountManager

/** Whether the local data can be synced to an account: only a signed-in user has one. */
object SyncSupport {
    @JvmStatic
    fun isAvailable(): Boolean = AccountManager.isLogin()
}
