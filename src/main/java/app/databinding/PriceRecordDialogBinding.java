/*
 * Declares the view holder for the price-record dialog item, which holds its title text view. Its
 * static bind helpers attach a binding to a view of that layout that is already inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;

public abstract  class PriceRecordDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    public PriceRecordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public static PriceRecordDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PriceRecordDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (PriceRecordDialogBinding)bind(component, view, R.layout.item_price_record_list_dialog);
    }
}
