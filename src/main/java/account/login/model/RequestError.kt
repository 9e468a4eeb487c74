/*
 * Error envelope wrapping a DetailError under "error", built with default fields when none is
 * given.
 */
package account.login.model

import com.google.gson.annotations.SerializedName

data class RequestError(
    @SerializedName("error")
    val error: DetailError = DetailError()
)
