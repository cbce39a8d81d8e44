/*
 * Abstract binding for the QR code payment screen: it exposes the screen's five views as final
 * fields and inflates the activity_qrcode_pay layout into a new instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class QrcodePayBinding extends ViewDataBinding {

    public final View background;

    public final ImageView qrcodeImage;

    public final ProgressBar progressBar;

    public final CommonTitleBar titleBar;

    public final TextView tv_tip;

    public QrcodePayBinding(Object bindingComponent, View root, int localFieldCount
            , View background
            , ImageView qrcodeImage
            , ProgressBar progressBar
            , CommonTitleBar titleBar
            , TextView tv_tip
            ) {
        // localFieldCount is the number of observable registration slots a subclass may use.
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.qrcodeImage = qrcodeImage;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.tv_tip = tv_tip;
    }
    /** Inflates the view for this binding. */
    public static QrcodePayBinding inflate(LayoutInflater inflater) {
        // Delegates to the two-argument inflate with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /** Inflates the view for this binding. */
    @Deprecated
    public static QrcodePayBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToParent false, the returned root is detached, so the
        // caller has to place it in a window or parent itself.
        return (QrcodePayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_qrcode_pay, null, false, bindingComponent);
    }
}
