/*
 * Acts as a Compose restart lambda for one labelled row. It holds an id, a title, a subtitle and a
 * click callback. Kind 0 draws it with ComposeUi.TitleRow; every other kind draws it with
 * SettingsComposablesKt.SettingRow. p1 is never read, because the mask comes from a fixed constant
 * passed through ChangeFlags.update.
 */
package animation;

import app.core2.ChangeFlags;
import app.core2.UiComposer;
import app.dispatch.SettingsComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BindingContent implements Function2 {
    public final int kind;
    public final int id;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;

    /**
     * The n argument is not kept; only the id, texts, callback and kind are stored.
     */
    public BindingContent(int id, String title, String subtitle, Function0 onClick, int n, int kind) {
        this.kind = kind;
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int flags;

        switch (this.kind) {
            case 0: {
                flags = ChangeFlags.update(7);
                // p0 must be a UiComposer; the cast throws ClassCastException otherwise.
                ComposeUi.TitleRow(this.id, this.title, this.subtitle, this.onClick, ((UiComposer) p0), flags);
                return Unit.INSTANCE;
            }
            default: {
                flags = ChangeFlags.update(3079);
                SettingsComposablesKt.SettingRow(this.id, this.title, this.subtitle, onClick, ((UiComposer) p0), flags);
                return Unit.INSTANCE;
            }
        }
    }
}
