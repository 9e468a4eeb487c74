package app.subscription

import V9.b

/**
 * 订阅推送类型
 */
data class SubscribeInappDefinition(
    @b(value = "TimeLimit")
    val timeLimit: InappProductConfig = InappProductConfig(style = DisplayStyle.TimeLimit),
    @b(value = "50OFF")
    val newComer50Off: InappProductConfig = InappProductConfig(style = DisplayStyle.NewComer),
    @b(value = "Gift")
    val gift: InappProductConfig = InappProductConfig(style = DisplayStyle.Gift)
)
