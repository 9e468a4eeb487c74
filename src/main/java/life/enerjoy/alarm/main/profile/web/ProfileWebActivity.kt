/*
 * Shows the page named by the EXTRA_URL extra in the layout's WebView, under a title bar titled
 * from EXTRA_TITLE; start() sets both extras, and a missing URL leaves the WebView empty.
 */
package life.enerjoy.alarm.main.profile.web

import Ca.ActivityTask
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import android.view.ViewGroup
import databinding.ProfileActivityWebBinding
import life.enerjoy.alarm.R
import app.util4.applyAppLocale
import app.util4.doOnApplyWindowInsets

class ProfileWebActivity : AppCompatActivity() {

    /**
     * Bound to the first child of the content frame, so it is only valid after setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ProfileActivityWebBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.applyAppLocale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.profile_activity_web)
        ActivityTask(this).start()
        val windowInsetsController = WindowCompat.getInsetsController(window, binding.root)
        windowInsetsController.isAppearanceLightStatusBars = true
        binding.backView.titleText = intent.getStringExtra("EXTRA_TITLE")
        binding.backView.iconView.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Bottom padding is computed from the padding captured in initialState plus the current
        // navigation-bar inset. Repeated inset passes therefore replace the extra space instead of
        // stacking it.
        binding.root.doOnApplyWindowInsets { view, windowInsets, initialState ->
            val navigationBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.updatePadding(
                bottom = initialState.paddings.bottom + navigationBars.bottom
            )
        }
        // A null extra skips loading entirely.
        intent.getStringExtra("EXTRA_URL")?.let {
            binding.webView.loadUrl(it)
        }
    }

    companion object {
        fun start(context: Context, title: String, url: String) {
            context.startActivity(Intent(context, ProfileWebActivity::class.java).apply {
                putExtra("EXTRA_TITLE", title)
                putExtra("EXTRA_URL", url)
            })
        }
    }
}
