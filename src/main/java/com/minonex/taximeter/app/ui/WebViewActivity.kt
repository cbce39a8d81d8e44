/*
 * Shows a server-hosted page described by an `AgreementType` inside a WebView. `start` stores the
 * type's path and title as intent extras. The activity reads them lazily, loads the base server
 * URL plus the path with JavaScript enabled, and shows the title in the title bar. `PageClient`
 * keeps link navigation inside the WebView and logs page start and finish. `ChromeClient` feeds
 * load progress to the layout and hides the progress bar at 100.
 */
package com.minonex.taximeter.app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.minebex.taximeter.comon.base.BaseVBActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import app.databinding.WebViewBinding
import app.settings.AgreementType
import app.settings.ServerConfig

class WebViewActivity : BaseVBActivity<WebViewBinding>(), CommonTitleBar.OnTitleBarListener {

    companion object {
        fun start(context: Context, staticUrlResource: AgreementType) {

            val intent = Intent(context, WebViewActivity::class.java)
            // These extra keys must match the ones read by the `url` and `pageTitle` delegates
            // below.
            intent.putExtra("web_url", staticUrlResource.path)
            intent.putExtra("web_title", staticUrlResource.title)
            context.startActivity(intent)
        }
    }

    override fun observeData() {
    }

    inner class PageClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            Log.d("WebView", "访问网页结束")
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Every link is reloaded in this same WebView; returning true tells the WebView the
            // host handled it, so no external browser is opened.
            view.loadUrl(request.url.toString())
            return true
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.d("WebView", "开始访问网页")
        }
    }

    inner class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress runs from 0 to 100 and is pushed into the layout binding.
            binding.position = newProgress
            if (newProgress == 100) {
                binding.progressBar.hide()
            }
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // This sets the activity's own title from the page, not the title bar's centre text
            // set in `initParams`.
            setTitle(title)
        }
    }


    private val url: String by lazy {
        // The `!!` throws if the activity was started without this extra, for example other than
        // through `start`.
        intent.getStringExtra("web_url")!!
    }

    private val pageTitle: String by lazy {
        intent.getStringExtra("web_title")!!
    }

    override fun createBinding(): WebViewBinding =
        WebViewBinding.inflate(layoutInflater)


    override fun setListeners() {
        binding.titleBar.setListener(this)
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        // This is a plain string join with no separator added, so the base URL or the path must
        // supply the slash.
        binding.webView.loadUrl(ServerConfig.baseUrl + url)
        binding.webView.webViewClient = PageClient()
        binding.webView.webChromeClient = ChromeClient()
    }

    override fun initParams() {
        super.initParams()
        // The title bar shows the title passed in the intent, not the one reported by the page.
        binding.titleBar.centerTextView.text = pageTitle

    }

    private fun closeActivity() {
        this.finish()
    }

    override fun onClicked(titleBar: View, action: Int, extra: String) {
        when (action) {
            CommonTitleBar.ACTION_LEFT_BUTTON -> {
                closeActivity()
            }
        }
    }

}
