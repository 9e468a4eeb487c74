package iapstyle

/** The subscription page's remote style config. */
typealias IapStyleConfig = app.shared.GuideSubscribeConfig
