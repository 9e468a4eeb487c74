/*
 * Abstract ComposeHelper subclass that only forwards its constructor argument to the superclass.
 */
package app.schema;

import app.barcode.ComposeHelper;

public abstract class KindBase extends ComposeHelper {
    public KindBase(int exc) {
        super(exc);
    }
}
