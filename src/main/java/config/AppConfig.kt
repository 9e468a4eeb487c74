package config

import app.subscription.ExtendGuideMode
import app.subscription.SubscribeTiming

/** The app's configuration as the compiled restart lambdas pass it on (ContentLambda 20, 26) and as the extend guide reads it ([current]). */
class AppConfig {
    /** The extend guide's variant: with the remote extend-guide introduction "Video", the intro goes on to the chapters. */
    val extendGuideVariant: ExtendGuideVariant
        get() = if (SubscribeTiming.timing.extendGuide == ExtendGuideMode.Video) ExtendGuideVariant.EXTEND else ExtendGuideVariant.OFF

    companion object {
        /** The configuration now in force. */
        fun current(): AppConfig = AppConfig()
    }
}
