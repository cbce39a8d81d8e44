/*
 * Holds the cancel and confirm buttons and the web view passed in by a subclass. Either inflate
 * method creates a fresh layout_privacy_show view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;

/**
 * Base binding for the privacy screen: the cancel and confirm buttons and a web view, with no
 * variables.
 */
public abstract class PrivacyShowBinding  extends ViewDataBinding {
    public final TextView btnCancel;
    public final TextView btnConfirm;
    public final WebView webView;


    /**
     * The subclass passes the three views in this order, and each is stored once in a final field.
     */
    public  PrivacyShowBinding(Object _bindingComponent, View _root,int _localFieldCount , TextView btnCancel, TextView btnConfirm, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.webView = webView;
    }


    public static PrivacyShowBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil.
        return PrivacyShowBinding.inflate(inflater,DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static PrivacyShowBinding inflate(LayoutInflater inflater, Object component) {
        // The view is not attached to any parent, so the caller must add getRoot() to a container.
        return (PrivacyShowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_privacy_show, null, false, component);
    }
}
