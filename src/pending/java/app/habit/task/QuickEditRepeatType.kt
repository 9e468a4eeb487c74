/*
 * Quick-edit action carrying a repeat type; instances compare and hash by repeat type alone, and
 * toString prints it, as a data class would.
 */
package app.habit.task

/**
 * Edit repeat type quickly.
 */
class QuickEditRepeatType(val repeatType: QuickRepeatType) : QuickEditAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickEditRepeatType) return false
        return repeatType == other.repeatType
    }

    override fun hashCode(): Int {
        return repeatType.hashCode()
    }

    override fun toString(): String {
        return "QuickEditRepeatType(repeatType=$repeatType)"
    }
}
