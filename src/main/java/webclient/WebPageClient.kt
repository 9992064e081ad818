/*
 * Keeps links inside the WebView of WebViewActivity and shows its progress bar while a page loads.
 */
package webclient

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralrorix.zalvovia.ui.webview.WebViewActivity

class WebPageClient(private val activity: WebViewActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        activity.binding.progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView, url: String?) {
        activity.binding.progressBar.visibility = View.GONE
    }
}
