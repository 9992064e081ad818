/*
 * Clicks on WebViewActivity's header: flag 0 (the back icon) goes back a page or closes the
 * screen, any other flag (the title) reloads the page.
 */
package webclient

import android.view.View
import com.ralrorix.zalvovia.ui.webview.WebViewActivity

class WebViewClickListener(
    private val activity: WebViewActivity,
    private val flag: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (flag == 0) activity.onBackPressed() else activity.binding.webView.reload()
    }
}
