/*
 * Google login parameter whose ID token object Gson serializes under the "google" key.
 */
package account.login.model

import com.google.gson.annotations.SerializedName
import life.enerjoy.account.login.bean.AccountLoginParam

data class GoogleLoginParam(
    @SerializedName("google")
    private val google: GoogleLoginToken
) : AccountLoginParam()
