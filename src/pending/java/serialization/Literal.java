/*
 * Abstract Json subtype whose toString returns label(); its Companion's serializer() returns
 * DiscoverFooterItem.INSTANCE.
 */
package serialization;

import org.jetbrains.annotations.NotNull;

public abstract class Literal extends Json {

    @NotNull
    public static final LiteralSerializerHolder Companion = new LiteralSerializerHolder();

    @Override
    public String toString() {
        return label();
    }

    public abstract String label();
}
