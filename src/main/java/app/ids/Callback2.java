/*
 * Single-method callback interface that delivers one untyped result object to onResult.
 */
package app.ids;

public interface Callback2 {
    void onResult(Object e);
}
