/*
 * View binding for R.layout.activity_main, whose root is a FragmentContainerView. That container
 * is stored as the only field and returned as the root.
 */
package binding;

import android.view.View;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import life.enerjoy.alarm.R;

import androidx.fragment.app.FragmentContainerView;

public final class ContainerBinding implements ViewBinding {

    public final FragmentContainerView container;

    public ContainerBinding(FragmentContainerView container) {
        this.container = container;
    }

    @NonNull
    @Override
    public View getRoot() {
        return container;
    }

    /** Inflates R.layout.activity_main, whose root is the fragment container. */
    public static ContainerBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated view is not added to any
        // hierarchy; the caller must attach it, for example through setContentView.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return new ContainerBinding((FragmentContainerView) root);
    }
}
