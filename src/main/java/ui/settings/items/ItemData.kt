/*
 * Settings list row with a title, an optional value text and a click handler, and equality is
 * based on all three fields.
 */
package ui.settings.items

class ItemData(
    val title: String,
    val value: String = "",
    val onClick: () -> Unit
) : SettingsItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemData) return false

        if (title != other.title) return false
        if (value != other.value) return false
        // For ordinary lambda instances this is reference identity, so two rows built with
        // separate lambdas are unequal even when their titles and values match.
        if (onClick != other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + value.hashCode()
        // lineVisible is always true
        result = 31 * result + true.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemData(title=$title, value=$value, lineVisible=${true}, onClick=$onClick)"
    }
}
