/*
 * Holds a habit type's id, name, description, nameKey and colorGroup as five required Strings in
 * public mutable fields. copy derives a changed instance from a bit mask, and equals, hashCode and
 * toString work over all five fields.
 */
package life.enerjoy.alarm.db;

import text.Strings;

import androidx.recyclerview.widget.b_2;

import java.io.Serializable;

import runtime.NullSafety;

public final class RoomHabitType implements Serializable {
    public String habitTypeID;

    public String name;

    public String description;

    public String nameKey;

    public String colorGroup;

    /**
     * Every field must be non-null at construction. Later direct assignments to these public
     * fields are not checked.
     */
    public RoomHabitType(String habitTypeID, String name, String description, String nameKey, String colorGroup) {
        NullSafety.checkNotNull(habitTypeID, "habitTypeID");
        NullSafety.checkNotNull(name, "name");
        NullSafety.checkNotNull(description, "description");
        NullSafety.checkNotNull(nameKey, "nameKey");
        NullSafety.checkNotNull(colorGroup, "colorGroup");
        this.habitTypeID = habitTypeID;
        this.name = name;
        this.description = description;
        this.nameKey = nameKey;
        this.colorGroup = colorGroup;
    }

    /**
     * Bits 1, 2, 4, 8 and 16 keep, in order, habitTypeID, name, description, nameKey and
     * colorGroup. habitTypeID has no argument, so with bit 1 clear a null goes to the checks
     * below. For example, mask 1 keeps the id and takes all four other values from the arguments.
     */
    public static RoomHabitType copy(RoomHabitType type, String name, String description, String nameKey, String colorGroup, int mask) {
        String newHabitTypeID = (mask & 1) != 0 ? type.habitTypeID : null;
        String newName = (mask & 2) != 0 ? type.name : name;
        String newDescription = (mask & 4) != 0 ? type.description : description;
        String newNameKey = (mask & 8) != 0 ? type.nameKey : nameKey;
        String newColorGroup = (mask & 16) != 0 ? type.colorGroup : colorGroup;
        // Each value, whether kept or taken from an argument, is checked before it reaches the
        // constructor, which checks the same five again.
        NullSafety.checkNotNull(newHabitTypeID, "habitTypeID");
        NullSafety.checkNotNull(newName, "name");
        NullSafety.checkNotNull(newDescription, "description");
        NullSafety.checkNotNull(newNameKey, "nameKey");
        NullSafety.checkNotNull(newColorGroup, "colorGroup");
        return new RoomHabitType(newHabitTypeID, newName, newDescription, newNameKey, newColorGroup);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomHabitType)) {
            return false;
        }
        RoomHabitType roomHabitType = (RoomHabitType) obj;
        if (!NullSafety.areEqual(this.habitTypeID, roomHabitType.habitTypeID)) {
            return false;
        }
        if (!NullSafety.areEqual(this.name, roomHabitType.name)) {
            return false;
        }
        if (!NullSafety.areEqual(this.description, roomHabitType.description)) {
            return false;
        }
        if (!NullSafety.areEqual(this.nameKey, roomHabitType.nameKey)) {
            return false;
        }
        return NullSafety.areEqual(this.colorGroup, roomHabitType.colorGroup);
    }

    @Override
    public final int hashCode() {
        // Folds the five Strings with multiplier 31 in field order. Like equals, it reads the
        // current field values, so assigning a field after the instance is put in a hash-based
        // collection breaks lookups.
        return this.colorGroup.hashCode() + Strings.hashStep(this.nameKey, Strings.hashStep(this.description, Strings.hashStep(this.name, this.habitTypeID.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = Strings.builder("RoomHabitType(habitTypeID=");
        sb.append(this.habitTypeID);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", nameKey=");
        sb.append(this.nameKey);
        sb.append(", colorGroup=");
        return b_2.i(sb, this.colorGroup, ')');
    }
}
