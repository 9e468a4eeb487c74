package app.galmetor

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both rule lists stay empty when the JSON omits them.
 */
data class GalmeTorHomeBannerConfig(
    @field:JsonField("not_vip_show_rule") val notVipShowRule: List<String> = emptyList(),
    @field:JsonField("vip_show_rule") val vipShowRule: List<String> = emptyList()
)
