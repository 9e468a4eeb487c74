package app.subscription

import com.google.gson.annotations.SerializedName

/**
 * 订阅推送类型
 */
data class SubscribeInappDefinition(
    @SerializedName(value = "TimeLimit")
    val timeLimit: InappProductConfig = InappProductConfig(style = DisplayStyle.TimeLimit),
    @SerializedName(value = "50OFF")
    val newComer50Off: InappProductConfig = InappProductConfig(style = DisplayStyle.NewComer),
    @SerializedName(value = "Gift")
    val gift: InappProductConfig = InappProductConfig(style = DisplayStyle.Gift)
)
