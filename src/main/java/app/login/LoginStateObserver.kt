/*
 * Observer that waits on a SocialLoginViewModel's state for the final result of one login way and
 * hands it to a suspended coroutine. The first Success or SignInError for the expected way that
 * arrives while active is true is delivered. Before resuming the continuation, the observer
 * removes itself from the LiveData through observerRef, so at most one state reaches the
 * coroutine.
 */
package app.login

import androidx.lifecycle.Observer
import app.auth.LoginWay
import app.login2.SignInError
import app.login2.SocialLoginState
import app.login2.SocialLoginViewModel
import app.login2.Success
import kotlin.coroutines.resume
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class LoginStateObserver(
    @JvmField val active: Ref.BooleanRef,
    @JvmField val expected: LoginWay,
    @JvmField val viewModel: SocialLoginViewModel,
    @JvmField val observerRef: Ref.ObjectRef<Observer<SocialLoginState>>,
    @JvmField val continuation: CancellableContinuation<SocialLoginState>,
) : Observer<SocialLoginState> {
    override fun onChanged(state: SocialLoginState) {
        // The caller can switch delivery off through the shared active flag.
        if (!this.active.element) return
        val way: LoginWay =
            when (state) {
                is Success -> state.way
                is SignInError -> state.way
                else -> return
            }
        if (way !== this.expected) return
        val liveData = this.viewModel.state
        val observer = this.observerRef.element
        // observerRef must be filled before the first matching state arrives, or this throws.
        if (observer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("observer")
            throw NullPointerException()
        }
        @Suppress("UNCHECKED_CAST")
        liveData.removeObserver(observer as Observer<Any>)
        // Skipped when the coroutine was already cancelled or resumed.
        if (this.continuation.isActive) {
            this.continuation.resume(state)
        }
    }
}
