package life.enerjoy.alarm.routine.data.configs

import serialization.JsonField

/**
 * Every property has a default, so the class can be built with no arguments. Text fields fall back
 * to an empty string, but the Banner, Button, colour and Category fields fall back to null, so
 * callers must check those for null.
 */
data class DiscoverDefinition(

    /** 需要使用Tag标签 **/
    @JsonField("Tag")
    val hasTag: Boolean = false,

    /** 描述 **/
    @JsonField("Description")
    val description: String = "",

    /** 标题 **/
    @JsonField("FeatureTitle")
    val featureTitle: String = "",

    /** 对应的美术资源名 **/
    @JsonField("ResourceConfig")
    val resourceConfig: List<String> = emptyList(),

    /** 快捷项名称 **/
    @JsonField("ShortcutTitle")
    val shortcutTitle: String = "",

    /** 内容形式 **/
    @JsonField("Form")
    val form: String = "",

    @JsonField("BannerFrontURL")
    val bannerFrontURL: String? = null,
    @JsonField("BannerBackURL")
    val bannerBackURL: String? = null,
    @JsonField("Category")
    val category: String? = null,
    @JsonField("TitleColor")
    val titleColor: String? = null,
    @JsonField("ButtonTextColor")
    val buttonTextColor: String? = null,
    @JsonField("ButtonColor")
    val buttonColor: String? = null,
    @JsonField("ButtonName")
    val buttonName: String? = null,
    /** 卡片的背景颜色 **/
    @JsonField("BannerColor")
    val bannerColor: String? = null,

    /** 卡片ID **/
    @JsonField("BannerID")
    val bannerID: String? = null
)
