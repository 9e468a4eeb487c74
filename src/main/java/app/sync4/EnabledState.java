/*
 * Exposes two fixed, field-less MetaResult instances named ON and OFF.
 */
package app.sync4;

public final class EnabledState extends MetaResult {
    public static final EnabledState ON = new EnabledState();
    public static final EnabledState OFF = new EnabledState();
}
