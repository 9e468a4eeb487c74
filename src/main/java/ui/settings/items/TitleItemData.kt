/*
 * Settings list header that holds only a title, so two headers are equal exactly when their titles
 * are, and hashCode uses the title alone.
 */
package ui.settings.items

class TitleItemData(val title: String) : SettingsItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleItemData) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "TitleItemData(title=$title)"
    }
}
