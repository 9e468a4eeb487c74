package galmetor.promo

/** Whether the in-app detail page opens instead of the affiliate link (the property, called as a function). */
fun BannerHelper.isDetailIntroEnabled(): Boolean = isDetailIntroEnabled
