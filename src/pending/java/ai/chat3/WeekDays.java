/*
 * Builds WEEK_DAYS once, at class load, from all DayOfWeek values via c_2.t.
 */
package ai.chat3;

import java.time.DayOfWeek;

import com.bumptech.glide.c_2;

import enums.EnumEntryList;

public abstract class WeekDays {
	
	public static final EnumEntryList WEEK_DAYS;
	
	static {
		WEEK_DAYS = c_2.t(DayOfWeek.values());
	}
}
