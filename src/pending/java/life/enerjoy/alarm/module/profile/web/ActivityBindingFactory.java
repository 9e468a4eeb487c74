/*
 * Builds the FeedbackActivityWebBinding for an activity by finding the compose view and the
 * toolbar under the activity's root view. It fails with a NullPointerException that names the
 * first required view it cannot find.
 */
package life.enerjoy.alarm.module.profile.web;

import a3.n_2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;

import b1.b_2;

import daily.planner.routine.habits.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import life.enerjoy.alarm.databinding.FeedbackActivityWebBinding;
import life.enerjoy.alarm.view.ToolbarView;

public final class ActivityBindingFactory extends Lambda implements Function1 {

    public ActivityBindingFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ComponentActivity activity = (ComponentActivity) o;
        Intrinsics.checkNotNullParameter(activity, "activity");
        View rootView = n_2.F(activity);
        // missingId always holds the ID being looked up at that moment. If compose_view is found
        // but toolbarLayout is not, the exception message carries toolbarLayout's resource name.
        int missingId = R.id.compose_view;
        ComposeView composeView = (ComposeView) b_2.A(rootView, R.id.compose_view);
        if (composeView != null) {
            missingId = R.id.toolbarLayout;
            ToolbarView toolbarView = (ToolbarView) b_2.A(rootView, R.id.toolbarLayout);
            if (toolbarView != null) {
                // The root view is cast to LinearLayout, so the layout's root must be one.
                return new FeedbackActivityWebBinding((LinearLayout) rootView, composeView, toolbarView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
