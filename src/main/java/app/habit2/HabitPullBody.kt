/*
 * Models a pulled reply: a data wrapper holding a last count and a habit list, defaulting to zero
 * and empty.
 */
package app.habit2

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HabitPullBody(
    @SerializedName("data") val data: Data = Data()
) {
    @Keep
    data class Data(
        @SerializedName("last_count") val lastCount: Int = 0,
        @SerializedName("habit_list") val habitList: List<Habit> = listOf()
    )
}
