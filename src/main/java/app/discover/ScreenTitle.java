/*
 * Picks the display title for a screen by testing the runtime subtype, resolving string resources
 * through AppResources for three subtypes and reading the tag for TagFilter.
 */
package app.discover;

import android.os.Parcelable;

import kotlin.NoWhenBranchMatchedException;

import app.habit3.HabitRoutineRepository;

import app.common.AppResources;
import life.enerjoy.alarm.R;

/**
 * The title depends on the concrete subtype. Only TagFilter supplies its own text; the rest
 * use fixed string resources.
 */
public abstract class ScreenTitle implements Parcelable {
        public final String getTitle() {
                // The instanceof tests run in this order, so a subclass of one of these types
                // takes that type's branch.
                if (this instanceof AllHabits) {
                HabitRoutineRepository.INSTANCE.getClass();
                        return AppResources.getStringRes( R.string.all);
                } else if (this instanceof UntaggedHabits) {
                        return AppResources.getStringRes( 2131953255);
                } else if (this instanceof DiscoverFooterItem) {
                        return AppResources.getStringRes( 2131952548);
                } else if (this instanceof TagFilter) {
                        return ((TagFilter)this).getTag();
                } else {
                        // Any subtype not tested above makes getTitle throw, so each new subclass
                        // needs its own branch here.
                        throw new NoWhenBranchMatchedException();
                }
        }
}
