/*
 * Abstract binding for the QR code screen. It holds the image, placeholder image, title bar and
 * the two text views passed in by the subclass, plus the qrCodeInfo variable. Both inflate methods
 * create a new fragment_mine_qrcode view tree; the one-argument form supplies the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import qrcode.QrCodeImages;

public abstract class MineQrcodeBinding  extends ViewDataBinding {
    /**
     * Meant to be set through the subclass's setQrCodeInfo(), which also marks it dirty. Assigning
     * the field directly schedules no rebind.
     */
    public QrCodeImages qrCodeInfo;
    public final ImageView ivQrCode;
    public final ImageView ivQrCodeHolder;
    public final CommonTitleBar titleBar;
    public final TextView tvTop;
    public final TextView tvBottom;

    public  MineQrcodeBinding(Object _bindingComponent, View _root,int _localFieldCount , ImageView ivQrCode, ImageView ivQrCodeHolder, CommonTitleBar titleBar, TextView tvTop, TextView tvBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQrCode = ivQrCode;
        this.ivQrCodeHolder = ivQrCodeHolder;
        this.titleBar = titleBar;
        this.tvTop = tvTop;
        this.tvBottom = tvBottom;
    }


    public static MineQrcodeBinding inflate(LayoutInflater inflater) {
        return MineQrcodeBinding.inflate(inflater,DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static MineQrcodeBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return (MineQrcodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_qrcode, null, false, component);
    }
}
