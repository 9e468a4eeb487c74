/*
 * A help list item with no fields. Any two SubTitleItems are equal, and each returns the same
 * fixed hashCode and toString.
 */
package app.helpcenter;

public final class SubTitleItem extends HelpItem {
    public SubTitleItem() {
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SubTitleItem)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(2131953898);
    }

    public String toString() {
        return "SubTitleItem(subTitle=2131953898)";
    }
}
