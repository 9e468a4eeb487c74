/*
 * Holds two ImageViews and a TextView label as plain fields, passed in by the caller; no lookup or
 * inflation happens here.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

public final class IconsBinding implements viewbinding.ViewBinding {

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView labelView;

    public IconsBinding(ImageView leftIcon, ImageView rightIcon, TextView labelView) {
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.labelView = labelView;
    }
}
