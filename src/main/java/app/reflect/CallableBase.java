/*
 * Marker subtype of Callable2 with no members, extended by Function2Callable and PropertyGetter.
 */
package app.reflect;

public interface CallableBase extends Callable2 {
}
