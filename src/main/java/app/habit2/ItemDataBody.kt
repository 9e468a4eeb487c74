package app.habit2

import com.google.gson.annotations.SerializedName

/**
 * 条目数据的响应体
 */
data class ItemDataBody(
    @SerializedName("data")
    val data: Data = Data()
) {

    /**
     * Both fields default to null, so a missing key reads as null.
     */
    data class Data(
        @SerializedName("new_year_book")
        val newYearBook: Boolean? = null,
        @SerializedName("route_plan")
        val routinePlan: List<String>? = null
    )

    companion object {
        /**
         * The data part with only the routine-plan favorites set; [defaults] is the compiled
         * default-argument mask (bit 0: newYearBook left at its default).
         */
        @Suppress("FunctionName", "UNUSED_PARAMETER")
        fun Body(defaults: Int, routinePlan: List<String>): Data = Data(routinePlan = routinePlan)
    }
}
