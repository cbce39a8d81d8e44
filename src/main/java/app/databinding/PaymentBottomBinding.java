/*
 * Declares the payment views used by two concrete bindings and inflates layout_bottom_payment.
 * These are agreement and pay buttons, a radio group with one radio button, a RecyclerView, a
 * title bar and a pay-type label. Each subclass maps its own layout's slots onto these constructor
 * parameters, so the parameter order is what subclasses must follow.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;

public abstract class PaymentBottomBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnMemberAgreement;
    @NonNull
    public final android.widget.TextView btnPay;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.RadioButton wechatRadioButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar;
    /**
     * Only PaymentWithTypeBinding supplies a view here; PaymentActivityBinding passes null.
     */
    @NonNull
    public final android.widget.TextView payTypeText;

    public PaymentBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnMemberAgreement, android.widget.TextView btnPay, android.widget.RadioGroup radioGroup, android.widget.RadioButton wechatRadioButton, androidx.recyclerview.widget.RecyclerView rv, com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar, android.widget.TextView payTypeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMemberAgreement = btnMemberAgreement;
        this.btnPay = btnPay;
        this.radioGroup = radioGroup;
        this.wechatRadioButton = wechatRadioButton;
        this.rv = rv;
        this.titleBar = titleBar;
        this.payTypeText = payTypeText;
    }

    @NonNull
    public static PaymentBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the process-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PaymentBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the root view.
        return inflateInternal(inflater, R.layout.layout_bottom_payment, null, false, component);
    }
}
