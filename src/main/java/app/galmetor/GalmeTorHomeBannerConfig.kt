/*
 * Holds the banner show-rule lists for non-VIP and VIP users; each list is empty by default.
 */
package app.galmetor

import com.google.gson.annotations.SerializedName

data class GalmeTorHomeBannerConfig(
    @field:SerializedName("not_vip_show_rule") val notVipShowRule: List<String> = emptyList(),
    @field:SerializedName("vip_show_rule") val vipShowRule: List<String> = emptyList()
)
