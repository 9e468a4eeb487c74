/*
 * Holds one shared RemoteConfigProvider instance, created once with argument 4.
 */
package app.billing.callback;

import app.core3.RemoteConfigProvider;

public abstract class CoroutineConstants {
    public static final RemoteConfigProvider SHARED_SCOPE = new RemoteConfigProvider(4);
}
