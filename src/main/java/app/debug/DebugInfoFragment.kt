package app.debug

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import app.session.AccountManager

/** Debug menu page: the app version, the device and the signed-in account; a tap closes it. */
class DebugInfoFragment : BaseDialogFragment() {

    override fun getScreenName(): String = "DebugInfo"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val version = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
        val lines = listOf(
            "package: ${context.packageName}",
            "version: $version",
            "device: ${Build.MANUFACTURER} ${Build.MODEL}",
            "android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
            "account: ${AccountManager.getAccountId()}",
        )
        return createComposeView(context) {
            Column(modifier = Modifier.fillMaxSize().background(Color.White).padding(24.dp)) {
                lines.forEach { Text(it, color = Color.Black, modifier = Modifier.padding(vertical = 4.dp)) }
            }
        }.also { view -> view.setOnClickListener { dismissAllowingStateLoss() } }
    }
}
