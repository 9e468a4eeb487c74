package app.codec;

import kotlin.jvm.functions.Function2;

public final class SlotValueReader implements Function2 {

    public static final SlotValueReader INSTANCE = new SlotValueReader();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored. The second must be an H0.u, or the cast throws
        // ClassCastException.
        long value = ((H0.u) obj2).a;
        // The value 16 marks an unset entry and is stored as false.
        return value == 16 ? Boolean.FALSE : H0.q_2.D(value);
    }
}
