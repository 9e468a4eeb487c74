/*
 * Maps one of four login screen actions to a call on LoginFragment's view model, chosen by the
 * variant given at construction.
 */
package app.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenActions implements Function0 {
    public final int variant;
    public final LoginFragment fragment;

    public ScreenActions(LoginFragment loginFragment, int i) {
        this.variant = i;
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke() {
        LoginFragment loginFragment = this.fragment;
        // Variant 0 closes, 1 skips and 2 signs in. Any other value, negatives included, signs up.
        switch (this.variant) {
            case 0:
                int i = LoginFragment.ITEM_KEY;
                loginFragment.getViewModel().close();
                break;
            case 1:
                int i2 = LoginFragment.ITEM_KEY;
                loginFragment.getViewModel().skip();
                break;
            case 2:
                int i3 = LoginFragment.ITEM_KEY;
                // Sign-in and sign-up both pass the fragment's p() result, with false as the
                // second argument.
                loginFragment.getViewModel().signIn(loginFragment.p(), false);
                break;
            default:
                int i4 = LoginFragment.ITEM_KEY;
                loginFragment.getViewModel().signUp(loginFragment.p(), false);
                break;
        }
        return Unit.INSTANCE;
    }
}
