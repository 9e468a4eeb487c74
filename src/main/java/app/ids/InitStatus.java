/*
 * Enumerates four initialization status constants, with no fields or behavior.
 */
package app.ids;

public enum InitStatus {
    NOT_ERR,
    NOT_INIT,
    NOT_GOT,
    INIT_ERR
}
