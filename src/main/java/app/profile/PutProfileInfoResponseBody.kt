/*
 * Holds the JSON reply to a profile update. The outer body unwraps "data" into a nested holder
 * whose fields Gson fills by their @field:SerializedName keys, and a missing key keeps its empty
 * default. Equality, hashing and printing are written out by hand over the same fields, so they
 * must be kept in step with the constructor.
 */
package app.profile

import com.google.gson.annotations.SerializedName

class PutProfileInfoResponseBody(
    @field:SerializedName("data")
    val data: PutProfileInfoData = PutProfileInfoData(),
)  {
    override fun equals(other: Any?): Boolean {
        // procedural equals - every field
        if (this === other) return true
        if (other !is PutProfileInfoResponseBody) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        return result
    }

    override fun toString(): String {
        return "PutProfileInfoResponseBody(" +
            "data=$data" +
            ")"
    }

    /**
     * Unlike the lookup payload, location and timeZone here read the keys "active_location" and
     * "active_time_zone". These two and type are private, so only equals, hashCode and toString
     * can read them.
     */
    class PutProfileInfoData(
        @field:SerializedName("name")
        val name: String = "",
        @field:SerializedName("avatar")
        val avatar: String = "",
        @field:SerializedName("active_location")
        private val location: String = "",
        @field:SerializedName("active_time_zone")
        private val timeZone: String = "",
        @field:SerializedName("type")
        private val type: String = "",
    )  {
        override fun equals(other: Any?): Boolean {
            // procedural equals - every field
            if (this === other) return true
            if (other !is PutProfileInfoData) return false
            if (name != other.name) return false
            if (avatar != other.avatar) return false
            if (location != other.location) return false
            if (timeZone != other.timeZone) return false
            if (type != other.type) return false
            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + avatar.hashCode()
            result = 31 * result + location.hashCode()
            result = 31 * result + timeZone.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String {
            // Prints the label "Data" rather than the class name, the same label the lookup
            // payload uses, so in logs the two differ only by their fields.
            return "Data(" +
                "name=$name, " +
                "avatar=$avatar, " +
                "location=$location, " +
                "timeZone=$timeZone, " +
                "type=$type" +
                ")"
        }
    }
}
