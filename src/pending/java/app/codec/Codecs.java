/*
 * Builds a set of shared Codec and CombinedCodec constants once, when the class is first
 * initialised, by pairing a reader object with a writer object. Every Codec gets 22 as its first
 * argument. Readers are IndexedReader or DiscoverLambda instances and writers are CodecConstructor
 * or ActionRecorder instances, each picked by an integer. The three CombinedCodec fields adapt a
 * reader and writer pair to the x0.i_2 interface. readOrFalse calls such an x0.i_2 and turns a
 * null input or a null result into Boolean.FALSE.
 */
package app.codec;

import app.coroutine4.CodecConstructor;
import discover.DiscoverLambda;
import logging.Codec;

/**
 * The class is abstract and holds only static members; nothing here creates an instance, and all
 * its state is the final fields set in the static block.
 */
public abstract class Codecs {

    public static final Codec bytesCodec;
    public static final Codec listCodec;
    public static final Codec mapCodec;
    public static final Codec setCodec;
    public static final Codec arrayCodec;
    public static final Codec nullableCodec;
    public static final Codec optionalCodec;
    public static final Codec tupleCodec;
    public static final Codec recordCodec;
    public static final Codec enumCodec;
    public static final Codec rawCodec;
    public static final Codec shortCodec;
    public static final Codec doubleCodec;
    public static final Codec intCodec;
    public static final Codec longCodec;
    public static final CombinedCodec readerPairA;
    public static final CombinedCodec readerPairB;
    public static final CombinedCodec readerPairC;
    public static final Codec stringCodec;
    public static final Codec byteCodec;
    public static final Codec floatCodec;

    static {
        // Each reader and writer below is told apart by its integer; within each of the four types
        // no number repeats in this block, and IndexedReader, for example, uses 0 through 14 once
        // each.
        DiscoverLambda spareReader = new DiscoverLambda(23);
        CodecConstructor spareWriter = new CodecConstructor(13);
        // Built but not kept.
        new Codec(22, spareReader, spareWriter);
        IndexedReader bytesReader = new IndexedReader(0, (byte) 0);
        CodecConstructor bytesWriter = new CodecConstructor(25);
        bytesCodec = new Codec(22, bytesReader, bytesWriter);
        IndexedReader listReader = new IndexedReader(8, (byte) 0);
        CodecConstructor listWriter = new CodecConstructor(28);
        listCodec = new Codec(22, listReader, listWriter);
        IndexedReader mapReader = new IndexedReader(10, (byte) 0);
        CodecConstructor mapWriter = new CodecConstructor(29);
        mapCodec = new Codec(22, mapReader, mapWriter);
        IndexedReader setReader = new IndexedReader(11, (byte) 0);
        // ActionRecorder serves as the writer only for set, nullable, optional and tuple, numbered
        // 0 to 3 in that order; every other Codec writer is a CodecConstructor.
        ActionRecorder setWriter = new ActionRecorder(0);
        setCodec = new Codec(22, setReader, setWriter);
        DiscoverLambda arrayReader = new DiscoverLambda(28);
        CodecConstructor arrayWriter = new CodecConstructor(22);
        arrayCodec = new Codec(22, arrayReader, arrayWriter);
        IndexedReader nullableReader = new IndexedReader(9, (byte) 0);
        ActionRecorder nullableWriter = new ActionRecorder(1);
        nullableCodec = new Codec(22, nullableReader, nullableWriter);
        IndexedReader optionalReader = new IndexedReader(12, (byte) 0);
        ActionRecorder optionalWriter = new ActionRecorder(2);
        optionalCodec = new Codec(22, optionalReader, optionalWriter);
        IndexedReader tupleReader = new IndexedReader(13, (byte) 0);
        ActionRecorder tupleWriter = new ActionRecorder(3);
        tupleCodec = new Codec(22, tupleReader, tupleWriter);
        IndexedReader recordReader = new IndexedReader(14, (byte) 0);
        CodecConstructor recordWriter = new CodecConstructor(12);
        recordCodec = new Codec(22, recordReader, recordWriter);
        DiscoverLambda enumReader = new DiscoverLambda(24);
        CodecConstructor enumWriter = new CodecConstructor(14);
        enumCodec = new Codec(22, enumReader, enumWriter);
        DiscoverLambda rawReader = new DiscoverLambda(25);
        CodecConstructor rawWriter = new CodecConstructor(15);
        rawCodec = new Codec(22, rawReader, rawWriter);
        DiscoverLambda shortReader = new DiscoverLambda(26);
        CodecConstructor shortWriter = new CodecConstructor(16);
        shortCodec = new Codec(22, shortReader, shortWriter);
        DiscoverLambda doubleReader = new DiscoverLambda(27);
        CodecConstructor doubleWriter = new CodecConstructor(17);
        doubleCodec = new Codec(22, doubleReader, doubleWriter);
        DiscoverLambda intReader = new DiscoverLambda(29);
        CodecConstructor intWriter = new CodecConstructor(18);
        intCodec = new Codec(22, intReader, intWriter);
        IndexedReader unusedReader = new IndexedReader(1, (byte) 0);
        CodecConstructor unusedWriter = new CodecConstructor(19);
        // Built but not kept.
        new Codec(22, unusedReader, unusedWriter);
        IndexedReader longReader = new IndexedReader(2, (byte) 0);
        CodecConstructor longWriter = new CodecConstructor(20);
        longCodec = new Codec(22, longReader, longWriter);
        // The CombinedCodec constructor takes a Function2 and a Function1, so IndexedReader and
        // SlotValueReader are Function2 types, while ChallengeManager.INSTANCE and
        // CodecConstructor are Function1. Reaching this line initialises those classes first if
        // they are not yet initialised.
        readerPairA = new CombinedCodec(SlotValueReader.INSTANCE, ChallengeManager.INSTANCE);
        IndexedReader pairBReader = new IndexedReader(3, (byte) 0);
        CodecConstructor pairBWriter = new CodecConstructor(21);
        readerPairB = new CombinedCodec(pairBReader, pairBWriter);
        IndexedReader pairCReader = new IndexedReader(4, (byte) 0);
        CodecConstructor pairCWriter = new CodecConstructor(23);
        readerPairC = new CombinedCodec(pairCReader, pairCWriter);
        IndexedReader stringReader = new IndexedReader(5, (byte) 0);
        CodecConstructor stringWriter = new CodecConstructor(24);
        stringCodec = new Codec(22, stringReader, stringWriter);
        IndexedReader byteReader = new IndexedReader(6, (byte) 0);
        CodecConstructor byteWriter = new CodecConstructor(26);
        byteCodec = new Codec(22, byteReader, byteWriter);
        IndexedReader floatReader = new IndexedReader(7, (byte) 0);
        CodecConstructor floatWriter = new CodecConstructor(27);
        floatCodec = new Codec(22, floatReader, floatWriter);
    }

    /**
     * The assignment inside the condition runs only when obj is non-null, so composeSlot.g is
     * skipped for null input. Example: a null obj gives FALSE without a call; a set obj with g
     * returning null gives FALSE; g returning "x" gives "x".
     */
    public static final Object readOrFalse(Object obj, x0.i_2 composeSlot, x0.a_2 recordContext) {
        Object g;
        return (obj == null || (g = composeSlot.g(recordContext, obj)) == null) ? Boolean.FALSE : g;
    }
}
