/*
 * Shared kind constants for primitive types, strings and objects, placed under the SizedKind
 * branch.
 */
package app.schema;

public final class PrimitiveKind extends SizedKind {
    /**
     * Every constant receives the same argument, so code must compare these constants by
     * reference, not by any state set here.
     */
    public static final PrimitiveKind BOOLEAN = new PrimitiveKind(11);
    public static final PrimitiveKind BYTE = new PrimitiveKind(11);
    public static final PrimitiveKind CHAR = new PrimitiveKind(11);
    public static final PrimitiveKind DOUBLE = new PrimitiveKind(11);
    public static final PrimitiveKind FLOAT = new PrimitiveKind(11);
    public static final PrimitiveKind INT = new PrimitiveKind(11);
    public static final PrimitiveKind LONG = new PrimitiveKind(11);
    public static final PrimitiveKind OBJECT = new PrimitiveKind(11);
    public static final PrimitiveKind STRING = new PrimitiveKind(11);

    public PrimitiveKind(int exc) {
        super(exc);
    }
}
