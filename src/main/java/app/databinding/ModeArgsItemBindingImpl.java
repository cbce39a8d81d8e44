/*
 * Binds one mode args item to a MeterArgs value and a boolean flag. setMeterArgs() and
 * setPriceFlag() store their value, set bit 0x1 or 0x2, notify, and ask for a rebind;
 * invalidateAll() sets bit 0x4. executeBindings() then runs two independent sections. The first,
 * under mask 0x5, writes the args' name, enable state and waiting-time option. The second, under
 * mask 0x6, applies the flag to the start-price box and the switch. No observable fields are
 * registered, so later changes inside a MeterArgs show only after another set or invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.data.db.bean.MeterArgs;

import com.minonex.taximeter.BR;
import app.binding.ViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ModeArgsItemBindingImpl extends ModeArgsItemBinding {

    //数据
    public final ConstraintLayout rootLayout;
    /**
     * Starts as all ones. invalidateAll() in the constructor sets it to 4 before the first pass.
     */
    public long mDirtyFlags = -1;

    public ModeArgsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 20 slots: 0 is the root, 1 to 6 are bound views, and 7 to 19 are id-only
        // views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    public ModeArgsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not array order. For
        // example, slot 5 is the start-price box, slot 4 the content layout and slot 8 the args
        // time row.
        super(bindingComponent, root, 0 , (CheckedTextView) bindings[5] , (ConstraintLayout) bindings[4] , (LinearLayout) bindings[8] , (Switch) bindings[3] , (TextView) bindings[7] , (TextView) bindings[2] , (TextView) bindings[1] , (TextView) bindings[17] , (LinearLayout) bindings[18] , (TextView) bindings[11] , (TextView) bindings[12] , (TextView) bindings[15] , (TextView) bindings[16] , (TextView) bindings[9] , (TextView) bindings[10] , (TextView) bindings[6] , (TextView) bindings[13] , (TextView) bindings[14] );
        this.cbStartPrice.setTag(null);
        this.clContent.setTag(null);
        // Slot 19 is an id-only view, so its tag is left alone.
        this.tvArgsTime = (TextView) bindings[19];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchEnable.setTag(null);
        this.tvArgsLabel.setTag(null);
        this.tvArgsName.setTag(null);
        this.tvStartingWaitingTimeFee.setTag(null);
        setRootTag(root);
        // Both sections run on the first pass, because 4 matches both 0x5 and 0x6.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // BR.item selects the args and BR.enabled the flag. A value of the wrong type under
        // those ids throws ClassCastException. Any other id returns false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setMeterArgs((MeterArgs) variable);
        }
        else if (BR.enabled == variableId) {
            setPriceFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed. executeBindings() unboxes it as false, which makes the start-price box
     * unclickable and disables the switch.
     */
    public void setPriceFlag(Boolean PriceFlag) {
        this.mPriceFlag = PriceFlag;
        synchronized(this) {
            // Bit 2 alone reruns only the flag section, because 0x2 & 0x5 is zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
    public void setMeterArgs(MeterArgs MeterArgs) {
        this.mMeterArgs = MeterArgs;
        synchronized(this) {
            // Bit 1 alone reruns only the args section, because 0x1 & 0x6 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was built with zero local fields, so no observable is ever registered.
        return false;
    }

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_args_current, 7);
        sViewsWithIds.put(R.id.ll_args_time, 8);
        sViewsWithIds.put(R.id.tv_starting_fee_holder, 9);
        sViewsWithIds.put(R.id.tv_starting_fee_rule, 10);
        sViewsWithIds.put(R.id.tv_mileage_fee_holder, 11);
        sViewsWithIds.put(R.id.tv_mileage_fee_rule, 12);
        sViewsWithIds.put(R.id.tv_waiting_time_fee_holder, 13);
        sViewsWithIds.put(R.id.tv_waiting_time_fee_rule, 14);
        sViewsWithIds.put(R.id.tv_server_time_fee_holder, 15);
        sViewsWithIds.put(R.id.tv_server_time_fee_rule, 16);
        sViewsWithIds.put(R.id.tv_long_distance_fee_holder, 17);
        sViewsWithIds.put(R.id.tv_long_distance_fee_rule, 18);
        sViewsWithIds.put(R.id.tv_args_time, 19);
    }

    //结合数据和视图
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String MeterArgsName = null;
        boolean PriceFlag = false;
        boolean MeterArgsEnable = false;
        boolean MeterArgsStartPriceContainWaitingTime = false;
        MeterArgs meterArgs = this.mMeterArgs;
        Boolean priceFlag = this.mPriceFlag;
        // Example: flags of 0x4 give 0x4 & 0x5 = 4, so the args are read. Flags of 0x2 give 0, so
        // the args are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // With null args the defaults stay: a null name and false for both booleans.
            if (meterArgs != null) {
                // read MeterArgs.startPriceContainWaitingTime
                MeterArgsStartPriceContainWaitingTime = meterArgs.getStartPriceContainWaitingTime();
                // read MeterArgs.name
                MeterArgsName = meterArgs.getName();
                // read MeterArgs.enable
                MeterArgsEnable = meterArgs.getEnable();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            //read PriceFlag
            PriceFlag = ViewDataBinding.safeUnbox(priceFlag);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Calls the view directly, so the state is set even when it has not changed.
            this.cbStartPrice.setChecked(MeterArgsStartPriceContainWaitingTime);
            ViewBindingAdapter.applyEnabled(this.clContent, MeterArgsEnable);
            // The androidx adapter calls setChecked only when the state differs, so an unchanged
            // value fires no checked-change listener.
            CompoundButtonBindingAdapter.setChecked(this.switchEnable, MeterArgsEnable);
            ViewBindingAdapter.applyEnabled(this.tvArgsLabel, MeterArgsEnable);
            TextViewBindingAdapter.setText(this.tvArgsName, MeterArgsName);
            // The waiting-time label is enabled only while the start price includes waiting time.
            this.tvStartingWaitingTimeFee.setEnabled(MeterArgsStartPriceContainWaitingTime);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The switch's checked state comes from the args section, but whether it can be
            // toggled comes only from this flag.
            this.cbStartPrice.setClickable(PriceFlag);
            this.switchEnable.setEnabled(PriceFlag);
        }
    }

}
