/*
 * Function2 lambda that renders one video entry in Compose. invoke casts its first argument to a
 * Composer and passes it, with the six captured values and a changed-flags value, to
 * AppHelpers.VideoCard when kind is 0 and to AppHelpers.VideoRow for any other kind. All state is
 * captured at construction and never changes afterwards.
 */
package app.routine;

import androidx.compose.ui.Modifier;

import app.util4.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.routine.data.configs.Video;

public final class VideoAction implements Function2 {
    public final int kind;
    public final Modifier binder;
    public final Video video;
    public final boolean showDeleteOption;
    public final Function0 deleteAction;
    public final String videoName;
    public final Function1 onNameChange;

    /**
     * arg8 becomes kind and so selects card or row; arg1 through arg6 are stored in the same order
     * in which the composables take them.
     */
    public VideoAction(Modifier arg1, Video arg2, boolean arg3, Function0 arg4, String arg5, Function1 arg6, int arg7, int arg8) {
        super();
        this.kind = arg8;
        this.binder = arg1;
        this.video = arg2;
        this.showDeleteOption = arg3;
        this.deleteAction = arg4;
        this.videoName = arg5;
        this.onNameChange = arg6;
    }

    @Override
    public final Object invoke(Object arg7, Object arg8) {
        switch(this.kind) {
            case 0: {
                // The incoming arg8 is ignored, and the last argument is always androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1).
                int v5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // arg7 must be a Composer, or the cast throws ClassCastException.
                AppHelpers.VideoCard(this.binder, this.video, this.showDeleteOption, this.deleteAction, this.videoName, this.onNameChange, ((androidx.compose.runtime.Composer)arg7), v5);
                return Unit.INSTANCE;
            }
            default: {
                // Same Composer cast and flag computation as the card branch; the two branches
                // differ only in the composable they call.
                int v5_1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                AppHelpers.VideoRow(this.binder, this.video, this.showDeleteOption, this.deleteAction, this.videoName, this.onNameChange, ((androidx.compose.runtime.Composer)arg7), v5_1);
                return Unit.INSTANCE;
            }
        }
    }
}
