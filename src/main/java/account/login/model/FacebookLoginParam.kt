package account.login.model

import json.JsonField
import life.enerjoy.account.login.bean.AccountLoginParam

/**
 * The Facebook token is nested under the facebook key.
 */
data class FacebookLoginParam(@JsonField("facebook") private val facebook: FacebookLoginToken) :
    AccountLoginParam()
