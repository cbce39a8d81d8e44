/*
 * Abstract binding for one item of the mode args list. It holds the views the subclass hands in
 * and two variables: the MeterArgs value and a boxed price flag. The constructor copies its
 * eighteen view parameters into final fields, some declared above it and the rest below.
 * tvArgsTime is not a constructor parameter and is filled in by the subclass. Both bind methods
 * attach a binding to a view already inflated from item_mode_args rather than inflating a new one.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.data.db.bean.MeterArgs;

public abstract class ModeArgsItemBinding  extends ViewDataBinding {
    /**
     * Boxed, so it may be null. The subclass unboxes it with safeUnbox, which gives false for
     * null.
     */
    public Boolean mPriceFlag;
    /**
     * Null is allowed. The subclass then shows no name, and the switch and checkbox end up
     * unchecked.
     */
    public MeterArgs mMeterArgs;

    public final CheckedTextView cbStartPrice;
    public final ConstraintLayout clContent;
    public final LinearLayout llArgsTime;
    public final Switch switchEnable;
    public final TextView tvArgsCurrent;
    public final TextView tvArgsLabel;
    public final TextView tvArgsName;
    public final TextView tvLongDistanceFeeHolder;



    /**
     * The parameter order is fixed, because the subclass passes array slots in exactly this order.
     * Reordering here means changing that call as well.
     */
    public  ModeArgsItemBinding(Object _bindingComponent, View _root,int _localFieldCount , CheckedTextView cbStartPrice, ConstraintLayout clContent, LinearLayout llArgsTime, Switch switchEnable, TextView tvArgsCurrent, TextView tvArgsLabel, TextView tvArgsName, TextView tvLongDistanceFeeHolder, LinearLayout llLongDistanceFeeRule, TextView tvMileageFeeHolder, TextView tvMileageFeeRule, TextView tvServerTimeFeeHolder, TextView tvServerTimeFeeRule, TextView tvStartingFeeHolder, TextView tvStartingFeeRule, TextView tvContainWaitingTime, TextView tvWaitingTimeFeeHolder, TextView tvWaitingTimeFeeRule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbStartPrice = cbStartPrice;
        this.clContent = clContent;
        this.llArgsTime = llArgsTime;
        this.switchEnable = switchEnable;
        this.tvArgsCurrent = tvArgsCurrent;
        this.tvArgsLabel = tvArgsLabel;
        this.tvArgsName = tvArgsName;
        this.tvLongDistanceFeeHolder = tvLongDistanceFeeHolder;
        // The parameter llLongDistanceFeeRule is stored in the field tvLongDistanceFeeRule, which
        // is typed LinearLayout to match.
        this.tvLongDistanceFeeRule = llLongDistanceFeeRule;
        this.tvMileageFeeHolder = tvMileageFeeHolder;
        this.tvMileageFeeRule = tvMileageFeeRule;
        this.tvServerTimeFeeHolder = tvServerTimeFeeHolder;
        this.tvServerTimeFeeRule = tvServerTimeFeeRule;
        this.tvStartingFeeHolder = tvStartingFeeHolder;
        this.tvStartingFeeRule = tvStartingFeeRule;
        // tvContainWaitingTime is stored as tvStartingWaitingTimeFee. The subclass enables it from
        // the args' startPriceContainWaitingTime.
        this.tvStartingWaitingTimeFee = tvContainWaitingTime;
        this.tvWaitingTimeFeeHolder = tvWaitingTimeFeeHolder;
        this.tvWaitingTimeFeeRule = tvWaitingTimeFeeRule;
    }
    /**
     * Declared after the constructor, but Java still requires each final field to be assigned
     * exactly once within it.
     */
    public final LinearLayout tvLongDistanceFeeRule;
    public final TextView tvMileageFeeHolder;
    public final TextView tvMileageFeeRule;
    public final TextView tvServerTimeFeeHolder;
    public final TextView tvServerTimeFeeRule;
    public final TextView tvStartingFeeHolder;
    public final TextView tvStartingFeeRule;
    public final TextView tvStartingWaitingTimeFee;
    public final TextView tvWaitingTimeFeeHolder;
    public final TextView tvWaitingTimeFeeRule;
    /** The args' time span (tv_args_time), set by the subclass. */
    public TextView tvArgsTime;


    public static ModeArgsItemBinding bind(View view) {
        // Uses the default component set on DataBindingUtil.
        return ModeArgsItemBinding.bind(view,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModeArgsItemBinding bind(View view, Object component) {
        // Binds an existing view instead of inflating; the layout id selects which binding class
        // is created.
        return (ModeArgsItemBinding) ViewDataBinding.bind(component, view, R.layout.item_mode_args);
    }
}
