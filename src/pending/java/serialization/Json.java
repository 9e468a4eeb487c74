/*
 * Abstract base type whose static Companion holder supplies JsonSerializer.INSTANCE through
 * serializer().
 */
package serialization;

import org.jetbrains.annotations.NotNull;

public abstract class Json {

    @NotNull
    public static final JsonSerializerHolder Companion = new JsonSerializerHolder();
}
