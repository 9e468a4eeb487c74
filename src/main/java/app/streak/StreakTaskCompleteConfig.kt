package app.streak

import V9.b

/**
 * An absent key leaves its Detail null, so the matching style accessor returns null.
 */
data class StreakTaskCompleteConfig(
    @b("first_complete") val firstComplete: Detail? = null,
    @b("normal_complete") val normalComplete: Detail? = null,
    @b("last_complete") val lastComplete: Detail? = null,
    @b("50%_complete") val complete50: Detail? = null,
    @b("secondtolast_complete") val secondLast: Detail? = null
) {
    fun firstCompleteStyle(): String? = firstComplete?.getStyle()

    fun normalCompleteStyle(): String? = normalComplete?.getStyle()

    fun lastCompleteStyle(): String? = lastComplete?.getStyle()

    fun complete50Style(): String? = complete50?.getStyle()

    fun secondLastStyle(): String? = secondLast?.getStyle()

    data class Detail(
        @b("if_open") val ifOpen: Boolean = false,
        @b("style") val mStyle: String? = null
    ) {
        // The style is returned only while ifOpen is true, even when mStyle is set.
        fun getStyle(): String? {
            return if (ifOpen) mStyle else null
        }
    }
}
