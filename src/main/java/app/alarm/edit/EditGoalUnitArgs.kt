/*
 * Parcels a starting GoalCountUnit together with a colour for the unit-editing screen. The unit's
 * fields are written first and the colour's enum name last, and createFromParcel reads them back
 * in that same order, so reordering either side breaks the other.
 */
package app.alarm.edit

import android.os.Parcel
import android.os.Parcelable
import theme.ColorScheme as GoalColor

data class EditGoalUnitArgs(val initUnit: GoalCountUnit, val color: GoalColor) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EditGoalUnitArgs> {
        override fun createFromParcel(parcel: Parcel): EditGoalUnitArgs {
            return EditGoalUnitArgs(
                GoalCountUnit.CREATOR.createFromParcel(parcel),
                GoalColor.valueOf(parcel.readString().orEmpty())
            )
        }

        override fun newArray(size: Int): Array<EditGoalUnitArgs?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        initUnit.writeToParcel(parcel, flags)
        parcel.writeString(color.name)
    }
}
