package app.audio;

import androidx.lifecycle.f0_2;

import animation.CallbackObserver;

import app.continuations.FlowFactory;
import flows.MutableStateHolder;
import app.continuations.StateFlowWrapper;

import kotlin.collections.I_2;

import app.alarm.vip.AlarmVipManager;

/**
 * The callback registered below goes onto a static holder, which keeps this view model reachable
 * until e() removes that same callback object.
 */
public final class PlayerViewModel extends f0_2 {

    public final MutableStateHolder playingStateFlow;
    public final StateFlowWrapper playingState;
    public final MutableStateHolder pauseStateFlow;
    public final StateFlowWrapper pauseState;
    public final CallbackObserver playerCallback;

    public PlayerViewModel() {
        I_2 empty = I_2.a;
        this.playingStateFlow = FlowFactory.createState(empty);
        this.playingState = new StateFlowWrapper(playingStateFlow);
        this.pauseStateFlow = FlowFactory.createState(empty);
        this.pauseState = new StateFlowWrapper(pauseStateFlow);
        this.playerCallback = new CallbackObserver(this, 8);
        // If e() is never called, the listener stays attached after the view model is gone.
        AlarmVipManager.loadingState.addListener(playerCallback);
    }

    @Override
    public final void e() {
        AlarmVipManager.loadingState.removeListener(playerCallback);
    }
}
