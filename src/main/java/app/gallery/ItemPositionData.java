/*
 * Immutable pair of an item height and a vertical position, with value equality over both floats.
 */
package app.gallery;

public final class ItemPositionData {
    public final float itemHeight;
    public final float positionY;

    public ItemPositionData(float itemHeight, float positionY) {
        this.itemHeight = itemHeight;
        this.positionY = positionY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemPositionData)) {
            return false;
        }
        ItemPositionData other = (ItemPositionData) obj;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(itemHeight, other.itemHeight) != 0) {
            return false;
        }
        return Float.compare(positionY, other.positionY) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the two as hash(itemHeight) * 31 + hash(positionY); Float.hashCode agrees with
        // Float.compare equality, so equal objects hash alike.
        int hash = Float.hashCode(itemHeight) * 31;
        return Float.hashCode(positionY) + hash;
    }

    @Override
    public final String toString() {
        return "ItemPositionData(itemHeight=" + itemHeight + ", positionY=" + positionY + ")";
    }
}
