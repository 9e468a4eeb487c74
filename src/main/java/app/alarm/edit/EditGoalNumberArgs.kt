/*
 * Carries the settings for a number-entry screen, including bounds, colour, an optional unit and
 * three flags, through a Parcel. writeToParcel and CREATOR.createFromParcel must use the same
 * order: five ints, the colour's enum name, a 0/1 presence flag followed by the unit's own fields,
 * then three booleans stored as 0/1 ints.
 */
package app.alarm.edit

import android.os.Parcel
import android.os.Parcelable
import theme.ColorScheme as GoalColor

data class EditGoalNumberArgs(
    val titleResId: Int,
    val initNumber: Int,
    val minNumber: Int,
    val maxNumber: Int,
    val additionalNumber: Int,
    val color: GoalColor,
    val unit: GoalCountUnit?,
    val whiteBackground: Boolean,
    val customActionOnMin: Boolean,
    val customActionOnMax: Boolean,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<EditGoalNumberArgs> {
        /**
         * Reads fields back in exactly the order writeToParcel writes them. The colour is rebuilt
         * by enum name, so a name that matches no constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): EditGoalNumberArgs = EditGoalNumberArgs(
            parcel.readInt(), parcel.readInt(),
            parcel.readInt(), parcel.readInt(),
            parcel.readInt(), GoalColor.valueOf(parcel.readString().orEmpty()),
            if (parcel.readInt() != 0) {
                // This runs only when the preceding flag is non-zero, and it reads the unit's
                // three fields inline from the same parcel.
                GoalCountUnit.CREATOR.createFromParcel(parcel)
            } else null,
            parcel.readInt() != 0, parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<EditGoalNumberArgs?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleResId)
        parcel.writeInt(initNumber)
        parcel.writeInt(minNumber)
        parcel.writeInt(maxNumber)
        parcel.writeInt(additionalNumber)
        parcel.writeString(color.name)
        // The 1/0 marker lets the reader tell a null unit from a present one, because no unit
        // fields are written when the unit is null.
        if (unit != null) {
            parcel.writeInt(1)
            unit.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(if (whiteBackground) 1 else 0)
        parcel.writeInt(if (customActionOnMin) 1 else 0)
        parcel.writeInt(if (customActionOnMax) 1 else 0)
    }
}
