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
    public final TextView priceText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView startText;
    @NonNull
    public final TextView endText;
    @Nullable
    public MeterRecordItem item;

    public RecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView priceText
        , TextView distanceText
        , TextView timeText
        , TextView startText
        , TextView endText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceText = priceText;
        this.distanceText = distanceText;
        this.timeText = timeText;
        this.startText = startText;
        this.endText = endText;
    }

    public static RecordItemBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecordItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_record_list, or the cast fails.
        return (RecordItemBinding)bind(component, view, R.layout.item_record_list);
    }
}
