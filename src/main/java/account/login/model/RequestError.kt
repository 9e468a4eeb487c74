package account.login.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * error is never null and defaults to a DetailError with empty fields.
 */
data class RequestError(
    @JsonField("error")
    val error: DetailError = DetailError()
)
