/*
 * Player listener that passes play-state changes to one of two actions picked by kind. Kind 0 puts
 * the flag into the owner VideoController's ready flow. Any other kind starts the owner Job once
 * playback begins.
 */
package app.image;

import androidx.media3.common.Player;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BooleanListener implements Player.Listener {
    public final int kind;
    public final Object owner;

    public BooleanListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onIsPlayingChanged(boolean value) {
        // kind is fixed at construction and decides how owner is cast, so it must match the
        // owner's type or the cast throws.
        switch (this.kind) {
            case 0:
                MutableStateFlow mutableStateFlow = ((VideoController) this.owner).getReady();
                mutableStateFlow.setValue(Boolean.valueOf(value));
                return;
            default:
                // A change to false does nothing here; this path only ever starts the job.
                if (value) {
                    ((Job) this.owner).start();
                    return;
                }
                return;
        }
    }
}
