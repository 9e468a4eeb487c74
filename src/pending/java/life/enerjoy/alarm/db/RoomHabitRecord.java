/*
 * Holds one habit's progress on one day: the goal settings as they were recorded, the progress
 * made and the ids of finished checklist items. Unlike the other habit records, its fields can be
 * changed in place. copy derives a changed record from a bit mask, and isGoalReached compares
 * progress with the target, scaling the target when the unit is MIN.
 */
package life.enerjoy.alarm.db;

import text.Strings;

import androidx.recyclerview.widget.b_2;

import java.io.Serializable;

import habit.GoalUnit;

import runtime.NullSafety;

public final class RoomHabitRecord implements Serializable {

    /**
     * All fields are public and non-final, and hashCode reads every one of them. Changing a record
     * while it sits in a HashSet, or serves as a HashMap key, makes later lookups miss it.
     */
    public String habitID;

    public int day;

    public int isRecordGoalOpen;

    public int recordGoalTarget;

    public String recordGoalUnit;

    public int recordGoalProgress;

    public String checklistFinishedIDs;

    /**
     * Only the three Strings are checked; the int fields may hold any value.
     */
    public RoomHabitRecord(String habitID, int day, int isRecordGoalOpen, int recordGoalTarget, String recordGoalUnit, int recordGoalProgress, String checklistFinishedIDs) {
        NullSafety.checkNotNull(habitID, "habitID");
        NullSafety.checkNotNull(recordGoalUnit, "recordGoalUnit");
        NullSafety.checkNotNull(checklistFinishedIDs, "checklistFinishedIDs");
        this.habitID = habitID;
        this.day = day;
        this.isRecordGoalOpen = isRecordGoalOpen;
        this.recordGoalTarget = recordGoalTarget;
        this.recordGoalUnit = recordGoalUnit;
        this.recordGoalProgress = recordGoalProgress;
        this.checklistFinishedIDs = checklistFinishedIDs;
    }

    @Override
    public final int hashCode() {
        int hashCode = ((((this.habitID.hashCode() * 31) + this.day) * 31 + this.isRecordGoalOpen) * 31 + this.recordGoalTarget) * 31;
        int goalHash = (Strings.hashStep(this.recordGoalUnit, hashCode, 31) + this.recordGoalProgress) * 31;
        return this.checklistFinishedIDs.hashCode() + goalHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = Strings.builder("RoomHabitRecord(habitID=");
        sb.append(this.habitID);
        sb.append(", day=");
        sb.append(this.day);
        sb.append(", isRecordGoalOpen=");
        sb.append(this.isRecordGoalOpen);
        sb.append(", recordGoalTarget=");
        sb.append(this.recordGoalTarget);
        sb.append(", recordGoalUnit=");
        sb.append(this.recordGoalUnit);
        sb.append(", recordGoalProgress=");
        sb.append(this.recordGoalProgress);
        sb.append(", checklistFinishedIDs=");
        return b_2.i(sb, this.checklistFinishedIDs, ')');
    }

    /**
     * Bits 1 through 64 keep, in order, habitID, day, isRecordGoalOpen, recordGoalTarget,
     * recordGoalUnit, recordGoalProgress and checklistFinishedIDs. With bit 1 clear there is no
     * argument to fall back on, so a null habitID reaches the constructor's check. For example,
     * mask 127 keeps every field.
     */
    public static RoomHabitRecord copy(RoomHabitRecord record, int recordGoalTarget, String recordGoalUnit, String checklistFinishedIDs, int mask) {
        String habitID = (mask & 1) != 0 ? record.habitID : null;
        int recordGoalProgress = 0;
        int day = (mask & 2) != 0 ? record.day : 0;
        int isRecordGoalOpen = (mask & 4) != 0 ? record.isRecordGoalOpen : 0;
        int target = (mask & 8) != 0 ? record.recordGoalTarget : recordGoalTarget;
        String unit = (mask & 16) != 0 ? record.recordGoalUnit : recordGoalUnit;
        if ((mask & 32) != 0) {
            recordGoalProgress = record.recordGoalProgress;
        }
        return new RoomHabitRecord(habitID, day, isRecordGoalOpen, target, unit, recordGoalProgress, (mask & 64) != 0 ? record.checklistFinishedIDs : checklistFinishedIDs);
    }

    public final boolean isGoalReached() {
        // Stays null when valueOf throws, as it does for a name that is not a GoalUnit constant.
        // The unit then counts as non-MIN and the plain comparison applies. For example, with
        // target 5, MIN needs progress of at least 300, while any other unit needs at least 5.
        Enum unit = null;
        try {
            unit = Enum.valueOf(GoalUnit.class, this.recordGoalUnit);
        } catch (Exception ignored) {
        }
        // A MIN target is compared against the progress scaled by 60.
        return unit == GoalUnit.MIN ? this.recordGoalProgress >= this.recordGoalTarget * 60 : this.recordGoalProgress >= this.recordGoalTarget;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomHabitRecord)) {
            return false;
        }
        RoomHabitRecord roomHabitRecord = (RoomHabitRecord) obj;
        if (!NullSafety.areEqual(this.habitID, roomHabitRecord.habitID)) {
            return false;
        }
        if (this.day != roomHabitRecord.day) {
            return false;
        }
        if (this.isRecordGoalOpen != roomHabitRecord.isRecordGoalOpen) {
            return false;
        }
        if (this.recordGoalTarget != roomHabitRecord.recordGoalTarget) {
            return false;
        }
        if (!NullSafety.areEqual(this.recordGoalUnit, roomHabitRecord.recordGoalUnit)) {
            return false;
        }
        if (this.recordGoalProgress != roomHabitRecord.recordGoalProgress) {
            return false;
        }
        if (!NullSafety.areEqual(this.checklistFinishedIDs, roomHabitRecord.checklistFinishedIDs)) {
            return false;
        }
        return true;
    }
}
