/*
 * Lookup table from Lifecycle.Event ordinal to a case number: ON_PAUSE maps to 1, ON_RESUME to 2,
 * and every other event stays 0.
 */
package app.image;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
	public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

	static {
		int[] map = new int[Lifecycle.Event.values().length];
		// Each entry sits in its own try, so a constant missing at run time leaves that slot at 0
		// instead of failing class setup.
		try {
			map[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
	}
}
