/*
 * Holds a LinearLayout root, a ComposeView and a ToolbarView that the caller has already resolved.
 * Unlike the other bindings it has no bind or inflate factory.
 */
package binding;

import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import life.enerjoy.alarm.view.ToolbarView;

public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout rootView;

    public final ComposeView composeView;

    public final ToolbarView toolbar;

    public ToolbarBinding(LinearLayout rootView, ComposeView composeView, ToolbarView toolbar) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the LinearLayout passed to the constructor, with the narrowed type.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
