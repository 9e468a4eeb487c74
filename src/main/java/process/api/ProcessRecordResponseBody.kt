package process.api

import json.JsonField

/**
 * Reuses the request shape as payload; data may be null.
 */
data class ProcessRecordResponseBody(
    @JsonField("data")
    val data: ProcessRecordRequestBody? = null
)
