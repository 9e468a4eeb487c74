/*
 * Abstract ModuleState subtype with no members of its own; ScheduleMode extends it.
 */
package app.sync4;

public abstract class SealedMode extends ModuleState {
}
