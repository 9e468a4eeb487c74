/*
 * Function0 over a RepeatFragment. Kind 0 reads a "type" string from the fragment's f bundle and
 * returns "repeat" when there is none. Odd kinds 1, 3 and 5 return host.f(). Kinds 2, 4, 6 and any
 * other value return host.e().
 */
package app.alarm.edit;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class TypeLookup implements Function0 {
    public final RepeatFragment host;
    public final int kind;

    public TypeLookup(RepeatFragment repeatFragment, int i) {
        this.kind = i;
        this.host = repeatFragment;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0: {
                // falls back to "repeat" when the arguments carry no type
                BaseBundle arguments = this.host.f;
                String type = null;
                if (arguments != null) {
                    try {
                        // A stored value that is not a String throws ClassCastException here. The
                        // catch block leaves type null, so that case also yields "repeat".
                        type = (String) arguments.get("type");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                return type == null ? "repeat" : type;
            }
            case 1:
                return this.host.f();
            case 2:
                return this.host.e();
            case 3:
                return this.host.f();
            case 4:
                return this.host.e();
            case 5:
                return this.host.f();
            default:
                return this.host.e();
        }
    }
}
