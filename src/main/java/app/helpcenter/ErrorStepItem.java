/*
 * A help list item that carries one string resource id, with value equality. Two instances holding
 * the same stringRes are equal and produce the same hash.
 */
package app.helpcenter;

public final class ErrorStepItem extends HelpItem {

    public final int stringRes;

    public ErrorStepItem(int stringRes) {
        this.stringRes = stringRes;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ErrorStepItem)) {
            return false;
        }
        // Reached only for another ErrorStepItem, so the cast cannot fail.
        return this.stringRes == ((ErrorStepItem) object).stringRes;
    }

    public int hashCode() {
        return Integer.hashCode(this.stringRes);
    }

    public String toString() {
        return "ErrorStepItem(string=" + this.stringRes + ")";
    }
}
