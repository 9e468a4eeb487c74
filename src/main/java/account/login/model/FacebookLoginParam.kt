/*
 * Facebook login parameter that Gson serializes with the token object nested under the "facebook"
 * key.
 */
package account.login.model

import com.google.gson.annotations.SerializedName
import life.enerjoy.account.login.bean.AccountLoginParam

data class FacebookLoginParam(@SerializedName("facebook") private val facebook: FacebookLoginToken) :
    AccountLoginParam()
