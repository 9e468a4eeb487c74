/*
 * Request payload for a profile update, which Gson writes as a JSON object with "name" and
 * "avatar" keys. Both fields are private, so they can be set only through the constructor.
 */
package app.profile

import com.google.gson.annotations.SerializedName

class PutProfileInfoRequestBody(
    @field:SerializedName("name")
    private val name: String = "",
    @field:SerializedName("avatar")
    private val avatar: String = "",
)  {
    override fun equals(other: Any?): Boolean {
        // procedural equals - every field
        if (this === other) return true
        if (other !is PutProfileInfoRequestBody) return false
        if (name != other.name) return false
        if (avatar != other.avatar) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: name "a" (hash 97) and avatar "" (hash 0) give 31 * 97 + 0 = 3007.
        var result = name.hashCode()
        result = 31 * result + avatar.hashCode()
        return result
    }

    override fun toString(): String {
        return "PutProfileInfoRequestBody(" +
            "name=$name, " +
            "avatar=$avatar" +
            ")"
    }
}
