/*
 * A help list item with no fields. Every instance equals every other ErrorTitleItem, and hashCode
 * and toString return the same fixed values for all instances.
 */
package app.helpcenter;

public final class ErrorTitleItem extends HelpItem {
    public ErrorTitleItem() {
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ErrorTitleItem)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(2131953893);
    }

    public String toString() {
        return "ErrorTitleItem(errorTitle=2131953893)";
    }
}
