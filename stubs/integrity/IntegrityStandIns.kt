// Stand-ins for the Facebook SDK's event-integrity filter (analytics SDK not rebuilt here): the rules
// it reads from the server settings and the flag that turns it on.
package integrity

object IntegrityManager {
    @Volatile
    @JvmField
    var enabled: Boolean = false
}

object RuleStore {
    private val rules: MutableMap<String, String> = HashMap()

    /** Rule name to the parameter pattern it blocks. */
    @JvmStatic
    fun getRules(): MutableMap<String, String> = rules
}
