package account.login.model

import json.JsonField
import life.enerjoy.account.login.bean.AccountLoginParam

/**
 * Credentials are nested under the email_password key of the login request.
 */
data class EmailSignParam(@JsonField("email_password") private val emailPasswordEntity: EmailPasswordEntity) :
    AccountLoginParam()
