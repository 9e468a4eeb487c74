/*
 * Supplies a back-press callback body that does nothing, so a screen that registers it keeps the
 * system back action from leaving.
 */
package life.enerjoy.alarm.guide.subscribe;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Consumes back presses without doing anything
public final class BackPressCallback extends Lambda implements Function1
{
    /**
     * The body holds no state, so one shared instance serves every registration.
     */
    public static final BackPressCallback INSTANCE = new BackPressCallback();

    public BackPressCallback() { super(1); }

    @Override
    public final Object invoke(Object obj)
    {
        OnBackPressedCallback addCallback = (OnBackPressedCallback) obj;
        // The argument is only null-checked and otherwise ignored; the Unit result carries no
        // meaning.
        Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
        return Unit.INSTANCE;
    }
}
