/*
 * Full-screen browser activity. It reads the URL and title from intent extras, inflates
 * ResultBinding, configures its WebView and hands navigation callbacks to BrowserWebViewClient
 * along with the binding. The screen starts in the progress state. The WebView, the progress bar
 * and the title layout are switched between showProgress and showTitleLayout, which set the same
 * three views to opposite visibilities.
 */
package life.enerjoy.alarm.web

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import binding.ResultBinding
import insets.ViewCompatHelper
import androidx.activity.enableEdgeToEdge
import Ca.ActivityTask
import app.webbridge.BrowserWebViewClient
import java.util.concurrent.atomic.AtomicBoolean

class WebBrowserActivity : AppCompatActivity() {
    lateinit var binding: ResultBinding
    var webTitle: String? = null
    var showWebTitle: Boolean = false
    val loaded = AtomicBoolean(false)
    var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        ActivityTask(this).start()

        // A missing extra leaves an empty string, which is still passed to loadUrl.
        url = intent.getStringExtra("KEY_URL") ?: ""
        webTitle = intent.getStringExtra("WEB_TITLE")
        showWebTitle = intent.getBooleanExtra("WEB_SHOW_TITLE", false)

        binding = ResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With edge-to-edge drawing, the divider's height is set to the status bar's top inset so
        // the content starts below the status bar.
        ViewCompatHelper.applyInsetsResult(binding.root) { insets ->
            binding.divider.updateLayoutParams {
                height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            }
        }

        binding.iconView.setOnClickListener { onBackPressed() }
        webTitle?.let { binding.subtitleView.text = it }

        binding.webView.run {
            webChromeClient = WebChromeClient()

            settings.run {
                // 可以加载JS
                javaScriptEnabled = true
                // 默认缓存策略
                cacheMode = WebSettings.LOAD_DEFAULT
                // 禁止访问文件
                allowFileAccess = false
                loadWithOverviewMode = true
                useWideViewPort = true

                // 支持缩放
                setSupportZoom(true)
                // 隐藏缩放工具栏
                builtInZoomControls = false
                // 其他设置
                // 设置支持DOM
                domStorageEnabled = true
                savePassword = false
                // HTTP resources are refused on HTTPS pages.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            webViewClient = BrowserWebViewClient(this@WebBrowserActivity, binding)
        }

        // Hides the WebView and the title layout until something else switches the state.
        showProgress()

        // If loadUrl throws, the trace is printed and the screen stays in the progress state.
        try {
            binding.webView.loadUrl(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showProgress() {
        binding.run {
            webView.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            titleView.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun showTitleLayout(activity: WebBrowserActivity) {
            activity.binding.run {
                webView.visibility = View.GONE
                progressBar.visibility = View.GONE
                titleView.visibility = View.VISIBLE
            }
        }
    }
}
