/*
 * Moves WebViewActivity's progress bar with the load progress, hiding it at 100, and shows the
 * page's own title in titleText.
 */
package webclient

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ralrorix.zalvovia.ui.webview.WebViewActivity

class WebChromeHandler(private val activity: WebViewActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        val bar = activity.binding.progressBar
        bar.progress = newProgress
        bar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        activity.binding.titleText.text = title
    }
}
