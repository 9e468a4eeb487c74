package life.enerjoy.gdpr

import B5.c_2
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import consent.ConsentClickListener
import consent.ConsentStyle
import app.ui.common2.a_2
import s.i_2

class LEGdprAssentReadActivity: i_2() {

    lateinit var binding: c_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.assent)

        val decline = findViewById<View>(R.id.decline)
        val agree = findViewById<View>(R.id.agree)
        val web = findViewById<View>(R.id.web) as WebView

        // With no ALERT_STYLE extra the style is 0, the first ConsentStyle ordinal.
        val alertStyle = intent.getIntExtra("ALERT_STYLE", 0)
        if (alertStyle == ConsentStyle.AGREE_STYLE.ordinal) {
            decline.visibility = View.GONE
        }

        val uri = intent.getStringExtra("URL")
        // Without a URL the web view stays blank, but both buttons still work.
        if (uri != null) {
            web.loadUrl(uri)
        }

        // The second argument tells the listener which button was pressed: 0 for agree, 1 for
        // decline.
        agree.setOnClickListener(ConsentClickListener(this, 0))
        decline.setOnClickListener(ConsentClickListener(this, 1))

        // back presses are consumed without action
        a_2.p(onBackPressedDispatcher, this) { }
    }
}
