/*
 * Zero-argument callback that uses enabled to pick between two actions or two sources of a value,
 * with kind fixing how the three Object fields are read. Kinds 0, 2 and 3, and any value from 4
 * up, call one of two stored functions and return Unit. Kind 1 instead returns a playback fraction
 * as a boxed Float. The casts in invoke hold only if the constructor arguments match the kind.
 */
package ui.actions;

import app.animation4.DiscoverVideoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.core2.MutableState;
import app.core2.Progress;

import pomodoro.ui.TimerSettingsFragment;

import app.image.VideoController;

import app.mood.ReasonData;

import app.subscription.DisplayTiming;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final Object primary;
    public final Object secondary;
    public final Object fallback;

    /**
     * General form: the caller supplies kind and must give field types that fit it.
     */
    public CallbackAction(int kindCode, Object primaryValue, Object secondaryValue, Object fallbackValue, boolean isEnabled) {
        this.kind = kindCode;
        this.enabled = isEnabled;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
        this.fallback = fallbackValue;
    }

    /**
     * Always kind 2: fallback holds the condition, primary the action run when it is false, and
     * secondary the other action.
     */
    public CallbackAction(boolean isEnabled, Function0 fallbackValue, Function0 primaryValue, Function0 secondaryValue) {
        this.kind = 2;
        this.enabled = isEnabled;
        this.fallback = fallbackValue;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
    }

    @Override
    public final Object invoke() {
        int action = this.kind;
        Object fallback = this.fallback;
        Object secondary = this.secondary;
        Object primary = this.primary;
        boolean enabled = this.enabled;
        switch (action) {
            case 0: {
                Function1 onTiming = (Function1) primary;
                DisplayTiming timing = (DisplayTiming) secondary;
                Function0 onFallback = (Function0) fallback;
                if (enabled) {
                    onTiming.invoke(timing);
                } else {
                    onFallback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                VideoController controller = (VideoController) primary;
                Progress progress = (Progress) secondary;
                MutableState state = (MutableState) fallback;
                int startValue = DiscoverVideoFragment.START_VALUE;
                float fraction;
                // When enabled, the fraction is read from progress; otherwise it is the stored
                // position over the player duration.
                if (enabled) {
                    fraction = progress.getFloatValue();
                } else {
                    long duration = controller.player.getDuration();
                    // Example: position 30000 over duration 120000 gives 0.25. A zero duration
                    // gives 0 instead of the NaN or infinity a float division would produce.
                    fraction = duration != 0 ? (float) ((Number) state.getValue()).longValue() / duration : 0.0f;
                }
                return fraction;
            }
            case 2: {
                Function0 condition = (Function0) fallback;
                Function0 onTrue = (Function0) primary;
                Function0 onFalse = (Function0) secondary;
                int initialIndex = TimerSettingsFragment.INITIAL_INDEX;
                // The condition is evaluated only when enabled is true, and onTrue runs only if it
                // then returns false, so a disabled action always takes onFalse.
                if (enabled && !((Boolean) condition.invoke()).booleanValue()) {
                    onTrue.invoke();
                } else {
                    onFalse.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 onFirst = (Function1) primary;
                String value = (String) secondary;
                Function1 onSecond = (Function1) fallback;
                if (enabled) {
                    onFirst.invoke(value);
                } else {
                    onSecond.invoke(value);
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 onFirst = (Function1) primary;
                ReasonData reason = (ReasonData) secondary;
                Function1 onSecond = (Function1) fallback;
                if (enabled) {
                    // Both callbacks receive reason.key, not the ReasonData itself.
                    onFirst.invoke(reason.key);
                } else {
                    onSecond.invoke(reason.key);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
