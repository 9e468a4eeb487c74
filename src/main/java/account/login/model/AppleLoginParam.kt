package account.login.model

import com.google.gson.annotations.SerializedName as JsonField
import life.enerjoy.account.login.bean.AccountLoginParam

/**
 * The Apple token is nested under the apple key.
 */
data class AppleLoginParam(@JsonField("apple") private val apple: AppleLoginToken) :
    AccountLoginParam()
