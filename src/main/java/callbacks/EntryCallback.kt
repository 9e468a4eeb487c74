package callbacks

/**
 * A semantics click action of a merged-lambda class; [kind] selects it. The first commit holds no
 * body for the only kind named (29, the click action of RoomQueryFunction kind 15), so the action
 * reports that it was not handled.
 */
class EntryCallback(@JvmField val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = false
}
