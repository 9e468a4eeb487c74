/*
 * Pairs a nullable Integer id with a non-null habitTypeID and gives the pair value equality, a
 * hash and a readable form.
 */
package life.enerjoy.alarm.db;

import text.Strings;

import androidx.recyclerview.widget.b_2;

import java.io.Serializable;

import runtime.NullSafety;

public final class RoomHabitSort implements Serializable {

    public final Integer id;

    public final String habitTypeID;

    public RoomHabitSort(Integer id, String habitTypeID) {
        NullSafety.checkNotNull(habitTypeID, "habitTypeID");
        this.id = id;
        this.habitTypeID = habitTypeID;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomHabitSort)) {
            return false;
        }
        RoomHabitSort roomHabitSort = (RoomHabitSort) obj;
        if (!NullSafety.areEqual(this.id, roomHabitSort.id)) {
            return false;
        }
        if (!NullSafety.areEqual(this.habitTypeID, roomHabitSort.habitTypeID)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer idValue = this.id;
        // A null id contributes 0, so two sorts with null ids and the same habitTypeID hash the
        // same, just as equals treats them as equal.
        return this.habitTypeID.hashCode() + ((idValue == null ? 0 : idValue.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = Strings.builder("RoomHabitSort(id=");
        sb.append(this.id);
        sb.append(", habitTypeID=");
        return b_2.i(sb, this.habitTypeID, ')');
    }
}
