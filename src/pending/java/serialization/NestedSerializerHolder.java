/*
 * Holder whose serializer() method returns NestedSerializer.INSTANCE as a serialcore.Serializer.
 */
package serialization;

import org.jetbrains.annotations.NotNull;

public final class NestedSerializerHolder {

    @NotNull
    public final serialcore.Serializer serializer() {
        return NestedSerializer.INSTANCE;
    }
}
