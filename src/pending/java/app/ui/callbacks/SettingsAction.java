/*
 * Bundles five small no-argument callbacks, selected by kind, that share two loosely typed fields.
 * Each branch casts value and target to the types it needs, so a caller must pair the kind with
 * matching objects. flag decides whether, or how, each branch acts. Every branch returns Unit.
 */
package app.ui.callbacks;

import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.coroutines.JobScope;
import app.coroutines.Launcher;
import app.subscription.DisplayTiming;
import app.habit.detail.HabitDetailFragment;
import app.reminder.ReminderAction;
import app.util3.DateUtils;
import app.image.VideoController;
import app.animation4.DiscoverVideoFragment;

public final class SettingsAction implements Function0 {
	public final int kind;
	public final Object value;
	public final boolean flag;
	public final Object target;

	/**
	 * Always builds kind 3: value is the detail fragment and target is the Function1 that is
	 * notified.
	 */
	public SettingsAction(HabitDetailFragment value, boolean flag, Function1 target) {
		this.kind = 3;
		this.value = value;
		this.flag = flag;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				// The click action is created before flag is checked. When flag is true, target
				// receives ReflectionLock and the click action is not run.
				ReflectionClickAction clickAction = new ReflectionClickAction((String) this.value, 0);
				if (flag) {
					((Function1) target).invoke(DisplayTiming.ReflectionLock);
				} else {
					clickAction.invoke();
				}

				return Unit.INSTANCE;
			case 1:
				VideoController controller = (VideoController) value;
				int startValue = DiscoverVideoFragment.START_VALUE;
				// The new muted state is the inverse of flag. target is told of it before the
				// controller is muted or unmuted.
				boolean muted = !flag;
				((Function1) target).invoke(Boolean.valueOf(muted));
				controller.setMuted(muted);
				return Unit.INSTANCE;
			case 2:
				// When flag is false nothing is launched. When it is true, a ReminderAction
				// wrapping value runs in the target scope.
				if (!flag) {
					return Unit.INSTANCE;
				} else {
					Launcher.launch((JobScope) target, null, null, new ReminderAction((Function0) value, null, 7), 3);
					return Unit.INSTANCE;
				}
			case 3:
				((HabitDetailFragment) value).checked = flag;
				((Function1) target).invoke(Boolean.TRUE);
				// On this path the fragment's checked field is set before target is invoked with
				// TRUE.
				return Unit.INSTANCE;
			default:
				// Only when flag is true does target receive a time built from value's hour and
				// minute; seconds are dropped, so 07:45:30 becomes 7 and 45.
				if (flag) {
					DateUtils in = DateUtils.INSTANCE;
					((Function1) target).invoke(DateUtils.hourMinuteToTime(((LocalTime) value).getHour(), ((LocalTime) value).getMinute(), true));
				}

				return Unit.INSTANCE;
		}
	}

	/**
	 * General constructor that takes the flag, target, value and kind; the caller must match value
	 * and target types to the chosen kind.
	 */
	public SettingsAction(boolean flag, Object target, Object value, int kind) {
		this.kind = kind;
		this.flag = flag;
		this.target = target;
		this.value = value;
	}
}
