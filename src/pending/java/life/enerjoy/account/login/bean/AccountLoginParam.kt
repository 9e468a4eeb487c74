package life.enerjoy.account.login.bean

import V9.b
import androidx.annotation.Keep
import app.session.AccountManager
import com.google.gson.Gson

/**
 * Keeps the class and fields from being renamed or stripped, since Gson serialises them by
 * reflection.
 */
@Keep
open class AccountLoginParam {

    @b("platform")
    val platform = "android"

    @b("gaid")
    var gaid = ""

    @b("cuid")
    var cuid = ""

    /**
     * Overwrites gaid and cuid with the current session values on every call before serialising.
     */
    suspend fun toJson(): String {
        gaid = AccountManager.getSessionManager().getGaid()
        cuid = AccountManager.getSessionManager().getCuid()
        return Gson().toJson(this)
    }

}
