/*
 * Login parameter that Gson serializes with the Apple token nested under the "apple" key.
 */
package account.login.model

import com.google.gson.annotations.SerializedName
import life.enerjoy.account.login.bean.AccountLoginParam

data class AppleLoginParam(@SerializedName("apple") private val apple: AppleLoginToken) :
    AccountLoginParam()
