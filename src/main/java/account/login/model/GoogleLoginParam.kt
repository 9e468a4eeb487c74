package account.login.model

import com.google.gson.annotations.SerializedName as JsonField
import life.enerjoy.account.login.bean.AccountLoginParam

/**
 * The Google token is nested under the google key.
 */
data class GoogleLoginParam(
    @JsonField("google")
    private val google: GoogleLoginToken
) : AccountLoginParam()
