package app.network2

import serialization.JsonField

/**
 * Base API response wrapper.
 */
class ApiResponse<T> {

    @JsonField("data")
    val data: T? = null

    @JsonField("meta")
    val meta: Meta = Meta()

    data class Meta(
        @JsonField("code") val code: Int = 0,
        @JsonField("message") val message: String = ""
    )
}
