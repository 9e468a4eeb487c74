/*
 * Singleton Literal whose label, and therefore its toString, is "null". Its own serializer()
 * returns CalendarHost.INSTANCE, which is separate from the Literal Companion's.
 */
package serialization;

import org.jetbrains.annotations.NotNull;

public final class NullLiteral extends Literal {

    @NotNull
    public static final NullLiteral INSTANCE = new NullLiteral();

    @Override
    public final String label() {
        return "null";
    }

    @NotNull
    public final serialcore.Serializer serializer() {
        return CalendarHost.INSTANCE;
    }
}
