/*
 * Base holder pairing an icon resource id with a title resource id.
 */
package app.audio;

public abstract class IconSpec {

    public final int iconRes;
    public final int titleRes;

    public IconSpec(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
