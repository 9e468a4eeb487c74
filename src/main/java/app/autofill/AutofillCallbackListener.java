/*
 * Exposes one shared AutofillManager.AutofillCallback instance that overrides none of the
 * inherited callbacks.
 */
package app.autofill;

import android.view.autofill.AutofillManager;

public final class AutofillCallbackListener extends AutofillManager.AutofillCallback {

    public static final AutofillCallbackListener INSTANCE = new AutofillCallbackListener();
}
