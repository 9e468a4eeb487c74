/*
 * Immutable holder for one int, set once in the constructor.
 */
package app.registry;

public final class IntBox {
    public final int value;

    public IntBox(int value) {
        this.value = value;
    }
}
