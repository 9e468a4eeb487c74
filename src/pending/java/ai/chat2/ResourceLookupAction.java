/*
 * Resolves the entry for a captured key from AppScopes on each invoke and returns it unchanged.
 * Kinds 0 through 14 and every other value perform the same lookup, so the kind does not change
 * the result for a given key.
 */
package ai.chat2;

import kotlin.jvm.functions.Function0;

import scopes.AppScopes;

public final class ResourceLookupAction implements Function0 {
    public final int kind;
    /**
     * Passed to forKey on every call; the lookup happens at invoke time, not at construction, so
     * results reflect AppScopes when the lambda runs.
     */
    public final String key;

    public ResourceLookupAction(String str, int i) {
        this.kind = i;
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case, including default for out-of-range kinds such as 20, calls forKey with the
        // same key; exceptions from the lookup reach the caller.
        switch (this.kind) {
            case 0:
                return AppScopes.INSTANCE.forKey(this.key).resolve();
            case 1:
                return AppScopes.INSTANCE.forKey(this.key).resolve();
            case 2:
                return AppScopes.INSTANCE.forKey(this.key).resolve();
            case 3:
                return AppScopes.INSTANCE.forKey(this.key).resolve();
            case 4:
                return AppScopes.INSTANCE.forKey(this.key).resolve();
            case 5:
                return AppScopes.INSTANCE.forKey(this.key).resolve();
            case 6:
                return AppScopes.INSTANCE.forKey(this.key).resolve();
            case 7:
                return AppScopes.INSTANCE.forKey(this.key).resolve();
            case 8:
                return AppScopes.INSTANCE.forKey(this.key).resolve();
            case 9:
                return AppScopes.INSTANCE.forKey(this.key).resolve();
            case 10:
                return AppScopes.INSTANCE.forKey(this.key).resolve();
            case 11:
                return AppScopes.INSTANCE.forKey(this.key).resolve();
            case 12:
                return AppScopes.INSTANCE.forKey(this.key).resolve();
            case 13:
                return AppScopes.INSTANCE.forKey(this.key).resolve();
            case 14:
                return AppScopes.INSTANCE.forKey(this.key).resolve();
            default:
                return AppScopes.INSTANCE.forKey(this.key).resolve();
        }
    }
}
