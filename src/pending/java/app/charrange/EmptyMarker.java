/*
 * Stateless class with two constructors; the int argument is ignored.
 */
package app.charrange;

public class EmptyMarker {
    public EmptyMarker() {
    }

    public EmptyMarker(int i) {
    }
}
