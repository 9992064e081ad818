/*
 * Loads a web page in an embedded WebView, taking the URL and a subtitle from the launching
 * intent. onCreate configures the view settings and attaches the page and chrome clients before
 * loading the URL. Two views get the same WebViewClickListener class, told apart only by an
 * integer flag. Back presses step through the page history first, and onDestroy releases the
 * WebView.
 */
package com.ralrorix.zalvovia.ui.webview

import android.os.Bundle
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import com.ralrorix.zalvovia.databinding.ActivityWebviewBinding
import webclient.WebChromeHandler
import webclient.WebPageClient
import webclient.WebViewClickListener

class WebViewActivity : AppCompatActivity() {
    companion object {
        private const val DEFAULT_FLAG = 0
    }
    lateinit var binding: ActivityWebviewBinding
    var url: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the extra is missing, url stays null and no page is ever loaded, leaving the WebView
        // blank.
        url = intent.getStringExtra("extra_url")
        val title = intent.getStringExtra("extra_title")
        binding.subtitleText.text = title
        binding.iconImage.setOnClickListener(WebViewClickListener(this, DEFAULT_FLAG))
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking all of them.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.webViewClient = WebPageClient(this)
        binding.webView.webChromeClient = WebChromeHandler(this)
        binding.titleText.setOnClickListener(WebViewClickListener(this, 1))
        // Copying the mutable property into a local lets the null check smart-cast it for loadUrl.
        val target = url
        if (target != null) {
            binding.webView.loadUrl(target)
        }
    }
    override fun onBackPressed() {
        // The activity only finishes once the WebView has no earlier page left to return to.
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
    override fun onDestroy() {
        // Loading is stopped and child views removed before destroy(), and nothing may touch the
        // WebView after that call.
        binding.webView.stopLoading()
        binding.webView.clearHistory()
        binding.webView.removeAllViews()
        binding.webView.destroy()
        super.onDestroy()
    }
}
