/*
 * Abstract binding for one row of the mode list. It holds a ModeItem variable and final references
 * to the row container, three action texts, the price text and the last-use text. Unlike the other
 * bindings here it does not inflate; it wraps a view already built from item_mode_list.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.data.db.bean.ModeItem;

public abstract class ItemModeListBinding extends ViewDataBinding {
    /**
     * Plain variable field; setting it schedules no rebind here.
     */
    public ModeItem modeItem;
    public final TextView btnDetail;
    public final TextView btnEdit;
    public final LinearLayout itemLayout;
    public final TextView btnMeter;
    public final TextView priceText;
    public final TextView tvLastUse;

    /**
     * btnMeter comes before itemLayout here, unlike the field order.
     */
    public ItemModeListBinding(Object obj, View view, int localFieldCount, TextView btnDetail, TextView btnEdit, TextView btnMeter, LinearLayout itemLayout, TextView priceText, TextView tvLastUse) {
        // Base constructor keeps the row view; field assignments below go by name, not position.
        super(obj, view, localFieldCount);
        this.btnDetail = btnDetail;
        this.btnEdit = btnEdit;
        this.itemLayout = itemLayout;
        this.btnMeter = btnMeter;
        this.priceText = priceText;
        this.tvLastUse = tvLastUse;
    }


    /**
     * view must already be the root of an item_mode_list layout, since that id selects the binding
     * class.
     */
    public static ItemModeListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast fails with ClassCastException if the binding found for item_mode_list is not of
     * this type.
     */
    @Deprecated
    public static ItemModeListBinding bind(View view, Object bindingComponent) {
        return (ItemModeListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_mode_list);
    }

}
