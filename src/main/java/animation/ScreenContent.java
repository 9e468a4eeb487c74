/*
 * Acts as a Compose restart lambda for the edit screen: when invoked with a Composer, it calls
 * showEditScreen again with the threshold, the five callbacks and the settings state captured at
 * construction.
 */
package animation;

import app.core2.ChangeFlags;
import androidx.compose.runtime.Composer;
import app.dispatch.DrinkSettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final float threshold;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onFourth;
    public final DrinkSettingsViewModel state;
    public final Function0 onFifth;

    /**
     * Only the first seven arguments are kept; the flags argument is not stored.
     */
    public ScreenContent(float threshold, Function0 onFirst, Function0 onSecond, Function0 onThird, Function0 onFourth, DrinkSettingsViewModel state, Function0 onFifth, int flags) {
        this.threshold = threshold;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.state = state;
        this.onFifth = onFifth;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // The mask is built from a fixed constant passed through ChangeFlags.update, not from p1,
        // so p1 plays no part in the call.
        int changed = ChangeFlags.update(28081);
        // p0 is cast to Composer, so any other argument type throws ClassCastException here.
        ComposeUiKt.showEditScreen(this.threshold, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.state, this.onFifth, ((Composer) p0), changed);
        return Unit.INSTANCE;
    }
}
