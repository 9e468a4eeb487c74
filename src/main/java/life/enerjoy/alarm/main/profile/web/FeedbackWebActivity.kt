/*
 * Hosts a fixed support page in a Compose WebView beneath a title bar whose text comes from the
 * EXTRA_TITLE extra that start() fills. The chrome client routes the page's file-upload requests
 * to an image picker. The callback is parked in filePathCallback, the GetContent launcher returns
 * a URI, and the result handler answers and clears the callback. A corner button follows the page
 * load state: it shows a close icon while a page loads, where a tap stops loading, and a refresh
 * icon otherwise, where a tap reloads.
 */
package life.enerjoy.alarm.main.profile.web

import Ca.ActivityTask
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.rememberWebViewState
import databinding.FeedbackActivityWebBinding
import life.enerjoy.alarm.R
import app.util4.applyAppLocale
import com.google.accompanist.web.WebView as WebContent

class FeedbackWebActivity : AppCompatActivity() {

    /**
     * Holds the WebView's pending chooser callback between onShowFileChooser and the picker
     * result. It is set to null after each answer, so the result handler answers any one callback
     * at most once.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Binds to the first child of the content frame, so it must not be read before setContentView
     * has run.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FeedbackActivityWebBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override fun attachBaseContext(newBase: Context) {
        // Resources loaded by this activity resolve through the context returned by
        // applyAppLocale.
        super.attachBaseContext(newBase.applyAppLocale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.feedback_activity_web)
        ActivityTask(this).start()
        val windowInsetsController = WindowCompat.getInsetsController(window, binding.root)
        windowInsetsController.isAppearanceLightStatusBars = true
        binding.backView.titleText = intent.getStringExtra("EXTRA_TITLE")
        binding.backView.iconView.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Registered in onCreate, before the activity starts, as the result API requires. A
        // cancelled pick yields null, which is passed through so the WebView's chooser closes with
        // no file; a completed pick yields an array of one URI.
        val selectImageLauncher = registerForActivityResult(
            ActivityResultContracts.GetContent(),
        ) { uri ->
            filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
            filePathCallback = null
        }
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                renderContent { callback ->
                    filePathCallback = callback
                    selectImageLauncher.launch("image/*")
                }
            }
        }
    }

    @Composable
    fun renderContent(
        modifier: Modifier = Modifier,
        selectImage: (ValueCallback<Array<Uri>>?) -> Unit,
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Filled only by onPageStarted, so until the first page begins loading the corner
            // button has no WebView to act on, and taps do nothing.
            val currentWebView = remember { mutableStateOf<WebView?>(null) }
            // The icon resource doubles as the load state: ic_web_close means a load is in
            // progress, and ic_web_refresh means idle.
            val refreshDrawable = remember { mutableIntStateOf(R.drawable.ic_web_refresh) }
            val webState = rememberWebViewState("https://support.example/hc/en-us")
            val feedbackWebViewClient = remember {
                object : AccompanistWebViewClient() {
                    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        currentWebView.value = view
                        refreshDrawable.intValue = R.drawable.ic_web_close
                    }

                    override fun onPageFinished(view: WebView, url: String?) {
                        super.onPageFinished(view, url)
                        refreshDrawable.intValue = R.drawable.ic_web_refresh
                    }
                }
            }
            val feedbackChromeClient = remember {
                object : AccompanistWebChromeClient() {
                    override fun onShowFileChooser(
                        webView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: WebChromeClient.FileChooserParams?,
                    ): Boolean {
                        // Returning true tells the WebView that the app has taken over the chooser
                        // and will answer filePathCallback. selectImage stores the callback and
                        // opens the image picker.
                        selectImage(filePathCallback)
                        return true
                    }
                }
            }
            WebContent(
                state = webState,
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
                onCreated = {

                },
                client = feedbackWebViewClient,
                chromeClient = feedbackChromeClient
            )
            Image(
                painter = painterResource(refreshDrawable.intValue),
                contentDescription = "feedback icon",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 20.dp, bottom = 10.dp)
                    .navigationBarsPadding()
                    .size(60.dp, 60.dp)
                    .clickable {
                        // Branches on the icon state: a tap reloads when the page is idle and
                        // stops the current load when one is in progress.
                        if (refreshDrawable.intValue == R.drawable.ic_web_refresh) {
                            currentWebView.value?.reload()
                        } else {
                            currentWebView.value?.stopLoading()
                        }
                    }
            )
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackWebActivity::class.java).apply {
                // The title is resolved from the caller's context at launch and read back from the
                // extra in onCreate.
                putExtra("EXTRA_TITLE", context.getString(R.string.profile_feedback))
            })
        }
    }
}
