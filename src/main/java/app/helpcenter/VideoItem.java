/*
 * A help list item with no fields. All instances are equal and share one constant hashCode.
 * toString always reports the same video address and cover number.
 */
package app.helpcenter;

public final class VideoItem extends HelpItem {
    public VideoItem() {
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VideoItem)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The sum is computed in int arithmetic, so it always yields the same fixed value.
        return Integer.hashCode(2131231352) + 854803646;
    }

    public String toString() {
        return "VideoItem(uri=https://media.example/health/alarm-a/helpcenter/help_center_widget.mp4, cover=2131231352)";
    }
}
