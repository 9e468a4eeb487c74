/*
 * Holds the JSON payload of a profile lookup for Gson. The outer body unwraps the "data" object
 * into a nested holder of user fields, and each field is bound to its JSON key through
 * @field:SerializedName on the backing field. Every constructor property has a default, so Kotlin
 * also emits a no-arg constructor, and any key missing from the JSON keeps its empty default.
 * Equality, hashing and printing are written out field by field, so a new field must be added to
 * all three methods to take part.
 */
package app.profile

import com.google.gson.annotations.SerializedName

class GetProfileInfoResponseBody(
    @field:SerializedName("data")
    val data: GetProfileInfoData = GetProfileInfoData(),
)  {
    override fun equals(other: Any?): Boolean {
        // procedural equals - every field
        if (this === other) return true
        if (other !is GetProfileInfoResponseBody) return false
        // Delegates to GetProfileInfoData.equals, so two bodies match only when all seven inner
        // fields match.
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetProfileInfoResponseBody(" +
            "data=$data" +
            ")"
    }

    /**
     * userId, location, timeZone and type are private, so callers read only name, avatar and
     * email. Gson still fills the private ones, and equals, hashCode and toString still use them.
     */
    class GetProfileInfoData(
        @field:SerializedName("user_id")
        private val userId: String = "",
        @field:SerializedName("name")
        val name: String = "",
        @field:SerializedName("avatar")
        val avatar: String = "",
        @field:SerializedName("location")
        private val location: String = "",
        @field:SerializedName("time_zone")
        private val timeZone: String = "",
        @field:SerializedName("type")
        private val type: String = "",
        @field:SerializedName("email")
        val email: String = "",
    )  {
        override fun equals(other: Any?): Boolean {
            // procedural equals - every field
            if (this === other) return true
            if (other !is GetProfileInfoData) return false
            if (userId != other.userId) return false
            if (name != other.name) return false
            if (avatar != other.avatar) return false
            if (location != other.location) return false
            if (timeZone != other.timeZone) return false
            if (type != other.type) return false
            if (email != other.email) return false
            return true
        }

        override fun hashCode(): Int {
            // Folds the fields in declaration order with multiplier 31 in wrapping Int arithmetic.
            // With every field empty, each String hash is 0, so the result is 0.
            var result = userId.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + avatar.hashCode()
            result = 31 * result + location.hashCode()
            result = 31 * result + timeZone.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + email.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data(" +
                "userId=$userId, " +
                "name=$name, " +
                "avatar=$avatar, " +
                "location=$location, " +
                "timeZone=$timeZone, " +
                "type=$type, " +
                "email=$email" +
                ")"
        }
    }
}
