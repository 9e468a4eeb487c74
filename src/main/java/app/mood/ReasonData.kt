/*
 * Holds a reason's icon, key and text, with equality and hashing over all three fields.
 */
package app.mood

class ReasonData(val icon: Int, val key: String, val text: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReasonData) return false
        return key == other.key && text == other.text && icon == other.icon
    }

    /**
     * Folds the three hashes with factor 31, matching the fields that equals compares.
     */
    override fun hashCode(): Int = (key.hashCode() * 31 + text.hashCode()) * 31 + icon.hashCode()

    override fun toString(): String = "ReasonData(key=$key, text=$text, icon=$icon)"
}
