/*
 * serializer() returns HabitRecordItem.INSTANCE typed as a serialcore Serializer.
 */
package serialization;

import org.jetbrains.annotations.NotNull;

public final class HabitRecordItemHolder {

    @NotNull
    public final serialcore.Serializer serializer() {
        return HabitRecordItem.INSTANCE;
    }
}
