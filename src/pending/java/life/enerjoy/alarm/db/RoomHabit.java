/*
 * Holds one habit as a serializable value: its ids, integer flags, goal settings, reminder, dates
 * and repeat settings, all final except sortOrder. The repeat settings are turned lazily into a
 * monthly, weekly, daily or once RepeatRule, and repeatSummary reads that rule's summary. The
 * masked constructor and the static copy both take a bit mask over the 19 fields, but in opposite
 * senses: in the constructor a set bit means "use the default", and in copy a set bit means "keep
 * the original's value". equals, hashCode and toString all cover the same 19 fields, and none of
 * them include sortOrder or the cached rule.
 */
package life.enerjoy.alarm.db;

import text.Strings;

import androidx.recyclerview.widget.b_2;

import java.io.Serializable;

import env.Environment;

import functions.Producer;

import habit.DailyRule;
import habit.MonthlyRule;
import habit.OnceRule;
import habit.RepeatRule;
import habit.WeeklyRule;

import habittype.HabitTypeDays;

import lazy.LazyValue;

import runtime.FunctionBase;
import runtime.NullSafety;

public final class RoomHabit implements Serializable {
    public final String habitID;

    public final String habitTypeID;

    public final int repeats;

    public final int isActive;

    public final int isRemindOpen;

    public final int reminderTime;

    public final int isGoalOpen;

    public final int goalTarget;

    public final String goalUnit;

    public final String checklistIDs;

    public final int isFromConfig;

    public final int isStatisticsOpen;

    public final String tags;

    public final long createDate;

    public final long endDate;

    public final String repeatUnit;

    public final int intervalValue;

    public final String repeatValues;

    public final String isHiddenDay;

    /**
     * Built from repeatUnit, habitTypeID, createDate, endDate, intervalValue and repeatValues,
     * which are all final, so a cached rule cannot go stale against the fields it came from.
     */
    public final LazyValue repeatRule;

    /**
     * The only mutable field. No constructor sets it, so it starts at 0, and copy does not carry
     * it over. equals, hashCode and toString ignore it, so two habits that differ only in
     * sortOrder compare equal.
     */
    public int sortOrder;

    public RoomHabit() {
        // 524287 is 2^19 - 1, so all 19 bits are set and every argument is replaced by its
        // default. That gives "" for every string, 0 for every int except goalTarget, which gets
        // 1, and 0 for createDate.
        this(null, null, 0, 0, 0, null, null, 0, 0, null, 0L, null, 0, null, null, 524287);
    }

    // Each set bit of mask makes the matching argument take its default value.
    public RoomHabit(String habitID, String habitTypeID, int isActive, int isGoalOpen, int goalTarget, String goalUnit, String checklistIDs, int isFromConfig, int isStatisticsOpen, String tags, long createDate, String repeatUnit, int intervalValue, String repeatValues, String isHiddenDay, int mask) {
        // Bit n stands for the full constructor's n-th parameter: 1 is habitID, 2 is habitTypeID,
        // 8 is isActive and so on up to 262144 for isHiddenDay. Bits 4, 16, 32 and 16384 have no
        // argument here, so repeats, isRemindOpen, reminderTime and endDate are always 0.
        this((mask & 1) != 0 ? "" : habitID, (mask & 2) != 0 ? "" : habitTypeID, 0, (mask & 8) != 0 ? 0 : isActive, 0, 0, (mask & 64) != 0 ? 0 : isGoalOpen, (mask & 128) != 0 ? 1 : goalTarget, (mask & 256) != 0 ? "" : goalUnit, (mask & 512) != 0 ? "" : checklistIDs, (mask & 1024) != 0 ? 0 : isFromConfig, (mask & 2048) != 0 ? 0 : isStatisticsOpen, (mask & 4096) != 0 ? "" : tags, (mask & 8192) == 0 ? createDate : 0L, 0L, (mask & 32768) != 0 ? "" : repeatUnit, (65536 & mask) != 0 ? 0 : intervalValue, (mask & 131072) != 0 ? "" : repeatValues, (mask & 262144) != 0 ? "" : isHiddenDay);
    }

    /**
     * The eight String parameters go through NullSafety.checkNotNull before any field is assigned.
     * The int and long values are stored as given, with no range checks.
     */
    public RoomHabit(String habitID, String habitTypeID, int repeats, int isActive, int isRemindOpen, int reminderTime, int isGoalOpen, int goalTarget, String goalUnit, String checklistIDs, int isFromConfig, int isStatisticsOpen, String tags, long createDate, long endDate, String repeatUnit, int intervalValue, String repeatValues, String isHiddenDay) {
        NullSafety.checkNotNull(habitID, "habitID");
        NullSafety.checkNotNull(habitTypeID, "habitTypeID");
        NullSafety.checkNotNull(goalUnit, "goalUnit");
        NullSafety.checkNotNull(checklistIDs, "checklistIDs");
        NullSafety.checkNotNull(tags, "tags");
        NullSafety.checkNotNull(repeatUnit, "repeatUnit");
        NullSafety.checkNotNull(repeatValues, "repeatValues");
        NullSafety.checkNotNull(isHiddenDay, "isHiddenDay");
        this.habitID = habitID;
        this.habitTypeID = habitTypeID;
        this.repeats = repeats;
        this.isActive = isActive;
        this.isRemindOpen = isRemindOpen;
        this.reminderTime = reminderTime;
        this.isGoalOpen = isGoalOpen;
        this.goalTarget = goalTarget;
        this.goalUnit = goalUnit;
        this.checklistIDs = checklistIDs;
        this.isFromConfig = isFromConfig;
        this.isStatisticsOpen = isStatisticsOpen;
        this.tags = tags;
        this.createDate = createDate;
        this.endDate = endDate;
        this.repeatUnit = repeatUnit;
        this.intervalValue = intervalValue;
        this.repeatValues = repeatValues;
        this.isHiddenDay = isHiddenDay;
        // Builds the repeat rule that matches repeatUnit when it is first needed.
        final class RepeatRuleFactory extends FunctionBase implements Producer {
            RepeatRuleFactory() {
                super(0);
            }

            /**
             * Tries the four known units in turn and falls through to a debug failure or a once
             * rule. Every branch takes its start day from HabitTypeDays for the habit's type when
             * one exists, and otherwise from createDate.
             */
            @Override
            public final Object invoke() {
                RoomHabit roomHabit = RoomHabit.this;
                String unit = roomHabit.repeatUnit;
                // Stands in for the end day whenever endDate is not positive.
                int maxDay = Integer.MAX_VALUE;
                if (NullSafety.areEqual(unit, "monthly")) {
                    HabitTypeDays days = HabitTypeDays.INSTANCE;
                    days.getClass();
                    Integer typeDay = HabitTypeDays.startDay(roomHabit.habitTypeID);
                    // The narrowing cast keeps only the low 32 bits of createDate. For example,
                    // with no type start day and createDate 19500, startDay is 19500.
                    int startDay = typeDay != null ? typeDay.intValue() : (int) roomHabit.createDate;
                    long end = roomHabit.endDate;
                    // An endDate of 0, the default, or a negative value becomes Integer.MAX_VALUE.
                    // An endDate of 19600 is passed through as 19600.
                    int endDay = end > 0 ? (int) end : maxDay;
                    // Only the monthly and weekly rules receive repeatValues. The daily rule gets
                    // just the day range and intervalValue.
                    return new MonthlyRule(roomHabit.repeatValues, startDay, endDay, roomHabit.intervalValue);
                }
                if (NullSafety.areEqual(unit, "weekly")) {
                    HabitTypeDays days = HabitTypeDays.INSTANCE;
                    days.getClass();
                    Integer typeDay = HabitTypeDays.startDay(roomHabit.habitTypeID);
                    int startDay = typeDay != null ? typeDay.intValue() : (int) roomHabit.createDate;
                    long end = roomHabit.endDate;
                    int endDay = end > 0 ? (int) end : maxDay;
                    return new WeeklyRule(roomHabit.repeatValues, startDay, endDay, roomHabit.intervalValue);
                }
                if (NullSafety.areEqual(unit, "daily")) {
                    HabitTypeDays days = HabitTypeDays.INSTANCE;
                    days.getClass();
                    Integer typeDay = HabitTypeDays.startDay(roomHabit.habitTypeID);
                    int startDay = typeDay != null ? typeDay.intValue() : (int) roomHabit.createDate;
                    long end = roomHabit.endDate;
                    int endDay = end > 0 ? (int) end : maxDay;
                    return new DailyRule(startDay, endDay, roomHabit.intervalValue);
                }
                if (NullSafety.areEqual(unit, "doItOnce")) {
                    HabitTypeDays days = HabitTypeDays.INSTANCE;
                    days.getClass();
                    Integer typeDay = HabitTypeDays.startDay(roomHabit.habitTypeID);
                    int startDay = typeDay != null ? typeDay.intValue() : (int) roomHabit.createDate;
                    // A once rule takes only the start day, so endDate, intervalValue and
                    // repeatValues play no part here.
                    return new OnceRule(startDay);
                }
                Environment environment = Environment.INSTANCE;
                // Any other unit falls through to here, including the "" that the no-argument
                // constructor sets. In a debug environment it fails loudly; otherwise it silently
                // degrades to a once rule built the same way as the doItOnce branch.
                if (Environment.Holder.get().isDebug()) {
                    throw new RuntimeException("repeatUnit is not valid");
                }
                Integer typeDay = HabitTypeDays.startDay(roomHabit.habitTypeID);
                int day = typeDay != null ? typeDay.intValue() : (int) roomHabit.createDate;
                return new OnceRule(day);
            }
        }
        // Because the factory is only run when the LazyValue is read, a bad repeatUnit does not
        // fail at construction but on the first read of repeatRule.
        RepeatRuleFactory factory = new RepeatRuleFactory();
        this.repeatRule = new LazyValue<>(factory);
    }

    /**
     * The first call is what builds the rule. So in a debug environment, a habit with an
     * unrecognised repeatUnit throws its RuntimeException from here.
     */
    public final String repeatSummary() {
        return ((RepeatRule) this.repeatRule.getValue()).summary();
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, in the same order equals compares them, so equal
        // habits get equal hashes.
        int goalHash = Strings.hashStep(this.goalUnit, ((((((Strings.hashStep(this.habitTypeID, this.habitID.hashCode() * 31, 31) + this.repeats) * 31 + this.isActive) * 31 + this.isRemindOpen) * 31 + this.reminderTime) * 31 + this.isGoalOpen) * 31 + this.goalTarget) * 31, 31);
        int tagsHash = Strings.hashStep(this.tags, ((Strings.hashStep(this.checklistIDs, goalHash, 31) + this.isFromConfig) * 31 + this.isStatisticsOpen) * 31, 31);
        long created = this.createDate;
        // A long is reduced to an int by XOR-ing its high and low 32-bit halves, the same way
        // Long.hashCode does.
        int dateHash = (tagsHash + ((int) (created ^ (created >>> 32)))) * 31;
        long ended = this.endDate;
        return this.isHiddenDay.hashCode() + Strings.hashStep(this.repeatValues, (Strings.hashStep(this.repeatUnit, (dateHash + ((int) (ended ^ (ended >>> 32)))) * 31, 31) + this.intervalValue) * 31, 31);
    }

    @Override
    public final String toString() {
        // Prints the 19 constructor fields in parameter order; sortOrder is not shown.
        StringBuilder sb = Strings.builder("RoomHabit(habitID=");
        sb.append(this.habitID);
        sb.append(", habitTypeID=");
        sb.append(this.habitTypeID);
        sb.append(", repeats=");
        sb.append(this.repeats);
        sb.append(", isActive=");
        sb.append(this.isActive);
        sb.append(", isRemindOpen=");
        sb.append(this.isRemindOpen);
        sb.append(", reminderTime=");
        sb.append(this.reminderTime);
        sb.append(", isGoalOpen=");
        sb.append(this.isGoalOpen);
        sb.append(", goalTarget=");
        sb.append(this.goalTarget);
        sb.append(", goalUnit=");
        sb.append(this.goalUnit);
        sb.append(", checklistIDs=");
        sb.append(this.checklistIDs);
        sb.append(", isFromConfig=");
        sb.append(this.isFromConfig);
        sb.append(", isStatisticsOpen=");
        sb.append(this.isStatisticsOpen);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", createDate=");
        sb.append(this.createDate);
        sb.append(", endDate=");
        sb.append(this.endDate);
        sb.append(", repeatUnit=");
        sb.append(this.repeatUnit);
        sb.append(", intervalValue=");
        sb.append(this.intervalValue);
        sb.append(", repeatValues=");
        sb.append(this.repeatValues);
        sb.append(", isHiddenDay=");
        return b_2.i(sb, this.isHiddenDay, ')');
    }

    /**
     * Opposite sense to the masked constructor: a set bit keeps the value from habit, and a clear
     * bit takes the argument. repeats, isActive, isRemindOpen, reminderTime, isFromConfig and
     * isStatisticsOpen have no argument, so they become 0 when their bit is clear; isHiddenDay has
     * none either and becomes "".
     */
    public static RoomHabit copy(RoomHabit habit, String habitID, String habitTypeID, int isGoalOpen, int goalTarget, String goalUnit, String checklistIDs, String tags, long createDate, long endDate, String repeatUnit, int intervalValue, String repeatValues, int mask) {
        if ((mask & 1) != 0) {
            habitID = habit.habitID;
        }
        if ((mask & 2) != 0) {
            habitTypeID = habit.habitTypeID;
        }
        int reminderTime = 0;
        // These four have no argument in copy, so a clear bit gives 0 rather than the original's
        // value.
        int repeats = (mask & 4) != 0 ? habit.repeats : 0;
        int isActive = (mask & 8) != 0 ? habit.isActive : 0;
        int isRemindOpen = (mask & 16) != 0 ? habit.isRemindOpen : 0;
        if ((mask & 32) != 0) {
            reminderTime = habit.reminderTime;
        }
        int goalOpen = (mask & 64) != 0 ? habit.isGoalOpen : isGoalOpen;
        int target = (mask & 128) != 0 ? habit.goalTarget : goalTarget;
        if ((mask & 256) != 0) {
            goalUnit = habit.goalUnit;
        }
        if ((mask & 512) != 0) {
            checklistIDs = habit.checklistIDs;
        }
        int isFromConfig = (mask & 1024) != 0 ? habit.isFromConfig : 0;
        int isStatisticsOpen = (mask & 2048) != 0 ? habit.isStatisticsOpen : 0;
        if ((mask & 4096) != 0) {
            tags = habit.tags;
        }
        // For example, mask 3 keeps habitID and habitTypeID. Every argument-backed field then
        // comes from the arguments, the four argument-less ints and isFromConfig and
        // isStatisticsOpen become 0, and isHiddenDay becomes "". The String values still pass
        // through the constructor's not-null checks.
        return new RoomHabit(habitID, habitTypeID, repeats, isActive, isRemindOpen, reminderTime, goalOpen, target, goalUnit, checklistIDs, isFromConfig, isStatisticsOpen, tags, (mask & 8192) != 0 ? habit.createDate : createDate, (mask & 16384) != 0 ? habit.endDate : endDate, (mask & 32768) != 0 ? habit.repeatUnit : repeatUnit, (mask & 65536) != 0 ? habit.intervalValue : intervalValue, (mask & 131072) != 0 ? habit.repeatValues : repeatValues, (mask & 262144) != 0 ? habit.isHiddenDay : "");
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the same 19 fields as hashCode and returns false at the first difference. The
        // lazily built rule needs no check because it is derived from compared fields.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomHabit)) {
            return false;
        }
        RoomHabit roomHabit = (RoomHabit) obj;
        if (!NullSafety.areEqual(this.habitID, roomHabit.habitID)) {
            return false;
        }
        if (!NullSafety.areEqual(this.habitTypeID, roomHabit.habitTypeID)) {
            return false;
        }
        if (this.repeats != roomHabit.repeats) {
            return false;
        }
        if (this.isActive != roomHabit.isActive) {
            return false;
        }
        if (this.isRemindOpen != roomHabit.isRemindOpen) {
            return false;
        }
        if (this.reminderTime != roomHabit.reminderTime) {
            return false;
        }
        if (this.isGoalOpen != roomHabit.isGoalOpen) {
            return false;
        }
        if (this.goalTarget != roomHabit.goalTarget) {
            return false;
        }
        if (!NullSafety.areEqual(this.goalUnit, roomHabit.goalUnit)) {
            return false;
        }
        if (!NullSafety.areEqual(this.checklistIDs, roomHabit.checklistIDs)) {
            return false;
        }
        if (this.isFromConfig != roomHabit.isFromConfig) {
            return false;
        }
        if (this.isStatisticsOpen != roomHabit.isStatisticsOpen) {
            return false;
        }
        if (!NullSafety.areEqual(this.tags, roomHabit.tags)) {
            return false;
        }
        if (this.createDate != roomHabit.createDate) {
            return false;
        }
        if (this.endDate != roomHabit.endDate) {
            return false;
        }
        if (!NullSafety.areEqual(this.repeatUnit, roomHabit.repeatUnit)) {
            return false;
        }
        if (this.intervalValue != roomHabit.intervalValue) {
            return false;
        }
        if (!NullSafety.areEqual(this.repeatValues, roomHabit.repeatValues)) {
            return false;
        }
        if (!NullSafety.areEqual(this.isHiddenDay, roomHabit.isHiddenDay)) {
            return false;
        }
        return true;
    }
}
