/*
 * Fills a help-center web form with a diagnostic report once the page loads. onPageFinished first
 * publishes the WebView to a shared holder. It then gathers app, device, account, identifier,
 * purchase and storage details into one text block, escapes it and injects it through JavaScript
 * into the request description field. Finally it picks a toolbar logo for the loaded URL before
 * the parent callback runs. The two MutableState2 holders are the only channels back to the
 * caller.
 */
package app.feedback

import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import android.webkit.WebView
import app.ads.identifier.ensureIdsInitialized
import app.ads.identifier.toCustomerUserIdResult
import app.ads.identifier.validateId
import app.billing2.BillingRepository
import app.billing5.ProductCatalog
import app.context.AppContext
import app.core2.MutableState2
import app.session.AccountManager
import app.ui5.getFormattedString
import app.ui5.getStringRes
import app.util3.AppInfo
import app.webcontent.ContentWebViewClient
import com.testsolution.ids.IDs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import life.enerjoy.alarm.R
import life.enerjoy.alarm.main.profile.web.FeedbackWebActivity

//Class that is used to customize a webview component
class FeedbackWebViewClient(
    activity: FeedbackWebActivity,
    val currentWebView: MutableState2<WebView?>,
    val currentLogo: MutableState2<Int?>
) : ContentWebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        // This is stored before anything else, so the holder already has the view if a later step
        // throws.
        currentWebView.value = view


        val userId = AccountManager.getUserIdOrAnonymous()
        val accountType = AccountManager.getAccountType().toString()
        val appVersionName = AppInfo.getVersionName() ?: ""
        val internalStorage = Environment.getDataDirectory().path
        val stat = StatFs(internalStorage)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        val availableBlocks = stat.availableBlocksLong
        // Sizes are block counts times block size. With 4096-byte blocks, 1,000,000 total blocks
        // and 250,000 available blocks give 4,096,000,000 bytes in total and 3,072,000,000 bytes
        // used.
        val totalInternalStorageSpace = totalBlocks * blockSize
        val availableInternalStorageSpace = availableBlocks * blockSize
        val usedInternalStorageSpace = totalInternalStorageSpace - availableInternalStorageSpace

        // The leading run is literal backslash-n pairs, which become real line breaks during
        // escaping, so the report starts after a block of empty lines.
        var body = "\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n"
        body += getStringRes(
            R.string.feedback_screen_system_information
        )

        body += getFormattedString(
            R.string.app_version_at_install_version,
            AppInfo.firstInstallVersion
        )

        body += getFormattedString(
            R.string.app_version_version,
            appVersionName
        )

        body += getFormattedString(
            R.string.app_version_device,
            "${Build.MANUFACTURER} ${Build.MODEL}"
        )

        body += getFormattedString(
            R.string.app_version_android_os,
            Build.VERSION.SDK_INT
        )

        body += getFormattedString(
            R.string.app_version_os_region,
            Locale.getDefault().country
        )

        var installTime = AppInfo.firstInstallTimeCache
        // Zero in the cache is treated as unknown, and in that case the install time is read
        // directly instead.
        if (installTime == 0L) {
            installTime = AppInfo.getFirstInstallTime()
        }

        body += getFormattedString(
            R.string.app_version_first_install_time,
            Date(installTime).toString()
        )

        // Initialization is requested before IDs.instance is read, so keep this order when moving
        // the CUID lines. The id is appended first and only then passed with its error to
        // validateId under the label cuid.
        ensureIdsInitialized()
        val cuidResult = IDs.instance.getCUID().toCustomerUserIdResult()
        body += getFormattedString(
            R.string.app_version_cuid,
            cuidResult.id
        )
        validateId(cuidResult.error, cuidResult.id, "cuid")

        // A product counts as purchased only when its entitlement LiveData exists and holds true;
        // a missing source or a null value counts as not purchased. An empty result prints None.
        val purchasedProducts = ProductCatalog.getProducts().filter { product ->
            BillingRepository.billingDataSource.getEntitlementLiveData(product.productId)?.value ?: false
        }.map { it.name }
        val purchasedText = if (purchasedProducts.isNotEmpty()) {
            purchasedProducts.joinToString()
        } else {
            "None"
        }
        body += getFormattedString(
            R.string.app_version_purchased_products,
            purchasedText
        )
        body += getFormattedString(R.string.app_version_uid, userId)
        body += getFormattedString(R.string.app_version_account_type, accountType)
        body += getFormattedString(
            R.string.app_version_total_internal_storage_space,
            Formatter.formatFileSize(AppContext.get(), totalInternalStorageSpace)
        )
        body += getFormattedString(
            R.string.app_version_used_internal_storage_space,
            Formatter.formatFileSize(AppContext.get(), usedInternalStorageSpace)
        )

        val dateNow = Date(System.currentTimeMillis())
        val dateLocalFormat = "yyyy-MM-dd HH:mm:ss"
        // This uses the device's default locale and time zone, so the text is local time. It is
        // appended as the last entry with no trailing line break.
        val dateLocal = SimpleDateFormat(dateLocalFormat, Locale.getDefault()).format(dateNow)
        val utcTimeText = "Local date: $dateLocal"
        body += utcTimeText

        // Hides the launcher, keeps line breaks in the textarea and prefills the request description
        val escapedBody = body.replace("\\n", "\n")
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
        // The escaping turns literal backslash-n pairs into real newlines, doubles backslashes,
        // escapes single quotes, then turns newlines back into \n escapes so the text fits the
        // single-quoted literal; for example, it's becomes it\'s. The script polls every 500 ms
        // until an element with id launcher exists, then hides it and stops the timer, while the
        // description is assigned at once.
        view.evaluateJavascript(
            """
    let intervalId = 0
    intervalId = setInterval(() => {
        let launcherElement = document.getElementById('launcher')
        if (launcherElement !== null) {
            launcherElement.style.display = 'none'
            clearInterval(intervalId)
        }
        let style = document.createElement('style');
        style.innerHTML = 'textarea { white-space: pre-wrap; }'; 
        document.head.appendChild(style)
    } , 500)
    ;document.getElementById('request_description').value = '$escapedBody';""",
            null
        )

        // A null URL leaves the logo unchanged. The rounded peach icon is used only on an exact
        // match with the English help-center address; any other URL gets the standard icon.
        if (url != null) {
            val requestsEn = "https://helpcenter.example/hc/en-us"
            val iconRes = if (url == requestsEn) R.drawable.app_bar_logo_icon_peach_rounded else R.drawable.app_bar_logo_icon
            currentLogo.value = iconRes
        }

        // The parent callback runs only after the injection and the logo update.
        super.onPageFinished(view, url)
    }
}
