/*
 * Decides which home banner scene, if any, to show and builds the affiliate link for a scene.
 * Timing rules come from remote config when its flag is on, and the premium state picks which rule
 * list applies; the first listed scene that passes the language and close-time checks wins. Close
 * times are read from the "GalmeTor" preference store, one key per scene name.
 */
package galmetor.promo

import android.net.Uri
import app.galmetor.BannerScene
import app.galmetor.GalmeTorConfig
import app.billing5.SubscriptionState
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.time.TimeUtils
import config.RemoteConfig
import launchinfo.LaunchInfoStore
import life.enerjoy.alarm.app.AlarmApplication
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Locale

object BannerHelper : SettingsProvider {
    /**
     * Remote timing applies only while the "if_open" flag is on. Otherwise the GalmeTorConfig()
     * default is used.
     */
    fun getTimingConfig(): GalmeTorConfig {
        val useRemote = RemoteConfig.getBoolean(
            "issue-923wj3lqy",
            "if_open",
            false
        )
        
        return if (useRemote) {
            RemoteConfig.getObject(
                GalmeTorConfig::class.java,
                "issue-923wj3lqy",
                "timing"
            )
        } else {
            GalmeTorConfig()
        }
    }

    override fun getSettings(): PreferenceStore = PreferenceStore.getDefaultInstance("GalmeTor")

    fun selectBannerScene(): BannerScene? {
        val isPremium = SubscriptionState.isPremium()
        val config = getTimingConfig()

        // List order is priority order. Names that are null or not a BannerScene constant are
        // dropped instead of throwing, so a bad remote entry only skips that scene.
        val candidates = if (isPremium) {
            config.homeBanner.vipShowRule
        } else {
            config.homeBanner.notVipShowRule
        }.mapNotNull { scene ->
            if (scene == null) {
                null
            } else {
                try {
                    BannerScene.valueOf(scene)
                } catch (e: Exception) {
                    null
                }
            }
        }

        for (scene in candidates) {
            if (shouldShowBanner(scene)) {
                return scene
            }
        }

        return null
    }

    /** Whether the home banner shows: some scene passes [shouldShowBanner]. */
    fun isBannerVisible(): Boolean = selectBannerScene() != null

    fun shouldShowBanner(scene: BannerScene): Boolean {
        // Scenes without allLanguages show only when the default locale's language is English.
        if (!(scene.allLanguages || "en" == Locale.getDefault().language)) return false
        val lastCloseTime = getSettings().getLong("homeBannerLastCloseTime_${scene.name}", 0L)

        // A stored 0 means the scene has never been closed, so it shows.
        if (lastCloseTime == 0L) return true
        if (!scene.reshowAfterClose) return false

        val now = System.currentTimeMillis()
        // After a close, the scene can show again only once now reaches startOfDay of the close
        // time plus 24 hours.
        val nextAvailableTime = TimeUtils.startOfDay(lastCloseTime + 24 * 60 * 60 * 1000)
        return now >= nextAvailableTime
    }

    val isDetailIntroEnabled: Boolean
        get() {
            // True only when the flag is on and introduction_page is exactly "Detail_Info"; when
            // unset it defaults to "OFF".
            return RemoteConfig.getBoolean("issue-923wj3lqy", "if_open", false) &&
                    RemoteConfig.getString("issue-923wj3lqy", "introduction_page", "OFF") == "Detail_Info"
        }

    fun buildAffiliateUrl(scene: BannerScene): String {
        AlarmApplication.instance
        val startDay = Instant.ofEpochMilli(LaunchInfoStore.installTime).atZone(ZoneId.of("UTC")).toLocalDate()
        val currentDay = LocalDate.now(ZoneId.of("UTC"))
        // Number of whole days since the first launch
        val textDateStr = ChronoUnit.DAYS.between(startDay, currentDay).toInt().toString()
        
        val builder =
            Uri.parse("https://hasofferstracking.galmetor.com/aff_c?offer_id=2&aff_id=YOUR_AFFILIATE_ID&source=meplus").buildUpon()
                .appendQueryParameter("aff_sub", "AD")
                .appendQueryParameter("aff_sub2", RemoteConfig.getString("issue-923wj3lqy", "testcase", ""))
                .appendQueryParameter("aff_sub3", if (SubscriptionState.isPremium()) "VP" else "UNVP")
                .appendQueryParameter("aff_sub4", scene.trackingId)
                .appendQueryParameter("aff_sub5", textDateStr)
        return builder.build().toString()
    }
}
