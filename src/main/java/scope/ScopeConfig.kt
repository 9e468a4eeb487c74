package scope

/** The scope configuration a composestate.TimerDependencies supplies (its config()). */
interface ScopeConfig
