package binding;

import androidx.compose.ui.platform.ComposeView;

/**
 * Binding for a layout whose only referenced view is a ComposeView.
 */
public final class ComposeBinding implements viewbinding.ViewBinding {

    public final ComposeView composeView;

    public ComposeBinding(ComposeView composeView) {
        this.composeView = composeView;
    }
}
