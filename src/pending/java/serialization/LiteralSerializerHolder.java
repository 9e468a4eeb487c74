package serialization;

import org.jetbrains.annotations.NotNull;

/**
 * Holder whose serializer() method returns DiscoverFooterItem.INSTANCE as a serialcore.Serializer.
 */
public final class LiteralSerializerHolder {

    @NotNull
    public final serialcore.Serializer serializer() {
        return DiscoverFooterItem.INSTANCE;
    }
}
