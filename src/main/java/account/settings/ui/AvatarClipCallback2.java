package account.settings.ui;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.module.account.settings.UserAvatarClipFragment;

public final class AvatarClipCallback2 implements Function0 {
    public final int kind;
    public final UserAvatarClipFragment fragment;
    public AvatarClipCallback2(UserAvatarClipFragment userAvatarClipFragment, int i) {
        this.kind=i;
        this.fragment = userAvatarClipFragment;
    }

    /**
     * Kind 0 calls d() on the result of NavHostFragment.findNavController for the fragment and returns Unit. Other
     * kinds parse lazyHelper's value as a Uri.
     */
    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.fragment;
        Unit unit;
        switch (i) {
            case 0:
                unit = Unit.INSTANCE;
                androidx.navigation.fragment.NavHostFragment.findNavController((UserAvatarClipFragment) obj).popBackStack();
                return unit;
            default:
                // lazyHelper must be a Lazy holding a String, or a cast throws
                // ClassCastException.
                return Uri.parse((String) ((kotlin.Lazy) ((UserAvatarClipFragment) obj).lazyHelper).getValue());
        }
    }
}
