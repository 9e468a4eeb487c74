/*
 * Abstract Service2 subtype; subclasses must supply handle for an Event.
 */
package handlers;

import app.shared2.Service2;

import events.Event;

public abstract class EventHandler extends Service2 {
    public abstract void handle(Event event);
}
