package binding;

import androidx.compose.ui.platform.ComposeView;

/**
 * Same shape as ComposeBinding: a single ComposeView, set once.
 */
public final class ComposeOnlyBinding implements viewbinding.ViewBinding {

    public final ComposeView composeView;

    public ComposeOnlyBinding(ComposeView composeView) {
        this.composeView = composeView;
    }
}
