/*
 * Shows the user privacy policy page in a web view inside a dialog. Confirm saves the user's
 * agreement in AppSettings and closes the dialog. Cancel exits the whole app. Links open inside
 * the same web view, and each page title it receives becomes the dialog's title.
 */
package app.dialog

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatDialog
import app.databinding.PrivacyShowBinding
import app.extensions.setThrottledClick
import app.settings.AgreementType
import app.settings.AppSettings
import app.settings.ServerConfig
import com.blankj.utilcode.util.AppUtils

class PrivacyPolicyDialog(private val context: Context, private val themeResId: Int = 0) :
    AppCompatDialog(context, themeResId) {
    private val binding by lazy { PrivacyShowBinding.inflate(layoutInflater) }
    /**
     * The page address is ServerConfig.baseUrl with this path added to the end.
     */
    private val url = AgreementType.USER_PRIVACY_POLICY.path

    private fun setupViews() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(ServerConfig.baseUrl + url)
        binding.webView.webViewClient = PrivacyWebViewClient()
        binding.webView.webChromeClient = PrivacyWebChromeClient()
        binding.btnConfirm.setThrottledClick {
            AppSettings.userAgreed = true
            dismiss()
        }
        binding.btnCancel.setThrottledClick {
            AppUtils.exitApp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so the user must choose one of
        // the two buttons.
        setCancelable(false)
        setupViews()
    }

    inner class PrivacyWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            //页面加载完成
            Log.d("WebView", "访问网页结束")
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            //页面开始加载
            Log.d("WebView", "开始访问网页")
        }

        /**
         * The request URL is loaded here and true is returned. This keeps every link click or
         * redirect inside this web view instead of passing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            //页面响应其他跳转
            view.loadUrl(request.url.toString())
            return true
        }

    }

    inner class PrivacyWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            //进度条加载
        }

        /**
         * As an inner class, this can call the enclosing dialog's setTitle.
         */
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            //加载页面标题
            setTitle(title)
        }

    }
}
