/*
 * View binding for a layout whose root view is a ComposeView, exposing that view as both the
 * single field and the root.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeBinding implements ViewBinding {

    public final ComposeView composeView;

    public ComposeBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return composeView;
    }

    /** The layout's root is the ComposeView itself. */
    public static ComposeBinding bind(View view) {
        // The cast throws ClassCastException if the view passed in is not a ComposeView.
        return new ComposeBinding((ComposeView) view);
    }
}
