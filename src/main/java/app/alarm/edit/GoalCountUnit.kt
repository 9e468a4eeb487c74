/*
 * Describes the unit a counted goal is measured in: a preset kind looked up by unitString, or a
 * custom name. It crosses a Parcel as the kind's name, a resource id and a string. isSameUnit
 * compares those three fields, and buildKey adds the group's ordinal so one unit gets a separate
 * key per group. resolveLabel turns a preset or an empty custom unit into a localized string.
 */
package app.alarm.edit

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import life.enerjoy.alarm.R

/**
 * 目标计数单位
 * @param type 单位类型（预设/自定义）
 * @param unitResId 预设单位的字符串资源ID
 * @param unitString 单位字符串或自定义单位名称
 */
data class GoalCountUnit(
    val type: GoalUnitKind = GoalUnitKind.Custom,
    val unitResId: Int = 0,
    val unitString: String = ""
) : Parcelable {

    /**
     * Fields come back in the order writeToParcel writes them. The kind is restored by enum name,
     * so an unknown name makes valueOf throw.
     */
    companion object CREATOR : Parcelable.Creator<GoalCountUnit> {
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): GoalCountUnit = GoalCountUnit(
            GoalUnitKind.valueOf(parcel.readString().orEmpty()),
            parcel.readInt(),
            parcel.readString().orEmpty()
        )

        override fun newArray(size: Int): Array<GoalCountUnit?> = arrayOfNulls(size)
    }

    /** 构建唯一的 key，用于标识不同的 GoalCountUnit */
    fun buildKey(group: GoalCountUnitGroup): String =
        "${type.ordinal}-${group.ordinal}-$unitResId-$unitString"

    /**
     * 判断两个单位是否相同
     * @param other 要比较的另一个单位
     * @return true 表示两个单位相同
     */
    fun isSameUnit(other: GoalCountUnit?): Boolean = other != null
            && type == other.type
            && unitResId == other.unitResId
            && unitString == other.unitString

    /**
     * 获取单位显示文本
     * 预设单位返回 key_unitString，其它单位返回 unitString
     */
    fun getUnitText(): String = when (type) {
        GoalUnitKind.Default -> "${type.key}_$unitString"
        else -> unitString
    }

    /**
     * 解析单位标签，用于UI显示
     * 预设单位返回多语言文本，自定义单位返回用户输入的名称
     */
    @Composable
    fun resolveLabel(): String {
        val fallbackResId = when {
            type == GoalUnitKind.Default -> {
                // A preset whose unitString is missing from defaultUnitsResMap falls back to 0, so
                // its raw unitString is shown instead.
                GoalUnitResolver.defaultUnitsResMap[unitString] ?: 0
            }
            type == GoalUnitKind.Custom && unitString.isEmpty() -> R.string.option_custom
            else -> 0
        }

        // A value of 0 means no resource applies, so stringResource is called only with a real id.
        if (fallbackResId != 0) {
            return stringResource(fallbackResId)
        }
        return unitString
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(unitResId)
        parcel.writeString(unitString)
    }
}
