package config

/** The kind of value a RecordView entry holds. */
enum class AppFlags {
    STRING,
    INTEGER,
    LONG,
    DOUBLE,
    BOOLEAN,
    OBJECT;

    companion object {
        /** The kind SettingsStore reads the plain text entries with. */
        @JvmField
        val lookupFlag: AppFlags = STRING
    }
}
