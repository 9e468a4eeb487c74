package profile

/** The key names of a stored test-solution record (see config.ConfigKeysBase). */
typealias ConfigKeysBase = config.ConfigKeysBase
