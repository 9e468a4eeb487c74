package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import life.enerjoy.alarm.R;
import life.enerjoy.alarm.view.ToolbarView;

/**
 * Views of feedback_activity_web: the toolbar with the back button and the ComposeView of the
 * page, under a LinearLayout root.
 */
public final class FeedbackActivityWebBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ComposeView composeView;

    public final ToolbarView backView;

    public FeedbackActivityWebBinding(LinearLayout rootView, ComposeView composeView, ToolbarView backView) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.backView = backView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FeedbackActivityWebBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.feedback_activity_web, null, false));
    }

    /** Throws when a view of the layout is missing, naming its id. */
    public static FeedbackActivityWebBinding bind(View view) {
        int missingId = R.id.compose_view;
        ComposeView composeView = view.findViewById(R.id.compose_view);
        if (composeView != null) {
            missingId = R.id.toolbarLayout;
            ToolbarView backView = view.findViewById(R.id.toolbarLayout);
            if (backView != null) {
                return new FeedbackActivityWebBinding((LinearLayout) view, composeView, backView);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
