package app.audio;

import androidx.lifecycle.ViewModel;

import animation.CallbackObserver;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.alarm.vip.AlarmVipManager;

/**
 * The callback registered below goes onto a static holder, which keeps this view model reachable
 * until onCleared() removes that same callback object.
 */
public final class PlayerViewModel extends ViewModel {

    public final MutableStateFlow playingStateFlow;
    public final StateFlow playingState;
    public final MutableStateFlow pauseStateFlow;
    public final StateFlow pauseState;
    public final CallbackObserver playerCallback;

    public PlayerViewModel() {
        List empty = CollectionsKt.emptyList();
        this.playingStateFlow = StateFlowKt.MutableStateFlow(empty);
        this.playingState = FlowKt.asStateFlow(playingStateFlow);
        this.pauseStateFlow = StateFlowKt.MutableStateFlow(empty);
        this.pauseState = FlowKt.asStateFlow(pauseStateFlow);
        this.playerCallback = new CallbackObserver(this, 8);
        // If onCleared() is never called, the listener stays attached after the view model is gone.
        AlarmVipManager.INSTANCE.getLoadingState().observeForever(playerCallback);
    }

    @Override
    protected final void onCleared() {
        AlarmVipManager.INSTANCE.getLoadingState().removeObserver(playerCallback);
    }
}
