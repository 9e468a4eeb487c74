/*
 * A two-argument composable callback that forwards its captured modifier, list and result callback
 * to one of three render functions picked by switchId. Each branch casts the first argument to
 * Composer2 and builds a fresh changed-flags value before calling. Id 0 calls
 * AppServices.renderAudioFiles, id 1 calls com.bumptech.glide.e_2.q, and every other id calls
 * AppHelpers.renderSortingList.
 */
package app.audio;

import java.util.List;

import helpers.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer2;

import ui.Modifier2;

public final class PlayerActionLambda implements Function2 {
    public final int switchId;

    public final Modifier2 scope;
    public final List items;
    public final Function1 onResult;

    public PlayerActionLambda(Modifier2 scope, List audioFiles, Function1 onAudioSelect, int changed, int index) {
        this.switchId = index;
        this.scope = scope;
        this.items = audioFiles;
        this.onResult = onAudioSelect;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (switchId) {
            case 0: {
                // The first argument must be a Composer2 or this cast throws; the second argument
                // is not read by any branch.
                Composer2 state = (Composer2) p1;
                int newChanged = ChangedFlags.update(1);
                AppServices.renderAudioFiles(scope, items, onResult, state, newChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer2 state = (Composer2) p1;
                // Id 1 passes 49 to ChangedFlags.update where the other two branches pass 1.
                int newChanged = ChangedFlags.update(49);
                com.bumptech.glide.e_2.q(scope, items, onResult, state, newChanged);
                return Unit.INSTANCE;
            }
            default: {
                Composer2 state = (Composer2) p1;
                int newChanged = ChangedFlags.update(1);
                AppHelpers.renderSortingList(scope, items, onResult, state, newChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
