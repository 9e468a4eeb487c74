/*
 * Email login parameter that nests the email-password credentials under the "email_password" key
 * when Gson serializes it.
 */
package account.login.model

import com.google.gson.annotations.SerializedName
import life.enerjoy.account.login.bean.AccountLoginParam

data class EmailSignParam(@SerializedName("email_password") private val emailPasswordEntity: EmailPasswordEntity) :
    AccountLoginParam()
