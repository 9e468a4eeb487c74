/*
 * Fills an int table sized to EventType.values(): slot 2 gets 1, slot 1 gets 2, slot 0 gets 3 and
 * other slots stay 0. Each store catches NoSuchFieldError.
 */
package discover;

import events.EventType;

public abstract class EventTypeMapB {
	
	public static final int[] $SwitchMap$events$EventType;
	
	static {
		int[] $EnumSwitchMapping$0 = new int[EventType.values().length];
		try {
			$EnumSwitchMapping$0[2] = 1;
		} catch (NoSuchFieldError e) {
			
		}
		try {
			$EnumSwitchMapping$0[1] = 2;
		} catch (NoSuchFieldError e2) {
			
		}
		try {
			$EnumSwitchMapping$0[0] = 3;
		} catch (NoSuchFieldError e3) {
			
		}
		$SwitchMap$events$EventType = $EnumSwitchMapping$0;
	}
}
