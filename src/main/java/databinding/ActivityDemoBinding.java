package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import life.enerjoy.alarm.R;

/**
 * Views of activity_demo (the ad demo pages): only the ComposeView of the buttons, which is the root.
 */
public final class ActivityDemoBinding implements ViewBinding {

    public final ComposeView composeView;

    public ActivityDemoBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return composeView;
    }

    /** Inflates R.layout.activity_demo, whose root is the ComposeView. */
    public static ActivityDemoBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_demo, null, false);
        return new ActivityDemoBinding((ComposeView) root);
    }
}
