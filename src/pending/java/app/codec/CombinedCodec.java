/*
 * Adapts a two-argument reader and a one-argument writer to x0.i_2: g passes its context and value
 * to reader, and i passes its value to writer.
 */
package app.codec;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CombinedCodec implements x0.i_2 {

    public final Function2 reader;
    public final Function1 writer;

    public CombinedCodec(Function2 reader, Function1 writer) {
        this.reader = reader;
        this.writer = writer;
    }

    @Override
    public final Object g(x0.a_2 recordContext, Object obj) {
        return reader.invoke(recordContext, obj);
    }

    @Override
    public final Object i(Object obj) {
        return writer.invoke(obj);
    }
}
