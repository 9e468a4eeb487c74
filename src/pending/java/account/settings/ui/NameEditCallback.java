/*
 * Gives a UserNameEditDialog's view model objects on demand. Kind 0 returns the view model store.
 */
package account.settings.ui;

import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.module.account.settings.UserNameEditDialog;

public final class NameEditCallback implements Function0{
    public final int kind;
    public final UserNameEditDialog dialog;
    public NameEditCallback(UserNameEditDialog userNameEditDialog, int i) {
        this.kind=i;
        this.dialog=userNameEditDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.dialog;
        if (i == 0) {
            return ((UserNameEditDialog) obj).viewModelStore();
        }
        // Only a default branch exists, so kind 1 and every other non-zero kind return the view
        // model factory.
        switch (i) {
            default:
                return ((UserNameEditDialog) obj).viewModelFactory();
        }
    }
}
