/*
 * Decides whether the cross-promotion popup may show for a scene, and builds the promotion links.
 * getSceneConfig reads the timing config picked by subscription state and splits its show rule
 * into a session threshold, a daily cap and a day gap. It checks these against the lastShowTime_
 * and todayShowTimes_ entries of the PromotionManager store and returns a style or null.
 * recordSceneShown writes those entries after a show, so the next check sees it.
 */
package app.promotion

import android.net.Uri
import app.billing5.SubscriptionState
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.promotion2.PromotionStyle
import app.promotion2.PromotionTimingConfig
import app.prefs.booleanPreference
import app.prefs.intPreference
import config.RemoteConfig
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/**
 * Cross promotion manager: display rules and counters of the promotion popup
 */
object PromotionManager : SettingsProvider {
    
    var initialized = false

    /** Set once the home bar show event is logged, so it is logged once per process. */
    var homeBarShowLogged = false

    /**
     * Its value becomes the product list through managerLazy, so it is built only when
     * getPromotionProducts is first called.
     */
    private val defaultsLazy = lazy(LazyDefaults(1))
    

    
    var mainViewedCount by intPreference("todaySessionCount", 0)
    /**
     * Both AppOpen and LibraryOpen return null once this reaches 8, but the popup fragment raises
     * it only for AppOpen.
     */
    var popupDialogAppOpenSceneViewedCount by intPreference("popupDialogViewedCount", 0)
    private var isForeverHideHomeBar by booleanPreference("isForeverHideHomeBar", false)
    /** The apps the promotion dialogs offer, in order. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val managerLazy: Lazy<List<AppType>> = lazy { defaultsLazy.value as List<AppType> }

    fun getPromotionProducts(): List<AppType> = managerLazy.value

    /**
     * Both branches read the same remote config group and differ only in the key, so subscribers
     * and others get separate show rules.
     */
    fun getTimingConfig(): PromotionTimingConfig {
        return if(SubscriptionState.isPremium()){
            RemoteConfig.getObject(PromotionTimingConfig::class.java, "issue-921446b8v", "subscriber_timing")
        } else {
            RemoteConfig.getObject(PromotionTimingConfig::class.java, "issue-921446b8v", "unsubscriber_timing")
        }
    }



    fun isAdJumpEnabled(): Boolean {
        // Only the exact value AD_240305 turns this on, and a missing key falls back to OFF and
        // yields false.
        return RemoteConfig.getString("issue-921446b8v", "jumpto", "OFF") == "AD_240305"
    }


    /**
     * Returns the style to show, or null to skip. A rule part that is not numeric makes toInt
     * throw out of this method.
     */
    fun getSceneConfig(scene: Scene): PromotionStyle? {
        when (scene) {
            Scene.AppOpen -> {
                if (!getTimingConfig().appOpenConfig.isEnable || popupDialogAppOpenSceneViewedCount >= 8) return null
                val list = getTimingConfig().appOpenConfig.getShowRuleParts()
                // The rule must have exactly three parts: session threshold, daily cap and minimum
                // day gap.
                if (list.size != 3) return null
                val styleStr = getTimingConfig().appOpenConfig.popStyle
                // A missing or unknown popStyle name gives a null style, so the scene is skipped
                // even when every count passes.
                val style = styleStr?.let { try { PromotionStyle.valueOf(it) } catch(e: Exception) {
                    null
                } }
                val maxSession = list[0].toInt()
                // The threshold is at least 2, so a rule of 0 or 1 still needs a mainViewedCount
                // of 2 before the first show.
                val maxSession2 = if (maxSession < 2) 2 else maxSession
                val maxDaily = list[1].toInt()
                val minDayInterval = list[2].toInt()
                val lastShowTime = getSettings().getLong("lastShowTime_${scene.name}", 0L)
                if (lastShowTime == 0L) {
                    return if (maxSession2 <= mainViewedCount) style else null
                } else {
                    val lastDate = Instant.ofEpochMilli(lastShowTime).atZone(ZoneId.systemDefault()).toLocalDate()
                    val today = LocalDate.now()
                    // Counts calendar days in the device zone, so a show at 23:50 and a check at
                    // 00:10 the next morning give 1, not 0.
                    val days = ChronoUnit.DAYS.between(lastDate, today).toInt()
                    if (days == 0) {
                        val todayShowTimes = getSettings().getInt("todayShowTimes_${scene.name}", 0)
                        return if (todayShowTimes < maxDaily) style else null
                    } else {
                        // A new day clears the daily count here even when the gap check below then
                        // returns null. With a gap of 3 and a show 2 days ago, the count resets
                        // and nothing shows. A clock set back gives a negative gap, which also
                        // lands here.
                        getSettings().putInt("todayShowTimes_${scene.name}", 0)
                        return if (days >= minDayInterval) style else null
                    }
                }
            }
            // Runs the same checks as AppOpen under its own preference keys, and is also stopped
            // by the AppOpen viewed counter.
            Scene.LibraryOpen -> {
                if (!getTimingConfig().libraryOpenConfig.isEnable || popupDialogAppOpenSceneViewedCount >= 8) return null

                val list = getTimingConfig().libraryOpenConfig.getShowRuleParts()

                if (list.isEmpty() || list.size != 3) return null
                
                val styleStr = getTimingConfig().libraryOpenConfig.popStyle
                val style = styleStr?.let {
                    try {
                        PromotionStyle.valueOf(it)
                    } catch (e: Exception) {
                        null
                    }
                }
                val maxSession = list[0].toInt()
                val maxSession2 = if (maxSession < 2) 2 else maxSession
                val maxDaily = list[1].toInt()
                val minDayInterval = list[2].toInt()
                val lastShowTime = getSettings().getLong("lastShowTime_${scene.name}", 0L)
                if (lastShowTime == 0L) {
                    return if (maxSession2 <= mainViewedCount) style else null
                } else {
                    val lastDate = Instant.ofEpochMilli(lastShowTime).atZone(ZoneId.systemDefault()).toLocalDate()
                    val today = LocalDate.now()
                    val days = ChronoUnit.DAYS.between(lastDate, today).toInt()
                    if (days == 0) {
                        val todayShowTimes = getSettings().getInt("todayShowTimes_${scene.name}", 0)
                        return if (todayShowTimes < maxDaily) style else null
                    } else {
                        getSettings().putInt("todayShowTimes_${scene.name}", 0)
                        return if (days >= minDayInterval) style else null
                    }
                }
            }
            else -> return null
        }
    }

    fun buildDeepLink(
        appType: AppType,
        scene: Scene,
    ): String {
        // A when expression with no else must cover every AppType, so a new value needs a link
        // here before it compiles.
        val baseUrl = when (appType) {
            AppType.JustFIT -> "https://promo-link-b.example/path-b"
            AppType.IntermittentFasting -> "https://promo-link-a.example/path-a"
            AppType.Shuteye -> "https://promo-link-c.example/path-c"
            AppType.Enerjoy -> "https://promo-link-d.example/path-d"
        }
        val builder = Uri.parse(baseUrl).buildUpon()
        builder.appendQueryParameter("pid", "Cross_Promotion_Me")
        // c carries the remote testcase, af_adset carries the subscription state and af_ad carries
        // the scene's trackingName.
        builder.appendQueryParameter("c", getTestcase())
        builder.appendQueryParameter("af_adset", if (SubscriptionState.isPremium()) "VIP" else "UnVIP")
        builder.appendQueryParameter("af_ad", scene.trackingName)
        return builder.build().toString()
    }
    
    fun getTestcase(): String {
        return RemoteConfig.getString("issue-921446b8v", "testcase", "")
    }

    override fun getSettings(): PreferenceStore {
        return PreferenceStore.getCachedInstance("PromotionManager")
    }
    

    
    /**
     * 记录场景展示时间与当日展示次数（写入 PreferenceStore）
     */
    fun recordSceneShown(scene: Scene) {
        when(scene) {
            Scene.AppOpen, Scene.LibraryOpen -> {
                // Stores the time the day-gap check reads and increments the count the daily cap
                // reads.
                getSettings().putLong("lastShowTime_${scene.name}", System.currentTimeMillis())
                // The count is never reset here. Only getSceneConfig clears it on a new day, so a
                // show recorded on a new day without that check first adds to the previous day's
                // total.
                getSettings().putInt(
                    "todayShowTimes_${scene.name}",
                    getSettings().getInt("todayShowTimes_${scene.name}", 0) + 1,
                )
            }
            else -> {
            }
        }
    }
}
