/*
 * Groups an already resolved LinearLayout root with its ToolbarView and WebView. It has no factory
 * of its own, so callers must build it from views they have found.
 */
package binding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import life.enerjoy.alarm.view.ToolbarView;

public final class WebBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout rootView;

    public final ToolbarView toolbar;

    public final WebView webView;

    public WebBinding(LinearLayout rootView, ToolbarView toolbar, WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
