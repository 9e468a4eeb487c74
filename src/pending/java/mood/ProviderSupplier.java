/*
 * Defers a read from ReflectionScreenFragment until invoke: kind 0 returns primaryValue and any
 * other kind secondaryValue. The value is computed fresh on every call, not at construction.
 */
package mood;

import kotlin.jvm.functions.Function0;

public final class ProviderSupplier implements Function0 {
    public final int kind;
    public final ReflectionScreenFragment source;

    public ProviderSupplier(ReflectionScreenFragment reflectionScreenFragment, int i) {
        this.kind = i;
        this.source = reflectionScreenFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.source.primaryValue();
            default:
                return this.source.secondaryValue();
        }
    }
}
