/*
 * Holds one Discover feature entry read from JSON config through Gson, with each property bound to
 * a capitalized key such as "FeatureTitle" or "BannerID". The core text, form and resource-name
 * fields are non-null, while the banner, category, button and color fields are nullable.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

/**
 * When this class is built in Kotlin, a left-out core field becomes false, an empty string or an
 * empty list, and a left-out banner or button field becomes null.
 */
data class DiscoverDefinition(

    /** 需要使用Tag标签 **/
    @SerializedName("Tag")
    val hasTag: Boolean = false,

    /** 描述 **/
    @SerializedName("Description")
    val description: String = "",

    /** 标题 **/
    @SerializedName("FeatureTitle")
    val featureTitle: String = "",

    /** 对应的美术资源名 **/
    @SerializedName("ResourceConfig")
    val resourceConfig: List<String> = emptyList(),

    /** 快捷项名称 **/
    @SerializedName("ShortcutTitle")
    val shortcutTitle: String = "",

    /** 内容形式 **/
    @SerializedName("Form")
    val form: String = "",

    @SerializedName("BannerFrontURL")
    val bannerFrontURL: String? = null,
    @SerializedName("BannerBackURL")
    val bannerBackURL: String? = null,
    @SerializedName("Category")
    val category: String? = null,
    @SerializedName("TitleColor")
    val titleColor: String? = null,
    @SerializedName("ButtonTextColor")
    val buttonTextColor: String? = null,
    @SerializedName("ButtonColor")
    val buttonColor: String? = null,
    @SerializedName("ButtonName")
    val buttonName: String? = null,
    /** 卡片的背景颜色 **/
    @SerializedName("BannerColor")
    val bannerColor: String? = null,

    /** 卡片ID **/
    @SerializedName("BannerID")
    val bannerID: String? = null
)
