/*
 * Supplies values for a UserAvatarClipFragment on demand, choosing by kind: kind 0 reads the
 * imageUri argument as a String, kind 1 returns the fragment's view model store, and any other
 * kind returns its default view model factory.
 */
package account.settings.ui;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.module.account.settings.UserAvatarClipFragment;

public final class AvatarClipCallback22 implements Function0 {
    public final int kind;
    public final UserAvatarClipFragment fragment;
    public AvatarClipCallback22(UserAvatarClipFragment userAvatarClipFragment, int i) {
        this.kind=i;
        this.fragment=userAvatarClipFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseBundle baseBundle = this.fragment.getArguments();
                Object obj = null;
                String str = null;
                if (baseBundle != null) {
                    try {
                        obj = baseBundle.get("imageUri");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                if (obj instanceof String) {
                    str = (String) obj;
                }
                // Missing arguments, a lookup that throws, or a value that is not a String all
                // give an empty string, never null; an Integer stored under imageUri, for example,
                // returns "".
                return str == null ? "" : str;
            case 1:
                return this.fragment.getViewModelStore();
            default:
                return this.fragment.getDefaultViewModelProviderFactory();
        }
    }
}
