/*
 * Holds the top view, progress bar, title bar and web view of the web page screen. It also has a
 * nullable position value that subclasses must accept through the abstract setPosition. Inflation
 * goes through the library with the fragment_web_view layout and no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract  class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final View topView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final WebView webView;
    /**
     * Stays null until setPosition or a direct assignment sets it; nothing in this class reads it.
     */
    @Nullable
    public Integer position;

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View topView
        , ContentLoadingProgressBar progressBar
        , CommonTitleBar titleBar
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root comes back unattached, so the caller must add it to a container.
        return (WebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
    }

    public abstract void setPosition(@Nullable Integer position);
}
