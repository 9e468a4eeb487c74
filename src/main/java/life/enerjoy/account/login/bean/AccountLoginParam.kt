/*
 * Serializes login request parameters with Gson; toJson overwrites gaid and cuid from the session
 * manager on every call, so the JSON carries the current session values, while platform stays
 * fixed.
 */
package life.enerjoy.account.login.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import app.session.AccountManager
import com.google.gson.Gson

@Keep
open class AccountLoginParam {

    @SerializedName("platform")
    val platform = "android"

    @SerializedName("gaid")
    var gaid = ""

    @SerializedName("cuid")
    var cuid = ""

    suspend fun toJson(): String {
        gaid = AccountManager.getSessionManager().getGaid()
        cuid = AccountManager.getSessionManager().getCuid()
        return Gson().toJson(this)
    }

}
