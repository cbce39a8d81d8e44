/*
 * Abstract binding for the payment-code dialog. It holds final references to the total amount
 * text, code image, hint, divider and two code-choice texts, plus the qrCodeInfo and settings
 * variables. btnSetQrcode is neither final nor set by this constructor, so it stays null until
 * some other code assigns it. inflate builds the view from layout_qrcode_dialog with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.data.AppSettings;

import com.minonex.taximeter.app.viewmodel.QrCodeViewModel;

/**
 * The two variables, qrCodeInfo and settings, are plain fields with no setters in this class.
 */
public abstract class LayoutQrcodeDialogBinding extends ViewDataBinding {
    public final TextView totalAmountText;
    public final TextView tvQrCodeWechat;
    public final View divider;
    public final TextView hintText;
    /**
     * Variable field; a new value is not shown until the views are rebound.
     */
    public QrCodeViewModel qrCodeInfo;
    public final ImageView qrCodeImage;
    public final TextView tvQrCodeAlipay;
    /** Opens the code management page (btn_set_qrcode), set by the subclass. */
    public TextView btnSetQrcode;
    public AppSettings settings;

    /**
     * Argument order differs from field order: the image and divider sit between texts, and four
     * TextViews share a type, so a misplaced argument is not caught.
     */
    public LayoutQrcodeDialogBinding(Object bindingComponent, View view, int localFieldCount, TextView totalAmountText, View divider, ImageView qrCodeImage, TextView tvQrCodeWechat, TextView hintText, TextView tvQrCodeAlipay) {
        // After this only six views are stored; btnSetQrcode, qrCodeInfo and settings are
        // untouched.
        super(bindingComponent, view, localFieldCount);
        this.totalAmountText = totalAmountText;
        this.tvQrCodeWechat = tvQrCodeWechat;
        this.divider = divider;
        this.hintText = hintText;
        this.qrCodeImage = qrCodeImage;
        this.tvQrCodeAlipay = tvQrCodeAlipay;
    }

    /**
     * Goes through the default component, which is null unless the app set one.
     */
    public static LayoutQrcodeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The returned root is detached; a dialog must set it as its content before it shows.
     */
    @Deprecated
    public static LayoutQrcodeDialogBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (LayoutQrcodeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_qrcode_dialog, null, false, bindingComponent);
    }
}
