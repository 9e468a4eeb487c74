/*
 * No-argument function that resolves the "drink_edit" entry from the Registry singleton each time
 * it is invoked.
 */
package app.dispatch;

import app.registry.Registry;
import kotlin.jvm.functions.Function0;

public final class DrinkEditProvider implements Function0 {
    /**
     * All eight branches of invoke run the same lookup, so kind, whatever its value, does not
     * change the result.
     */
    public final int kind;

    public DrinkEditProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                // Lookup and resolve run on every invoke; nothing is cached here, so repeated
                // calls go back to the registry each time.
                return Registry.INSTANCE.get("drink_edit").resolve();
            }
            case 1: {
                return Registry.INSTANCE.get("drink_edit").resolve();
            }
            case 2: {
                return Registry.INSTANCE.get("drink_edit").resolve();
            }
            case 3: {
                return Registry.INSTANCE.get("drink_edit").resolve();
            }
            case 4: {
                return Registry.INSTANCE.get("drink_edit").resolve();
            }
            case 5: {
                return Registry.INSTANCE.get("drink_edit").resolve();
            }
            case 6: {
                return Registry.INSTANCE.get("drink_edit").resolve();
            }
            default: {
                return Registry.INSTANCE.get("drink_edit").resolve();
            }
        }
    }
}
