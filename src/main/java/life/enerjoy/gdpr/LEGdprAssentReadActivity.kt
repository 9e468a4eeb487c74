/*
 * A full-screen consent page. It loads the URL from the intent into a WebView and wires the agree
 * and decline buttons to ConsentClickListener with codes 0 and 1. The page can only be left
 * through these buttons, because back presses are consumed.
 */
package life.enerjoy.gdpr

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import consent.ConsentClickListener
import consent.ConsentStyle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import life.enerjoy.alarm.R

class LEGdprAssentReadActivity: AppCompatActivity() {

    lateinit var binding: ViewBinding

    /** Set by DialogDismissCallbacks: closes the consent dialog that opened this page. */
    var view: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.assent)

        val decline = findViewById<View>(R.id.decline)
        val agree = findViewById<View>(R.id.agree)
        val web = findViewById<View>(R.id.web) as WebView

        // It defaults to 0 when the extra is missing, so a missing extra behaves like whichever
        // ConsentStyle has ordinal 0. If that is AGREE_STYLE, decline is hidden and only agree
        // remains.
        val alertStyle = intent.getIntExtra("ALERT_STYLE", 0)
        if (alertStyle == ConsentStyle.AGREE_STYLE.ordinal) {
            decline.visibility = View.GONE
        }

        val uri = intent.getStringExtra("URL")
        // Without a URL extra, the WebView stays blank, but both buttons still work.
        if (uri != null) {
            web.loadUrl(uri)
        }

        agree.setOnClickListener(ConsentClickListener(this, 0))
        decline.setOnClickListener(ConsentClickListener(this, 1))

        // back presses are consumed without action
        onBackPressedDispatcher.addCallback(this) { }
    }
}
