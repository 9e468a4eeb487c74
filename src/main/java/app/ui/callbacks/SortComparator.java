/*
 * One Comparator class holds many unrelated orderings, and a fixed kind picks one at construction.
 * Each kind expects elements of one type, and compare casts without checking. Mixing types or
 * using the wrong kind throws ClassCastException.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.util.Preconditions;

import java.time.DayOfWeek;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import alarm.schedule.repeat.RepeatType;
import app.discover.AddEditListContentData;
import app.discover.ScreenTitle;
import app.habit3.HabitRoutineRepository;
import weekday.DayIndexHelper;
import entries.IndexedEntry;
import habit.model.HabitItemData;
import life.enerjoy.alarm.schedule.db.RoomHabit;
import life.enerjoy.alarm.schedule.db.RoomHabitRecord;
import prefetch.ScrollEntry;
import ranking.RankedItem;
import sorting.ComparisonHelper;
import timing.TimedEntry;
import values.NamedValue;
import values.NamedValueList;
import viewsupport.ViewDepth;
import viewsupport.ViewSupport;
import zip.ZipLocalHeader;

public final class SortComparator implements Comparator {
    /**
     * Shared instance for kind 8. It compares boxed Long values with Long.compare, so a null
     * element throws NullPointerException on unboxing.
     */
    public static final SortComparator DEFAULT = new SortComparator(8);
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object p0, Object p1) {
        int kind = this.kind;
        // The default branch appears before case 21 but only catches kinds other than 0–21,
        // because a switch matches by value, not by position.
        switch (kind) {
            case 0: {
                Map.Entry first = (Map.Entry) p0;
                Map.Entry second = (Map.Entry) p1;
                // Kinds 0, 17 and 18 give the same order: map entries ascending by Integer key.
                return ComparisonHelper.compareValues((Integer) first.getKey(), (Integer) second.getKey());
            }
            case 1: {
                return ComparisonHelper.compareValues(((ZipLocalHeader) p0).sortKey, ((ZipLocalHeader) p1).sortKey);
            }
            case 2: {
                IndexedEntry entry = (IndexedEntry) p0;
                // Ascending by index, returned as the raw difference: index 3 against index 7
                // gives -4. Only the sign of the result counts.
                return entry.index - ((IndexedEntry) p1).index;
            }
            case 3: {
                DayOfWeek day = (DayOfWeek) p0;
                HabitRoutineRepository repository = HabitRoutineRepository.INSTANCE;
                // The week-start setting is read again for each day on every comparison. The same
                // two days can therefore order differently once that setting changes.
                int firstIndex = DayIndexHelper.dayIndex(day, repository.isWeekStartOnMon());
                int secondIndex = DayIndexHelper.dayIndex((DayOfWeek) p1, repository.isWeekStartOnMon());
                return ComparisonHelper.compareValues(firstIndex, secondIndex);
            }
            case 4: {
                return ComparisonHelper.compareValues(((ScreenTitle) p0).toString(), ((ScreenTitle) p1).toString());
            }
            case 5: {
                HabitItemData item = (HabitItemData) p0;
                RoomHabitRecord record = item.getRecord();
                // The record's start time wins when a record exists; otherwise the habit's own
                // start time is used. The second element follows the same rule below.
                Integer firstOrder = record != null ? record.getStartTime() : item.getHabit().getStartTime();
                item = (HabitItemData) p1;
                record = item.getRecord();
                Integer secondOrder;
                if (record != null) {
                    secondOrder = record.getStartTime();
                } else {
                    secondOrder = item.getHabit().getStartTime();
                }

                return ComparisonHelper.compareValues(firstOrder, secondOrder);
            }
            case 6: {
                // The arguments are swapped so that heavier habits sort first. Kinds 14 and 16
                // repeat this descending weight order.
                return ComparisonHelper.compareValues(((HabitItemData) p1).getHabit().getWeight(), ((HabitItemData) p0).getHabit().getWeight());
            }
            case 7: {
                RankedItem first = (RankedItem) p0;
                RankedItem second = (RankedItem) p1;
                // Both elements must be non-null; checkNotNull throws NullPointerException
                // otherwise.
                Preconditions.checkNotNull(first);
                Preconditions.checkNotNull(second);
                int firstValue = first.major;
                int secondValue = second.major;
                // Ascending by major, then by minor. For (2,5) against (2,9) the majors tie and 5
                // < 9 gives -1. For (3,0) against (2,9) the majors differ, 3 is not less than 2,
                // so control falls through to return 1.
                if (firstValue != secondValue) {
                    if (firstValue < secondValue) {
                        return -1;
                    }
                } else {
                    firstValue = first.minor;
                    secondValue = second.minor;
                    if (firstValue != secondValue) {
                        if (firstValue < secondValue) {
                            return -1;
                        }
                    } else {
                        return 0;
                    }
                }

                return 1;
            }
            case 8: {
                return Long.compare((Long) p0, (Long) p1);
            }
            case 9: {
                View first = (View) p0;
                View second = (View) p1;
                // reading the map makes sure the view helper class is initialized
                WeakHashMap viewMap = ViewSupport.viewMap;
                // If either Z is NaN, both float comparisons below are false and the pair counts
                // as equal.
                float firstZ = ViewDepth.getZ(first);
                float secondZ = ViewDepth.getZ(second);
                int order = 1;
                // higher elevation sorts first
                if (firstZ > secondZ) {
                    return -order;
                } else {
                    if (firstZ < secondZ) {
                        return order;
                    } else {
                        return 0;
                    }
                }

            }
            case 10: {
                // Ascending by time, as a raw difference, in the same way as kind 2.
                return ((TimedEntry) p0).time - ((TimedEntry) p1).time;
            }
            case 11: {
                // Natural order of the elements themselves; each must implement Comparable against
                // the other's type.
                return ((Comparable) p0).compareTo((Comparable) p1);
            }
            case 12: {
                // Ascending by top edge: a view at top 40 against one at top 10 gives 30, so the
                // higher-placed view comes first.
                return ((View) p0).getTop() - ((View) p1).getTop();
            }
            case 13: {
                ScrollEntry first = (ScrollEntry) p0;
                ScrollEntry second = (ScrollEntry) p1;
                RecyclerView view = first.view;
                // Priority order: entries with a view come before those without, immediate entries
                // come before others, higher viewVelocity comes first, then smaller distanceToItem
                // comes first.
                boolean firstDetached = view == null;
                boolean secondDetached = second.view == null;

                if (firstDetached != secondDetached) {
                    // entries without a view go last
                    if (view == null) {
                        // Only the first element can be detached on this path. When the second one
                        // is the detached one, control reaches the final return -1.
                        return 1;
                    }
                } else {
                    if (first.immediate != second.immediate) {
                        if (first.immediate) {
                            return -1;
                        } else {
                            return 1;
                        }
                    }

                    // The difference is reversed so that higher velocity sorts first: velocities 5
                    // and 2 give 2 - 5 = -3, which puts the first entry ahead.
                    int delta = second.viewVelocity - first.viewVelocity;
                    if (delta != 0) {
                        return delta;
                    }

                    delta = first.distanceToItem - second.distanceToItem;
                    if (delta != 0) {
                        return delta;
                    }

                    return 0;
                }

                return -1;
            }
            case 14: {
                return ComparisonHelper.compareValues(((HabitItemData) p1).getHabit().getWeight(), ((HabitItemData) p0).getHabit().getWeight());
            }
            case 15: {
                // RoomHabit weights sort in ascending order here, unlike the descending
                // HabitItemData weight kinds.
                return ComparisonHelper.compareValues(((RoomHabit) p0).getWeight(), ((RoomHabit) p1).getWeight());
            }
            case 16: {
                return ComparisonHelper.compareValues(((HabitItemData) p1).getHabit().getWeight(), ((HabitItemData) p0).getHabit().getWeight());
            }
            case 17: {
                Map.Entry first = (Map.Entry) p0;
                Map.Entry second = (Map.Entry) p1;
                return ComparisonHelper.compareValues((Integer) first.getKey(), (Integer) second.getKey());
            }
            case 18: {
                Map.Entry first = (Map.Entry) p0;
                Map.Entry second = (Map.Entry) p1;
                return ComparisonHelper.compareValues((Integer) first.getKey(), (Integer) second.getKey());
            }
            case 19: {
                // Ascending by key; kind 20 below does the same for NamedValueList.
                return ComparisonHelper.compareValues(((NamedValue) p0).key, ((NamedValue) p1).key);
            }
            case 20: {
                return ComparisonHelper.compareValues(((NamedValueList) p0).key, ((NamedValueList) p1).key);
            }
            default: {
                Map.Entry first = (Map.Entry) p0;
                Map.Entry second = (Map.Entry) p1;
                // Map entries ordered by their RepeatType keys.
                return ComparisonHelper.compareValues((RepeatType) first.getKey(), (RepeatType) second.getKey());
            }
            case 21: {
                // A missing habit or a null name counts as the empty string on either side, so
                // such entries never throw here.
                RoomHabit firstHabit = ((AddEditListContentData) p0).getMemoryHabitData().getHabitData();
                String secondName = "";
                String firstName;
                if (firstHabit == null || (firstName = firstHabit.getName()) == null) {
                    firstName = "";
                }

                RoomHabit secondHabit = ((AddEditListContentData) p1).getMemoryHabitData().getHabitData();
                if (secondHabit != null) {
                    String name = secondHabit.getName();
                    if (name != null) {
                        secondName = name;
                    }
                }

                return ComparisonHelper.compareValues(firstName, secondName);
            }
        }
    }
}
