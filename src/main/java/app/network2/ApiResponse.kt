/*
 * Gson fills data and meta from each reply; a reply without a "meta" object keeps code 0, which
 * the callbacks treat as success.
 */
package app.network2

import com.google.gson.annotations.SerializedName

/**
 * Base API response wrapper.
 */
class ApiResponse<T> {

    @SerializedName("data")
    val data: T? = null

    @SerializedName("meta")
    val meta: Meta = Meta()

    data class Meta(
        @SerializedName("code") val code: Int = 0,
        @SerializedName("message") val message: String = ""
    )
}
