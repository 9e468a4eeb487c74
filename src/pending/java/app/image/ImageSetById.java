/*
 * BarcodeWriter subclass keyed by an integer image id with value equality: two instances are equal
 * exactly when their ids match, and the hash comes from the id alone.
 */
package app.image;

import app.barcode.BarcodeWriter;

public final class ImageSetById extends BarcodeWriter {
    public final int imageId;

    public ImageSetById(int imageId) {
        this.imageId = imageId;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once; null or any other type gives false.
        if (this != other) {
            if (other instanceof ImageSetById) {
                ImageSetById that = (ImageSetById)other;
                if (this.imageId == that.imageId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.imageId);
    }

    @Override
    public final String toString() {
        return com.appsflyer.internal.j_2.m("ImageSet(imageId=", this.imageId, ")");
    }
}
