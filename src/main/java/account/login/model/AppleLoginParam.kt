package account.login.model

import json.JsonField
import life.enerjoy.account.login.bean.AccountLoginParam

/**
 * The Apple token is nested under the apple key.
 */
data class AppleLoginParam(@JsonField("apple") private val apple: AppleLoginToken) :
    AccountLoginParam()
