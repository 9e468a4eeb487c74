package app.util

/** The places a cross-promotion banner links from (app.galmetor.BannerScene). */
typealias BannerTarget = app.galmetor.BannerScene
