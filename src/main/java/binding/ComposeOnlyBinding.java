/*
 * View binding for a layout made of a single ComposeView, which serves as both the exposed field
 * and the binding root.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeOnlyBinding implements ViewBinding {

    public final ComposeView composeView;

    public ComposeOnlyBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return composeView;
    }

    /** The layout's root is the ComposeView itself. */
    public static ComposeOnlyBinding bind(View view) {
        // The cast throws ClassCastException when the given view is not a ComposeView.
        return new ComposeOnlyBinding((ComposeView) view);
    }
}
