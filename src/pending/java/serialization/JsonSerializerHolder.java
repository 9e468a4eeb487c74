/*
 * Holder whose serializer() method returns JsonSerializer.INSTANCE as a serialcore.Serializer.
 */
package serialization;

import org.jetbrains.annotations.NotNull;

public final class JsonSerializerHolder {

    @NotNull
    public final serialcore.Serializer serializer() {
        return JsonSerializer.INSTANCE;
    }
}
