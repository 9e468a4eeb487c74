// Restart entries of the e-mail sign-in pages, which the first commit does not hold: only their compiled
// restart lambdas (app.ui.callbacks.ContentLambda cases 23 and 24, which nothing constructs) call them. Case 22
// of the same class is the e-mail page's continue button (string 0x7f13079c, ActionLambda 18 -> setEmail);
// the pages are written from those call sites.
package signin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.auth.LoginViewModel
import app.compose.compose
import app.login2.Loading
import app.login2.SocialLoginState
import app.auth.CredentialValidator
import life.enerjoy.alarm.R

/** The e-mail page: the address field and its continue button (which hands the address to [viewModel]). */
@Suppress("UNUSED_PARAMETER")
fun PhoneInputScreen(modifier: Modifier, state: SocialLoginState, viewModel: LoginViewModel, onEvent: (Any) -> Unit, composer: Composer, changed: Int) {
    composer.compose {
        val input = remember { mutableStateOf(viewModel.emailStateFlow.value) }
        val focusManager = LocalFocusManager.current
        Column(modifier.padding(horizontal = 20.dp)) {
            OutlinedTextField(value = input.value, onValueChange = { input.value = it }, modifier = Modifier.fillMaxWidth(), singleLine = true)
            Button(
                onClick = {
                    focusManager.clearFocus()
                    viewModel.setEmail(input.value)
                },
                enabled = CredentialValidator.isValidEmail(input.value) && state !is Loading,
                modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
            ) {
                if (state is Loading) CircularProgressIndicator() else Text(stringResource(R.string.email_continue))
            }
        }
    }
}

/** The password page: the password field of [viewModel]; [onBack] leaves it. */
@Suppress("UNUSED_PARAMETER")
fun CodeInputScreen(modifier: Modifier, state: SocialLoginState, viewModel: LoginViewModel, onBack: () -> Unit, composer: Composer, changed: Int) {
    composer.compose {
        val password by viewModel.passwordStateFlow.collectAsState()
        Column(modifier.padding(horizontal = 20.dp)) {
            OutlinedTextField(
                value = password,
                onValueChange = { viewModel.passwordFlow.value = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
            )
        }
    }
}
