/*
 * A mutable holder for two flags, a Handler and a listener, with no logic.
 */
package app.handler;

import app.listener.Listener;

import android.os.Handler;

public final class HandlerState {

    public boolean isRunning;
    public boolean isVisible;
    public Handler handler;
    public Listener listener;
}
