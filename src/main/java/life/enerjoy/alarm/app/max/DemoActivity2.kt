/*
 * Shows a second Compose screen, reusing DemoActivity's binding layout, which DemoActivity's
 * interstitial listener opens after an interstitial loads. Its first button closes the screen and
 * asks the rewarded ad held in DemoActivity's companion field to show. The second button only
 * closes the screen, and the third does nothing.
 */
package life.enerjoy.alarm.app.max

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
import databinding.ActivityDemoBinding
import androidx.compose.foundation.clickable

class DemoActivity2 : AppCompatActivity() {
    /**
     * Only composeView from this binding is used.
     */
    lateinit var binding: ActivityDemoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDemoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.composeView.setContent {
            Column(
                modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Equal-weight spacers above and below center the three buttons vertically.
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .size(60.dp, 30.dp)
                        .clickable {
                            // finish() only schedules the close, so the statements after it still
                            // run during this click.
                            finish()
                            // The companion field stays null until DemoActivity.onCreate has run,
                            // so the check guards the call below.
                            if (DemoActivity.rewardedHolder != null) {
                                // This calls the rewarded ad that DemoActivity's Reward button
                                // loads; its own listener already shows it once it has loaded.
                                DemoActivity.rewardedHolder!!.rewardedAd.showAd()
                            }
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
                            // This button just returns to DemoActivity without touching any ad.
                            finish()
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
                            // ignore
                        }
                        .background(Color(0x66000000))
                ) {
                    Text("Splash")
                }
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
