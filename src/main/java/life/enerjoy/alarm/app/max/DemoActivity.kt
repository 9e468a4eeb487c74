/*
 * Shows a Compose screen with three buttons, each of which only starts loading an AppLovin MAX ad.
 * What happens afterwards is decided by the listener each holder class attaches to its ad. A
 * loaded interstitial opens DemoActivity2 instead of being shown, while loaded rewarded and
 * app-open ads are shown at once. The rewarded holder is also published through the companion
 * field so DemoActivity2 can call it after this screen's buttons have run. onDestroy releases the
 * interstitial and app-open ads. The rewarded ad stays reachable through that field.
 */
package life.enerjoy.alarm.app.max

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import databinding.ActivityDemoBinding
import logging.Logger
import app.util3.Logger2.log
import androidx.compose.foundation.clickable
import java.util.UUID

class DemoActivity : AppCompatActivity() {
    /**
     * rewardedHolder is null until the first onCreate and is replaced by each later onCreate, so
     * readers such as DemoActivity2 must check for null.
     */
    companion object {
        @JvmField
        var rewardedHolder: RewardedHolder? = null
    }

    lateinit var binding: ActivityDemoBinding
    /**
     * Both holders are lateinit, which is why onDestroy checks isInitialized before touching them.
     */
    private lateinit var interstitialHolder: InterstitialHolder
    private lateinit var appOpenHolder: AppOpenHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDemoBinding.inflate(layoutInflater)
        if (Logger.enabled) {
            log(null)
            UUID.randomUUID().toString()
        }
        setContentView(binding.root)

        // The holders are created before setContent so the click lambdas below capture ready
        // objects.
        interstitialHolder = InterstitialHolder(this)
        // The click lambda uses this local rather than the nullable companion field, so it needs
        // no null check.
        val rewarded = RewardedHolder(this)
        rewardedHolder = rewarded
        appOpenHolder = AppOpenHolder(this)
        binding.composeView.setContent {
            Column(
                modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .size(60.dp, 30.dp)
                        .clickable {
                            // This only requests a load; on success the listener opens
                            // DemoActivity2 rather than displaying the ad.
                            interstitialHolder.interstitialAd.loadAd()
                        }
                        .background(Color(0x66000000))
                ) {
                    Text("Interstitial")
                }
                Spacer(
                    modifier = Modifier
                        .height(10.dp)
                )
                Box(
                    modifier = Modifier
                        .size(60.dp, 30.dp)
                        .clickable {
                            // Display is triggered from the rewarded listener's onAdLoaded, not
                            // here.
                            rewarded.rewardedAd.loadAd()
                        }
                        .background(Color(0x66000000))
                ) {
                    Text("Reward")
                }
                Spacer(
                    modifier = Modifier
                        .height(10.dp)
                )
                Box(
                    modifier = Modifier
                        .size(60.dp, 30.dp)
                        .clickable {
                            // The app-open listener shows the ad as soon as this load completes.
                            appOpenHolder.appOpenAd.loadAd()
                        }
                        .background(Color(0x66000000))
                ) {
                    Text("Splash")
                }
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }

    override fun onDestroy() {
        // The isInitialized checks keep destroy from throwing if the activity is destroyed before
        // onCreate assigned the holders.
        if (::interstitialHolder.isInitialized) interstitialHolder.interstitialAd.destroy()
        if (::appOpenHolder.isInitialized) appOpenHolder.appOpenAd.destroy()
        super.onDestroy()
    }

    class InterstitialHolder(activity: AppCompatActivity) {
        /**
         * failCount counts load failures since the last successful load; onAdLoaded resets it to
         * 0.
         */
        var failCount = 0
        val interstitialAd = MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", activity)

        init {
            interstitialAd.setListener(object : MaxAdListener {
                override fun onAdLoaded(p0: MaxAd) {
                    failCount = 0
                    // The loaded interstitial is not displayed here. This callback opens
                    // DemoActivity2 and passes "type" = "interstitial" as an extra.
                    activity.startActivity(
                        Intent(
                            activity, DemoActivity2::class.java
                        ).apply {
                            putExtra("type", "interstitial")
                        })
                }

                override fun onAdDisplayed(p0: MaxAd) {
                    // A fresh load starts as soon as one is displayed, and when it succeeds
                    // onAdLoaded opens DemoActivity2 again.
                    interstitialAd.loadAd()
                }

                override fun onAdHidden(p0: MaxAd) {

                }

                override fun onAdClicked(p0: MaxAd) {

                }

                override fun onAdLoadFailed(p0: String, p1: MaxError) {
                    // Example: a click fails (1, reload), fails again (2, reload), then fails a
                    // third time (3, stop). The counter stays at 3, so the next click's failure
                    // makes it 4 and there is no retry until a load succeeds.
                    failCount++
                    if (failCount < 3) {
                        interstitialAd.loadAd()
                    }
                }

                override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {

                }

            })
        }
    }

    class RewardedHolder(activity: AppCompatActivity) {
        /**
         * This instance comes from the SDK's getInstance by ad unit ID rather than being
         * constructed like the other two ads.
         */
        val rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", activity)

        init {
            rewardedAd.setListener(object : MaxRewardedAdListener {
                override fun onAdLoaded(p0: MaxAd) {
                    if (Logger.enabled) log(null)
                    // The ad is shown as soon as it loads, so the Reward button loads and then
                    // displays it in one step.
                    rewardedAd.showAd()
                }

                override fun onAdDisplayed(p0: MaxAd) {

                }

                override fun onAdHidden(p0: MaxAd) {

                }

                override fun onAdClicked(p0: MaxAd) {

                }

                override fun onAdLoadFailed(p0: String, p1: MaxError) {

                }

                override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {

                }

                override fun onRewardedVideoStarted(p0: MaxAd) {

                }

                override fun onRewardedVideoCompleted(p0: MaxAd) {

                }

                override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {

                }
            })
        }
    }

    /**
     * Only a Context is needed here, unlike the other holders, which take the activity.
     */
    class AppOpenHolder(context: Context) {
        val appOpenAd = MaxAppOpenAd("YOUR_APP_OPEN_AD_UNIT_ID", context)

        init {
            appOpenAd.setListener(object : MaxAdListener {
                override fun onAdLoaded(p0: MaxAd) {
                    // As with the rewarded ad, a finished load is displayed immediately.
                    appOpenAd.showAd()
                }

                override fun onAdLoadFailed(p0: String, p1: MaxError) {
                    // The remaining callbacks only log, and only when Logger.enabled is set.
                    if (Logger.enabled) log(null)
                }

                override fun onAdDisplayed(p0: MaxAd) {
                    if (Logger.enabled) log(null)
                }

                override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                    if (Logger.enabled) log(null)
                }

                override fun onAdClicked(p0: MaxAd) {
                    if (Logger.enabled) log(null)
                }

                override fun onAdHidden(p0: MaxAd) {
                    if (Logger.enabled) log(null)
                }

            })
        }
    }
}
