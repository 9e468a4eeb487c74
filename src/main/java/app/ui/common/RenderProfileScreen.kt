package app.ui.common

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import app.user.UserProfile
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.common.LazyFactory
import app.coroutine3.ProfileViewModel
import androidx.compose.ui.platform.LocalView
import androidx.navigation.findNavController
import app.profile.ui.AvatarClickAction
import app.profile.ui.LoginClickAction
import app.profile.ui.ProfileActions
import app.profile.ui.ProfileSettingsActions
import app.session.AccountManager
import app.session.LoginState
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R
import lifecycle.ResumeEffect

/**
 * The Profile tab (ScreenLambda 15 calls it with the tab graph's controller and the profile's view
 * model). Its layout exists nowhere in the first commit; the plainest form of its parts that do:
 * the page view (LazyFactory 12) on each resume, the title, the user's name or, logged out, the login
 * line (LoginClickAction), and the rows of ProfileActions: feedback (0), contact us (6), community (7).
 * The user's name is the avatar's row (AvatarClickAction: the account page) and the settings row is
 * ProfileSettingsActions 0 (the statistics row 1); they open pages of MainActivity's graph, so they take its controller.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RenderProfileScreen(modifier: Modifier, navController: NavController, viewModel: ProfileViewModel) {
    val context = LocalContext.current
    val view = LocalView.current
    ResumeEffect { LazyFactory(12).invoke() }
    val loginState by AccountManager.loginState.observeAsState()
    val name by viewModel.userName.collectAsState()
    // A login made while the tab shows (the login pages, and the account's profile fetched after a login, keep the name
    // in UserProfile) shows its name.
    DisposableEffect(loginState) {
        val show = { if (loginState == LoginState.Login && UserProfile.username.isNotEmpty()) viewModel.updateUserName(UserProfile.username) }
        show()
        val prefs = UserProfile.getSettings().getPreferences()
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key == "username") show() }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        onDispose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    Column(modifier.fillMaxSize().statusBarsPadding().padding(horizontal = 20.dp, vertical = 12.dp)) {
        Text(stringResource(R.string.tab_title_profile), color = Color(0xFF0E1618), fontSize = 20.sp, style = AppTextStyles.title)
        if (loginState == LoginState.Login) {
            ProfileRow(name) { AvatarClickAction(true, view.findNavController()).invoke() }
        } else {
            ProfileRow(stringResource(R.string.profile_log_in)) { LoginClickAction.invoke() }
        }
        ProfileRow(stringResource(R.string.settings_title)) { ProfileSettingsActions(view.findNavController(), 0).invoke() }
        ProfileRow(stringResource(R.string.profile_statistics)) { ProfileSettingsActions(view.findNavController(), 1).invoke() }
        ProfileRow(stringResource(R.string.profile_feedback)) { ProfileActions(context, 0).invoke() }
        ProfileRow(stringResource(R.string.profile_contact_us)) { ProfileActions(context, 6).invoke() }
        ProfileRow(stringResource(R.string.profile_community)) { ProfileActions(context, 7).invoke() }
    }
}

@Composable
private fun ProfileRow(text: String, onClick: () -> Unit) {
    Text(
        text,
        Modifier.fillMaxWidth().noRippleClickable(onClick = onClick).padding(vertical = 14.dp),
        color = Color(0xFF0E1618),
        fontSize = 16.sp,
    )
}
