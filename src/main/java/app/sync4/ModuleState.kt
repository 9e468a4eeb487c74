package app.sync4

/** The state of a module before its local changes are pushed: FlagState, ScheduleMode or SealedMode. */
abstract class ModuleState
