/*
 * Abstract base holding one immutable name string set at construction.
 */
package app.analytics3;

public abstract class EventBase {
    public final String name;

    public EventBase(String name) {
        this.name = name;
    }
}
