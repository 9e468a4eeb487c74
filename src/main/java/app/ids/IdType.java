/*
 * Enumerates five identifier types, including a NULL constant, with no fields or behavior.
 */
package app.ids;

public enum IdType {
    GAID,
    UUID,
    IDFA,
    IDFV,
    NULL
}
