/*
 * View binding for a ConstraintLayout root holding a FrameLayout container and a ComposeView. bind
 * resolves both children by ID and fails fast when either one is absent.
 */
package binding;


import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui5.UiHelpersKt;
import life.enerjoy.alarm.R;

public final class MainBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final FrameLayout frameContainer;

    public final ComposeView composeView;

    public MainBinding(ConstraintLayout rootView, FrameLayout frameContainer, ComposeView composeView) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.composeView = composeView;
    }

    public static MainBinding bind(View view) {
        // id always holds the ID of the lookup being tried, so the exception names the view that
        // was missing. For example, if the frame container is found but the compose view is not,
        // the message carries main_compose_view.
        int id = R.id.main_frame_container;
        FrameLayout frameContainer = (FrameLayout) UiHelpersKt.findChildViewById(view, R.id.main_frame_container);
        if (frameContainer != null) {
            id = R.id.main_compose_view;
            ComposeView composeView = (ComposeView) UiHelpersKt.findChildViewById(view, R.id.main_compose_view);
            if (composeView != null) {
                return new MainBinding((ConstraintLayout) view, frameContainer, composeView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name appended, instead of returning a
        // binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
