package life.enerjoy.alarm.web

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.dispatch.LambdaDispatcher
import app.webbridge.WebPageEvent

/**
 * The page of WebDialog and WebFragment: the title (when showTitle is set and a title is given)
 * above a WebView that loads url. The WebView is set up by the first-commit LambdaDispatcher 16, which
 * gives the page's scripts the app's bridge (app.webbridge.WebPageBridge: [params], [scene], [onClose]).
 */
@Composable
fun WebScreen(
    url: String, title: String?, showTitle: Boolean, pageEvent: WebPageEvent?,
    params: String?, scene: String?, onClose: Function0<*>,
) {
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        if (showTitle && title != null) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    LambdaDispatcher(context, params, scene, onClose, 16).invoke(this)
                    webViewClient = WebViewClient()
                    if (url.isNotEmpty()) loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxWidth().weight(1f),
        )
    }
}
