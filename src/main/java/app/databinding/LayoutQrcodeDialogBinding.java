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
 * The two variables, qrCodeInfo and viewModel, are plain fields with no setters in this class.
 */
public abstract class LayoutQrcodeDialogBinding extends ViewDataBinding {
    public final TextView addressText;
    public final TextView tvQrCodeWechat;
    public final View divider;
    public final TextView hintText;
    public QrCodeViewModel qrCodeInfo;
    public final ImageView qrImage;
    public final TextView tvQrCodeAlipay;
    /** Opens the code management page (btn_set_qrcode), set by the subclass. */
    public TextView btnSetQrcode;
    /** The portrait binding's names: the code image (5), the total (4) and its two variables. */
    public ImageView qrCodeImage;
    public TextView totalAmountText;
    public QrCodeViewModel mQrCodeInfo;
    public AppSettings mOrder;
    public AppSettings viewModel;

    /**
     * Argument order follows the layout; the four TextViews can be swapped without a compile
     * error.
     */
    public LayoutQrcodeDialogBinding(Object bindingComponent, View view, int localFieldCount, TextView addressText, View divider, ImageView qrImage, TextView amountText, TextView hintText, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.addressText = addressText;
        this.tvQrCodeWechat = amountText;
        this.divider = divider;
        this.hintText = hintText;
        this.qrImage = qrImage;
        this.tvQrCodeAlipay = titleText;
    }

    public static LayoutQrcodeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQrcodeDialogBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The result is detached because there is no parent and attachToParent is false. The
        // dialog code must set it as its content.
        return (LayoutQrcodeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_qrcode_dialog, null, false, bindingComponent);
    }
}
