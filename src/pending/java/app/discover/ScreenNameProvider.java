/*
 * Zero-argument supplier that looks up a named scope in AppScopes by selector and returns what
 * resolve() yields.
 */
package app.discover;

import kotlin.jvm.functions.Function0;

import app.scopes.AppScopes;

public final class ScreenNameProvider implements Function0 {
    public final int selector;

    /**
     * Any int is accepted; values with no case of their own fall to the default branch.
     */
    public ScreenNameProvider(int i) {
        selector = i;
    }

    @Override
    public Object invoke() {
        switch (selector) {
            // Selector 0 is the only one that resolves "AddMultiHabit".
            case 0:
                AppScopes appScopes = AppScopes.INSTANCE;
                return appScopes.get("AddMultiHabit").resolve();
            case 1:
                appScopes = AppScopes.INSTANCE;
                return appScopes.get("HabitEdit").resolve();
            case 2:
                appScopes = AppScopes.INSTANCE;
                return appScopes.get("HabitEdit").resolve();
            case 3:
                appScopes = AppScopes.INSTANCE;
                return appScopes.get("HabitEdit").resolve();
            case 4:
                appScopes = AppScopes.INSTANCE;
                return appScopes.get("HabitEdit").resolve();
            case 5:
                // Selector 5 is the only one that resolves "HomeHabit".
                appScopes = AppScopes.INSTANCE;
                return appScopes.get("HomeHabit").resolve();
            case 6:
                appScopes = AppScopes.INSTANCE;
                return appScopes.get("HabitEdit").resolve();
            case 7:
                appScopes = AppScopes.INSTANCE;
                return appScopes.get("HabitEdit").resolve();
            case 8:
                appScopes = AppScopes.INSTANCE;
                return appScopes.get("HabitEdit").resolve();
            case 9:
                appScopes = AppScopes.INSTANCE;
                return appScopes.get("HabitEdit").resolve();
            case 10:
                appScopes = AppScopes.INSTANCE;
                return appScopes.get("HabitEdit").resolve();
            case 11:
                appScopes = AppScopes.INSTANCE;
                return appScopes.get("HabitEdit").resolve();
            case 12:
                appScopes = AppScopes.INSTANCE;
                return appScopes.get("HabitEdit").resolve();
            // Selectors 1 to 4, 6 to 12 and every unlisted value, such as -1 or 13, all resolve
            // "HabitEdit", so they return the same result.
            default:
                appScopes = AppScopes.INSTANCE;
                return appScopes.get("HabitEdit").resolve();
        }
    }
}
