package app.login

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.auth.LoginWay
import app.billing3.EventLiveData
import app.login2.SocialLoginViewModel
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R
import state.ErrorState

@Composable
private fun LoginButton(text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(Color(0xFFF1F1F8), RoundedCornerShape(26.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, color = Color(0xFF1C1C28), fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * The login dialog of LoginFragment: one button per login way. A tap selects the way and runs
 * it; the dialog closes once the login succeeded.
 */
@Composable
fun loginScreens(fragment: LoginFragment, viewModel: SocialLoginViewModel) {
    val start: (LoginWay) -> Unit = { way ->
        fragment.selectedMethod = way
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            if (fragment.awaitResult()) fragment.dismiss()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.h8_login_title),
            color = Color(0xFF1C1C28),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        LoginButton(stringResource(R.string.h8_login_google)) { start(LoginWay.Google) }
        LoginButton(stringResource(R.string.h8_login_facebook)) { start(LoginWay.Facebook) }
        LoginButton(stringResource(R.string.h8_login_apple)) { start(LoginWay.Apple) }
        LoginButton(stringResource(R.string.h8_login_email)) { start(LoginWay.EmailSignIn) }
    }
}

/**
 * The login page of LoginHomeFragment: the latest message of the flow, and Continue / Cancel,
 * which answer the fragment through the fragment results "Confirm" and "Cancel".
 */
@Composable
fun LoginFlow(messages: EventLiveData<ErrorState>, events: EventLiveData<Any>, fragmentManager: FragmentManager) {
    val message = remember { mutableStateOf(messages.value) }
    val owner = LocalLifecycleOwner.current
    DisposableEffect(messages, owner) {
        val observer = Observer<ErrorState> { message.value = it }
        messages.observe(owner, observer)
        onDispose { messages.removeObserver(observer) }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.h8_login_title),
            color = Color(0xFF1C1C28),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        message.value?.let {
            Text(text = it.message, color = Color(0x991C1C28), fontSize = 14.sp)
        }
        LoginButton(stringResource(R.string.h8_login_continue)) {
            fragmentManager.setFragmentResult("Confirm", android.os.Bundle())
        }
        LoginButton(stringResource(R.string.h8_cancel)) {
            fragmentManager.setFragmentResult("Cancel", android.os.Bundle())
        }
    }
}
