package loginui

import androidx.compose.runtime.internal.ComposableLambda
import kotlinx.coroutines.CoroutineScope
import session.SessionCallbacks

/** Forwards sign-in state changes to [callbacks] on [scope]. */
class AuthListener(val scope: CoroutineScope, val callbacks: SessionCallbacks)

/**
 * A sign-in ([kind] 0) or sign-up ([kind] 1) screen of the login graph, as a composable lambda over
 * the back-stack entry. The screens themselves are not in the first commit.
 */
class AuthScreenContent(
    val controller: login.LoginController,
    val service: account.AccountService,
    val onMessage: (Any?) -> Any?,
    val kind: Int,
)

/** The login graph's screens. */
interface LoginComposables {
    companion object {
        /** The graph's home screen (set by the login feature). */
        lateinit var home: ComposableLambda
    }
}
