/*
 * Turns a fixed integer kind into a lookup in the shared AppScopes registry: invoke picks a scope
 * name for the kind and returns whatever get() on that scope yields. Many kinds share one scope
 * name, and the class holds no other state, so two suppliers with kinds that share a name return
 * from the same scope.
 */
package animation;

import kotlin.jvm.functions.Function0;
import app.scopes.AppScopes;

/**
 * Nothing is cached here: each invoke looks the scope up again and calls get() again.
 */
public final class ScopeStoreSupplier implements Function0 {
    /**
     * Set once in the constructor; it alone picks the scope name that invoke uses.
     */
    public final int kind;

    public ScopeStoreSupplier(int kind) {
        this.kind = kind;
    }


    @Override
    public Object invoke() {
        // Kinds grouped by scope name: 0, 2–5, 15, 16, 23 and 24 use "HomeHabit"; 6 and 7 use
        // "StatViewModel"; 9 and 10 use "LoginViewModel"; 11–14 use "Profile"; 17–19, 21 and 22
        // use "MoodShared"; 25–27 use "Motivation"; 20 and the default branch use "HabitEdit".
        switch (this.kind) {
            case 0: {
                // Changing the name for one kind affects only that kind, because each case spells
                // out its own name.
                return AppScopes.INSTANCE.scope("HomeHabit").get();
            }
            case 1: {
                return AppScopes.INSTANCE.scope("drink_edit").get();
            }
            case 2: {
                return AppScopes.INSTANCE.scope("HomeHabit").get();
            }
            case 3: {
                return AppScopes.INSTANCE.scope("HomeHabit").get();
            }
            case 4: {
                return AppScopes.INSTANCE.scope("HomeHabit").get();
            }
            case 5: {
                return AppScopes.INSTANCE.scope("HomeHabit").get();
            }
            case 6: {
                return AppScopes.INSTANCE.scope("StatViewModel").get();
            }
            case 7: {
                return AppScopes.INSTANCE.scope("StatViewModel").get();
            }
            case 8: {
                return AppScopes.INSTANCE.scope("AccountLogin").get();
            }
            case 9: {
                return AppScopes.INSTANCE.scope("LoginViewModel").get();
            }
            case 10: {
                return AppScopes.INSTANCE.scope("LoginViewModel").get();
            }
            case 11: {
                return AppScopes.INSTANCE.scope("Profile").get();
            }
            case 12: {
                return AppScopes.INSTANCE.scope("Profile").get();
            }
            case 13: {
                return AppScopes.INSTANCE.scope("Profile").get();
            }
            case 14: {
                return AppScopes.INSTANCE.scope("Profile").get();
            }
            case 15: {
                return AppScopes.INSTANCE.scope("HomeHabit").get();
            }
            case 16: {
                return AppScopes.INSTANCE.scope("HomeHabit").get();
            }
            case 17: {
                return AppScopes.INSTANCE.scope("MoodShared").get();
            }
            case 18: {
                return AppScopes.INSTANCE.scope("MoodShared").get();
            }
            case 19: {
                return AppScopes.INSTANCE.scope("MoodShared").get();
            }
            case 20: {
                return AppScopes.INSTANCE.scope("HabitEdit").get();
            }
            case 21: {
                return AppScopes.INSTANCE.scope("MoodShared").get();
            }
            case 22: {
                return AppScopes.INSTANCE.scope("MoodShared").get();
            }
            case 23: {
                return AppScopes.INSTANCE.scope("HomeHabit").get();
            }
            case 24: {
                return AppScopes.INSTANCE.scope("HomeHabit").get();
            }
            case 25: {
                return AppScopes.INSTANCE.scope("Motivation").get();
            }
            case 26: {
                return AppScopes.INSTANCE.scope("Motivation").get();
            }
            case 27: {
                return AppScopes.INSTANCE.scope("Motivation").get();
            }
            case 28: {
                return AppScopes.INSTANCE.scope("AddMultiHabit").get();
            }
            // Any kind outside 0–28, negative values included, lands here and resolves to
            // "HabitEdit" rather than failing.
            default: {
                return AppScopes.INSTANCE.scope("HabitEdit").get();
            }
        }
    }
}
