package banner

import app.promotion.PromotionManager

/** Whether the home (library) screen shows the cross-promotion banner (remote config "Library_Banner"). */
object BannerSettings {
    fun isEnabled(): Boolean = PromotionManager.getTimingConfig().isLibraryBannerEnable
}
