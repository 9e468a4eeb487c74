/*
 * Gson model for the sign-up reply, holding the returned user under the "user" key.
 */
package account.login.model

import com.google.gson.annotations.SerializedName

data class EmailSignUpResponse(@SerializedName("user") var user: SignUpUser)
