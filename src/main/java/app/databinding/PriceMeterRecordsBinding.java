/*
 * Holds a records list and a footer text for the price-meter records layout, and inflates that
 * layout detached from any parent; the one-argument inflate uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minonex.taximeter.R;

public abstract class PriceMeterRecordsBinding extends ViewDataBinding {
    // bindings

    @NonNull
    public final RecyclerView contentLayout;
    @NonNull
    public final TextView footerText;


    public PriceMeterRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The RecyclerView argument is stored in the field contentLayout, so callers reach the
        // list through that name.
        this.contentLayout = recyclerView;
        this.footerText = footerText;
    }

    // static methods
    @NonNull
    public static PriceMeterRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PriceMeterRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and attachToRoot false: the caller must attach the returned root.
        return (PriceMeterRecordsBinding)inflateInternal(inflater, R.layout.layout_price_meter_records, null, false, bindingComponent);
    }
}
