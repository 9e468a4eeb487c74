/*
 * Builds view-binding objects from an activity's single content view, chosen by the kind given at
 * construction. Kind 0 yields a ToolbarBinding holding the action icon and the toolbar. Any other
 * kind yields a WebBinding holding the toolbar and the WebView. Each required child is looked up
 * by ID, and a missing one fails at once.
 */
package app.feedback

import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBindings
import app.widget.compose.ComposeWidgetUtils
import binding.ToolbarBinding
import binding.WebBinding
import life.enerjoy.alarm.R
import life.enerjoy.alarm.view.ToolbarView

class ViewBindingFactory(
    val kind: Int
): (Any?) -> Any {
    override fun invoke(activityForViewBinding: Any?): Any {
        when (kind) {
            0 -> {
                // The argument must be an AppCompatActivity and the content root a LinearLayout;
                // otherwise the casts throw ClassCastException.
                val view = ComposeWidgetUtils.getSingleContentView(activityForViewBinding as AppCompatActivity)
                // The NullPointerException message carries the resource name of the missing ID, so
                // the crash shows which layout child was absent.
                val actionIconImageView = ViewBindings.findChildViewById<ComposeView>(view, R.id.actionIcon)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.actionIcon)}")
                val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, R.id.toolbar)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbar)}")
                return ToolbarBinding(
                    view as LinearLayout,
                    actionIconImageView,
                    toolbar
                )        
            }
            else -> {
                // This uses the same lookup pattern as kind 0, but WebBinding needs the toolbar
                // and webView children instead of actionIcon.
                val view = ComposeWidgetUtils.getSingleContentView(activityForViewBinding as AppCompatActivity)
                val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, R.id.toolbar)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbar)}")
                val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.webView)}")
                return WebBinding(
                    view as LinearLayout,
                    toolbar,
                    webView
                )    
            }
        }
    }
}
