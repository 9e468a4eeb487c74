@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.auth.LoginViewModel
import app.compose.compose
import app.coroutine3.ProfileViewModel
import app.wheel.WheelSubscribeFragment
import life.enerjoy.alarm.main.profile.stat.ChooseStatTaskFragment
import life.enerjoy.alarm.main.profile.stat.TaskStatFragment
import life.enerjoy.alarm.module.account.settings.AccountSettingsFragment
import life.enerjoy.alarm.module.account.settings.UserAvatarChooseDialog
import life.enerjoy.alarm.module.subscribe.SubscribeInappDialog

// The screens of fragments under the names the compiled restart lambdas (ContentLambda,
// ComposeLambda2) call them by, with the explicit composer and changed flags; each runs the
// fragment's own composable.

/** ChooseStatTaskFragment's task list (TaskListContent). */
internal fun ChooseStatTaskFragment.ChooseStatTaskScreen(
    changed: Int,
    modifier: Modifier?,
    navigateUp: () -> Unit,
    navigateTo: (Any) -> Unit,
    composer: Composer,
) {
    composer.compose { TaskListContent(modifier ?: Modifier, navigateUp) { navigateTo(it) } }
}

/** TaskStatFragment's statistics screen (renderScreen). */
internal fun TaskStatFragment.TaskStatScreen(
    modifier: Modifier?,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.compose { renderScreen(modifier ?: Modifier, onPrimaryClick, onSecondaryClick) }
}

/** SubscribeInappDialog's content (renderContent). */
internal fun SubscribeInappDialog.SubscribeInappContent(
    onPrimary: () -> Unit,
    onSecondary: (Any) -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.compose { renderContent(onPrimary, { onSecondary(it) }, onDismiss) }
}

/** WheelSubscribeFragment's content (SubscribeContent). */
internal fun WheelSubscribeFragment.WheelSubscribeContent(
    onBack: () -> Unit,
    onSkuClick: (Any) -> Unit,
    onRestore: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.compose { SubscribeContent(onBack, { onSkuClick(it) }, onRestore) }
}

/** The account settings screen (drawContent, already in compiled form). */
internal fun AccountSettingsFragment.AccountSettingsScreen(
    navController: NavController,
    settingsViewModel: Any?,
    loginViewModel: Any?,
    composer: Composer,
    changed: Int,
) = drawContent(navController, settingsViewModel as ProfileViewModel, loginViewModel as LoginViewModel, composer, changed)

/** The avatar choice panels (AvatarChooseContent). */
internal fun UserAvatarChooseDialog.render2(
    modifier: Modifier?,
    onTakePicture: () -> Unit,
    onPickImage: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.compose { AvatarChooseContent(modifier ?: Modifier, onTakePicture, onPickImage) }
}

/** The influencer code page (InfluencerCodeContent) under the name ContentLambda case 17 calls. */
internal operator fun app.influencer.InfluencerCodeScreen.invoke(
    onBack: () -> Unit,
    onGiveUp: () -> Unit,
    onNext: () -> Unit,
    onShow: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.compose { InfluencerCodeContent(onBack, onGiveUp, onNext, onShow) }
}

/**
 * Restart entry (ContentLambda case 21, which nothing constructs) of a drink-statistics options composable the
 * first commit does not hold; its content is unknown, so it lays out only [modifier].
 */
@Suppress("UNUSED_PARAMETER")
internal fun app.drink.statistics.DrinkStatisticsFragment.DrinkStatOptions(
    modifier: Modifier,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.compose { androidx.compose.foundation.layout.Box(modifier) }
}
