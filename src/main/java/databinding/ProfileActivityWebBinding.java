package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import life.enerjoy.alarm.R;
import life.enerjoy.alarm.view.ToolbarView;

/**
 * Views of profile_activity_web: the toolbar with the back button and the WebView of the page,
 * under a LinearLayout root.
 */
public final class ProfileActivityWebBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ToolbarView backView;

    public final WebView webView;

    public ProfileActivityWebBinding(LinearLayout rootView, ToolbarView backView, WebView webView) {
        this.rootView = rootView;
        this.backView = backView;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProfileActivityWebBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.profile_activity_web, null, false));
    }

    /** Throws when a view of the layout is missing, naming its id. */
    public static ProfileActivityWebBinding bind(View view) {
        int missingId = R.id.profile_web_toolbar;
        ToolbarView backView = view.findViewById(R.id.profile_web_toolbar);
        if (backView != null) {
            missingId = R.id.profile_web_view;
            WebView webView = view.findViewById(R.id.profile_web_view);
            if (webView != null) {
                return new ProfileActivityWebBinding((LinearLayout) view, backView, webView);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
