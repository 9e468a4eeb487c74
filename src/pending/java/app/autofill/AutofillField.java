/*
 * Prepares an AlarmScheduler for autofill. The constructor marks it important for autofill, takes
 * its AutofillId, and creates empty bounds and a new ChallengeManager.
 */
package app.autofill;

import android.graphics.Rect;
import android.view.autofill.AutofillId;

import app.config.AppConfig;
import app.coroutine.work.AlarmScheduler;
import app.field.FieldType;
import app.platform.AutofillScope;
import app.state.ChallengeManager;
import app.util.Helpers;

public final class AutofillField extends BaseField {

    /**
     * Starts false, since the constructor never sets it.
     */
    public boolean attached;
    public final AutofillScope scope;
    public final AppConfig host;
    public final AlarmScheduler view;
    public final FieldType fieldType;
    public final String hint;
    public final Rect bounds;
    public final AutofillId autofillId;
    public final ChallengeManager state;

    public AutofillField(AutofillScope autofillScope, AppConfig appConfig, AlarmScheduler alarmScheduler, FieldType fieldType, String hint) {
        this.scope = autofillScope;
        this.host = appConfig;
        this.view = alarmScheduler;
        this.fieldType = fieldType;
        this.hint = hint;
        this.bounds = new Rect();
        // This runs before the id is read. Mode 1 matches Android's
        // View.IMPORTANT_FOR_AUTOFILL_YES.
        alarmScheduler.setImportantForAutofill(1);
        AutofillId autofillId = alarmScheduler.getAutofillId();
        // Construction fails through Helpers.throwError when the view has no AutofillId, so every
        // instance holds a non-null id.
        if (autofillId == null) {
            throw Helpers.throwError("Required value was null.");
        }
        this.autofillId = autofillId;
        this.state = new ChallengeManager();
    }
}
