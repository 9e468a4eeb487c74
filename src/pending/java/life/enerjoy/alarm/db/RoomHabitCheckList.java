/*
 * Holds one checklist item tied to a habit through habitID, with a nullable Integer id, its text
 * content and an int isDeleted. copy builds a changed copy using the same "set bit keeps the
 * original" rule as the other habit records, and equality is by value over all four fields.
 */
package life.enerjoy.alarm.db;

import text.Strings;

import androidx.recyclerview.widget.b_2;

import java.io.Serializable;
import java.util.Objects;

import runtime.NullSafety;

public final class RoomHabitCheckList implements Serializable {
    public final Integer id;

    public final String habitID;

    public final String content;

    public final int isDeleted;

    @Override
    public final int hashCode() {
        Integer idValue = this.id;
        // A null id counts as 0 before the string fields are folded in.
        return this.isDeleted + Strings.hashStep(this.content, Strings.hashStep(this.habitID, (idValue == null ? 0 : idValue.hashCode()) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = Strings.builder("RoomHabitCheckList(id=");
        sb.append(this.id);
        sb.append(", habitID=");
        sb.append(this.habitID);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", isDeleted=");
        return b_2.h(sb, this.isDeleted, ')');
    }

    public RoomHabitCheckList(Integer id, String habitID, String content, int isDeleted) {
        NullSafety.checkNotNull(habitID, "habitID");
        NullSafety.checkNotNull(content, "content");
        this.id = id;
        this.habitID = habitID;
        this.content = content;
        this.isDeleted = isDeleted;
    }

    /**
     * Bit 1 keeps id, 2 keeps habitID, 4 keeps content and 8 keeps isDeleted. When a bit is clear,
     * the strings come from the arguments, id becomes null and isDeleted becomes 0. For example,
     * mask 7 keeps everything but resets isDeleted to 0.
     */
    public static RoomHabitCheckList copy(RoomHabitCheckList checkList, String habitID, String content, int mask) {
        Integer id = (mask & 1) != 0 ? checkList.id : null;
        if ((mask & 2) != 0) {
            habitID = checkList.habitID;
        }
        String newHabitID = habitID;
        if ((mask & 4) != 0) {
            content = checkList.content;
        }
        String newContent = content;
        int isDeleted = (mask & 8) != 0 ? checkList.isDeleted : 0;
        Objects.requireNonNull(checkList);
        NullSafety.checkNotNull(newHabitID, "habitID");
        NullSafety.checkNotNull(newContent, "content");
        return new RoomHabitCheckList(id, newHabitID, newContent, isDeleted);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomHabitCheckList)) {
            return false;
        }
        RoomHabitCheckList roomHabitCheckList = (RoomHabitCheckList) obj;
        if (!NullSafety.areEqual(this.id, roomHabitCheckList.id)) {
            return false;
        }
        if (!NullSafety.areEqual(this.habitID, roomHabitCheckList.habitID)) {
            return false;
        }
        if (!NullSafety.areEqual(this.content, roomHabitCheckList.content)) {
            return false;
        }
        return this.isDeleted == roomHabitCheckList.isDeleted;
    }
}
