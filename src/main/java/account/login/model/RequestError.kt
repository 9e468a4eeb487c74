package account.login.model

import json.JsonField

/**
 * error is never null and defaults to a DetailError with empty fields.
 */
data class RequestError(
    @JsonField("error")
    val error: DetailError = DetailError()
)
