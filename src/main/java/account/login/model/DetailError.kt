package account.login.model

import json.JsonField

/**
 * Empty-string defaults let RequestError build this without arguments.
 */
data class DetailError(
    @JsonField("error_type")
    val errorType: String = "",
    @JsonField("message")
    val message: String = ""
)
