/*
 * Exposes one field-less ModuleState instance, ACTIVE, as a shared constant.
 */
package app.sync4;

public final class FlagState extends ModuleState {
    public static final FlagState ACTIVE = new FlagState();
}
