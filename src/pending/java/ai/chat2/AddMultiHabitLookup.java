/*
 * Resolves the "AddMultiHabit" entry from AppScopes each time it is invoked; the kind is stored,
 * but both branches make the same lookup and return its result.
 */
package ai.chat2;

import kotlin.jvm.functions.Function0;

import scopes.AppScopes;

public final class AddMultiHabitLookup implements Function0 {
    public final int kind;

    public AddMultiHabitLookup(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AppScopes.INSTANCE.forKey("AddMultiHabit").resolve();
            default:
                return AppScopes.INSTANCE.forKey("AddMultiHabit").resolve();
        }
    }
}
