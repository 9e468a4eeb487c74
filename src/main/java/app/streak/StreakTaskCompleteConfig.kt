/*
 * Gson model of task completion settings for each stage. Each accessor returns a stage's style
 * only when that stage is present and switched on, and null otherwise.
 */
package app.streak

import com.google.gson.annotations.SerializedName

data class StreakTaskCompleteConfig(
    @SerializedName("first_complete") val firstComplete: Detail? = null,
    @SerializedName("normal_complete") val normalComplete: Detail? = null,
    @SerializedName("last_complete") val lastComplete: Detail? = null,
    @SerializedName("50%_complete") val complete50: Detail? = null,
    @SerializedName("secondtolast_complete") val secondLast: Detail? = null
) {
    fun firstCompleteStyle(): String? = firstComplete?.getStyle()

    fun normalCompleteStyle(): String? = normalComplete?.getStyle()

    fun lastCompleteStyle(): String? = lastComplete?.getStyle()

    fun complete50Style(): String? = complete50?.getStyle()

    fun secondLastStyle(): String? = secondLast?.getStyle()

    data class Detail(
        @SerializedName("if_open") val ifOpen: Boolean = false,
        @SerializedName("style") val mStyle: String? = null
    ) {
        // A style set on a stage whose ifOpen is false still yields null, as does a missing style.
        fun getStyle(): String? {
            return if (ifOpen) mStyle else null
        }
    }
}
