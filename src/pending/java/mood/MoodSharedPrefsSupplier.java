/*
 * Each invoke opens the store named "MoodShared" from the app-wide scope again; no result is
 * cached.
 */
package mood;

import scopes.AppScopes;

import kotlin.jvm.functions.Function0;

public final class MoodSharedPrefsSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return AppScopes.instance.named("MoodShared").open();
    }
}
