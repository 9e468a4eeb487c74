package binding;

import androidx.fragment.app.FragmentContainerView;

/**
 * Holds only the fragment container and keeps no separate root field.
 */
public final class ContainerBinding implements viewbinding.ViewBinding {

    public final FragmentContainerView container;

    public ContainerBinding(FragmentContainerView container) {
        this.container = container;
    }
}
