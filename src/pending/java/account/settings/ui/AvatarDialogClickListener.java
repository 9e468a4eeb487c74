/*
 * Dialog button listener that takes no action for any kind or button index.
 */
package account.settings.ui;

import android.content.DialogInterface;

import life.enerjoy.alarm.module.account.settings.UserAvatarChooseDialog;

public final class AvatarDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public AvatarDialogClickListener(int i) {
        this.kind=i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                // Kind 0 only reads UserAvatarChooseDialog.START_VALUE into a local and returns;
                // the dialog and the index are left untouched.
                int i3 = UserAvatarChooseDialog.START_VALUE;
                return;
            default:
                return;
        }
    }

    private void handleClick(DialogInterface dialogInterface, int i) {
    }

}
