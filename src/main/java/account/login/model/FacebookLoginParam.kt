package account.login.model

import com.google.gson.annotations.SerializedName as JsonField
import life.enerjoy.account.login.bean.AccountLoginParam

/**
 * The Facebook token is nested under the facebook key.
 */
data class FacebookLoginParam(@JsonField("facebook") private val facebook: FacebookLoginToken) :
    AccountLoginParam()
