package app.habit2

import com.google.gson.annotations.SerializedName as JsonField

/**
 * 条目数据的响应体
 */
data class ItemDataBody(
    @JsonField("data")
    val data: Data = Data()
) {

    /**
     * Both fields default to null, so a missing key reads as null.
     */
    data class Data(
        @JsonField("new_year_book")
        val newYearBook: Boolean? = null,
        @JsonField("route_plan")
        val routinePlan: List<String>? = null
    )

}
