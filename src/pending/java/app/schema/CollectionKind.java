/*
 * Four shared collection-kind constants, each built with the same argument, so they can be told
 * apart only by reference identity.
 */
package app.schema;

public final class CollectionKind extends KindBase {
    public static final CollectionKind ARRAY = new CollectionKind(11);
    public static final CollectionKind LIST = new CollectionKind(11);
    public static final CollectionKind MAP = new CollectionKind(11);
    public static final CollectionKind SET = new CollectionKind(11);

    public CollectionKind(int exc) {
        super(exc);
    }
}
