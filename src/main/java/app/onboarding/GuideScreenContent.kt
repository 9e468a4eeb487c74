/*
 * Picks the onboarding guide screen for a step index. Step 0 shows the general guide screen, and
 * steps 1 and 2 show the long-press and add widget tutorials from Lottie assets. Every other step
 * shows the discover content taken from the VIP data. Each main-button action is a
 * ProfileSettingsActions with its own variant, remembered per navController, so recomposition
 * reuses the same action until the controller changes.
 */
package app.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.alarm.vip.AlarmVipManager
import discover.DiscoverContent
import androidx.navigation.NavController
import app.profile.ui.ProfileSettingsActions
import life.enerjoy.alarm.R

@Composable
fun AnimatedContentScope.GuideScreenContent(
    step: Int,
    navController: NavController,
) {
    // Negative steps and steps above 2 both fall through to the discover screen.
    when (step) {
        0 -> {
            OnboardingComponents.GuideScreen(
                useCases = null,
                onMainClick = remember(navController) {
                    ProfileSettingsActions(
                        navController = navController,
                        variant = 3,
                    )
                }
            )
        }

        1 -> {
            // الشاشة الخاصة بـ LongPress
            OnboardingComponents.AssetImageScreen(
                index = 2,
                assetPath = "Lotties/Guide/Widget/LongPress/data.json",
                rawPath = "Lotties/Guide/Widget/LongPress",
                titleResId = R.string.ideas_tap_then_long,
                descriptionResId = R.string.ideas_bubble_small_pro,
                onMainClick = remember(navController) {
                    ProfileSettingsActions(
                        navController = navController,
                        variant = 7,
                    )
                }
            )
        }

        2 -> {
            // الشاشة الخاصة بـ Add
            OnboardingComponents.AssetImageScreen(
                index = 3,
                assetPath = "Lotties/Guide/Widget/Add/data.json",
                rawPath = "Lotties/Guide/Widget/Add",
                titleResId = R.string.ideas_add,
                descriptionResId = R.string.ideas_bubble_small_pro,
                onMainClick = remember(navController) {
                    ProfileSettingsActions(
                        navController = navController,
                        variant = 4,
                    )
                }
            )
        }

        else -> {
            // getVipData may return null; the discover screen is still shown, with a null discover
            // value.
            val vipData = AlarmVipManager.getVipData()
            // استدعاء الشاشة الخاصة باكتشاف المميزات
            DiscoverContent(
                navController = navController,
                discover = vipData?.discover
            )
        }
    }
}
