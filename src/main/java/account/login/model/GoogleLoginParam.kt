package account.login.model

import json.JsonField
import life.enerjoy.account.login.bean.AccountLoginParam

/**
 * The Google token is nested under the google key.
 */
data class GoogleLoginParam(
    @JsonField("google")
    private val google: GoogleLoginToken
) : AccountLoginParam()
