/*
 * Error detail read by Gson; every field has a default, so the class also gets a no-argument
 * constructor.
 */
package account.login.model

import com.google.gson.annotations.SerializedName

data class DetailError(
    @SerializedName("error_type")
    val errorType: String = "",
    @SerializedName("message")
    val message: String = ""
)
