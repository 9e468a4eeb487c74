/*
 * Gives a UserAvatarChooseDialog's view model objects on demand. Kind 0 returns its view model
 * store.
 */
package account.settings.ui;

import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.module.account.settings.UserAvatarChooseDialog;

public final class AvatarDialogCallback implements Function0 {
    public final int kind;
    public final UserAvatarChooseDialog dialog;
    public AvatarDialogCallback(UserAvatarChooseDialog userAvatarChooseDialog, int i) {
        this.kind=i;
        this.dialog=userAvatarChooseDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.dialog;
        if (i == 0) {
            return ((UserAvatarChooseDialog) obj).viewModelStore();
        }
        // A switch with only a default branch, so kind 1 and every other non-zero kind return the
        // view model factory.
        switch (i) {
            default:
                return ((UserAvatarChooseDialog) obj).viewModelFactory();
        }
    }
}
