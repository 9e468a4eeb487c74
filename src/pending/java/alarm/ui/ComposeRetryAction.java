/*
 * Holds the arguments of one ComposeHelper.AudioItem call and repeats that call each time it is
 * invoked with an s_2 and an Integer. The Integer is only type-checked. The stored flags are
 * combined with 1 and passed through n0.c_2.F, and Unit is returned.
 */
package alarm.ui;

import A0.r_2;

import app.audio.AudioInfo;
import app.audio.AudioPlayerViewModel;
import app.barcode.ComposeHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.core2.s_2;

/**
 * Restart lambda that re-invokes the audio item composable with the stored arguments.
 */
public final class ComposeRetryAction implements Function2 {
    /**
     * Combined with 1 before use, so flags of 6 become 7 while flags of 7 stay 7.
     */
    public final int flags;
    public final AudioInfo state;
    public final Function0 onRetry;
    public final AudioPlayerViewModel dataSource;
    public final r_2 modifier;
    public final int mode;

    public ComposeRetryAction(r_2 modifier, AudioInfo state, AudioPlayerViewModel viewModel, Function0 onRetry, int flags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.state = state;
        this.dataSource = viewModel;
        this.onRetry = onRetry;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the identical AudioItem call, so mode does not change the outcome.
        switch (this.mode) {
            case 0:
                // The first argument must be an s_2. The second must be a non-null Integer, or the
                // cast and the getClass call on it throw before AudioItem runs.
                s_2 composer = (s_2) obj;
                ((Integer) obj2).getClass();
                int F = n0.c_2.F(this.flags | 1);
                ComposeHelper.AudioItem(this.modifier, this.state, this.dataSource, this.onRetry, composer, F);
                return Unit.INSTANCE;
            default:
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).getClass();
                int F2 = n0.c_2.F(this.flags | 1);
                ComposeHelper.AudioItem(this.modifier, this.state, this.dataSource, this.onRetry, composer2, F2);
                return Unit.INSTANCE;
        }
    }
}
