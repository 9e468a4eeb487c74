package app.galmetor

import app.json.JsonField

/**
 * Both rule lists stay empty when the JSON omits them.
 */
data class GalmeTorHomeBannerConfig(
    @field:JsonField("not_vip_show_rule") val notVipShowRule: List<String> = emptyList(),
    @field:JsonField("vip_show_rule") val vipShowRule: List<String> = emptyList()
)
