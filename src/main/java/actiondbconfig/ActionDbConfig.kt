package actiondbconfig

/** Where the account action log is stored: the database file name. */
class ActionDbConfig private constructor(val databaseName: String) {
    companion object {
        fun create(databaseName: String) = ActionDbConfig(databaseName)
    }
}
