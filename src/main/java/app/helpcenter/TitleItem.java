/*
 * A help list item with no fields. All TitleItem instances compare equal and share one fixed
 * hashCode and toString.
 */
package app.helpcenter;

public final class TitleItem extends HelpItem {
    public TitleItem() {
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TitleItem)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(2131953899);
    }

    public String toString() {
        return "TitleItem(title=2131953899)";
    }
}
