/*
 * Two shared instances of a BarcodeWriter subclass that has no state of its own; they differ only
 * by identity.
 */
package app.image;

import app.barcode.BarcodeWriter;

public final class DefaultImageSet extends BarcodeWriter {
    public static final DefaultImageSet DEFAULT = new DefaultImageSet();
    public static final DefaultImageSet ALTERNATE = new DefaultImageSet();
}
