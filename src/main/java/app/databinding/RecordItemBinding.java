/*
 * Holds the five text views of a meter-record list row and a nullable MeterRecordItem slot, and
 * offers bind helpers that wrap an already inflated row view. The views are final once the
 * constructor sets them. item stays null until something assigns it, since no setter is declared
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.data.db.bean.MeterRecordItem;

public abstract  class RecordItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvBeginLocation;
    @NonNull
    public final TextView tvRecordDate;
    @NonNull
    public final TextView tvEndLocation;
    @NonNull
    public final TextView tvCalculatePrice;
    @Nullable
    public MeterRecordItem item;

    public RecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvType
        , TextView tvBeginLocation
        , TextView tvRecordDate
        , TextView tvEndLocation
        , TextView tvCalculatePrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvType = tvType;
        this.tvBeginLocation = tvBeginLocation;
        this.tvRecordDate = tvRecordDate;
        this.tvEndLocation = tvEndLocation;
        this.tvCalculatePrice = tvCalculatePrice;
    }

    public static RecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecordItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecordItemBinding)bind(component, view, R.layout.item_record_list);
    }
}
