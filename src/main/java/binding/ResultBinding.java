/*
 * View binding for R.layout.activity_web_browser: a LinearLayout root with title and subtitle text
 * views, an icon, a progress bar, a divider view and a WebView. inflate builds the view tree
 * without a parent and hands it to bind, which looks up each child by ID.
 */
package binding;


import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import life.enerjoy.alarm.R;

public final class ResultBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView titleView;

    public final ImageView iconView;

    public final ProgressBar progressBar;

    public final View divider;

    public final TextView subtitleView;

    public final WebView webView;

    public ResultBinding(LinearLayout rootView, TextView titleView, ImageView iconView, ProgressBar progressBar, View divider, TextView subtitleView, WebView webView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.webView = webView;
    }

    /**
     * Overrides getRoot with the narrower LinearLayout return type, so callers need no cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResultBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_web_browser, null, false));
    }

    /**
     * Unlike MainBinding, no lookup is checked here, so an ID absent from the view leaves its
     * field null. The field names do not match the IDs: titleView comes from web_error, iconView
     * from web_back and divider from web_status_bar.
     */
    public static ResultBinding bind(View view) {
        return new ResultBinding((LinearLayout) view,
                view.findViewById(R.id.web_error),
                view.findViewById(R.id.web_back),
                view.findViewById(R.id.web_progress),
                view.findViewById(R.id.web_status_bar),
                view.findViewById(R.id.web_subtitle),
                view.findViewById(R.id.web_view));
    }
}
