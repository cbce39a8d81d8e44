/*
 * Abstract binding for a payment type item layout: it holds the item's four text views and the
 * paymentTypeHolder variable, and bind() attaches it to a view that is already inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.PaymentTypeItem;
import com.minonex.taximeter.R;

public abstract class PaymentTypeItemBinding extends ViewDataBinding {
    /**
     * Unlike the view fields, this is not final; it holds the bound variable and starts as null.
     */
    public PaymentTypeItem paymentTypeHolder;
    public final TextView tvReallyPrice;
    public final TextView tvPaymentTypeTitle;

    public final TextView tvReallyPriceHolder;
    public final TextView tvPriceOriginal;

    /**
     * The parameter order (price, original, holder, title) differs from the field order, and
     * callers must pass views in parameter order.
     */
    public PaymentTypeItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView tvReallyPrice
            , TextView tvPriceOriginal
            , TextView tvReallyPriceHolder
            , TextView tvPaymentTypeTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvReallyPrice = tvReallyPrice;
        this.tvPaymentTypeTitle = tvPaymentTypeTitle;
        this.tvPriceOriginal = tvPriceOriginal;
        this.tvReallyPriceHolder = tvReallyPriceHolder;
    }
    //noinspection deprecation
    public static PaymentTypeItemBinding bind(View view) {
        // Delegates to the two-argument bind with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PaymentTypeItemBinding bind(View view, Object bindingComponent) {
        // ViewDataBinding.bind returns the binding registered for item_payment_type; the cast
        // assumes that binding extends this class.
        return (PaymentTypeItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_payment_type);
    }
}
