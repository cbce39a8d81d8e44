/*
 * Abstract binding for the mode meter screen. It holds final references to the views of
 * activity_mode_meter and three variable fields (modeItem, meterInfo, viewModel) for that layout.
 * The constructor hands the root view and observer count to ViewDataBinding, then stores each
 * view. Both inflate overloads end in ViewDataBinding.inflateInternal and cast the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.data.db.bean.ModeItem;
import com.minonex.taximeter.app.vo.MeterInfo;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.viewmodel.FeeSummaryViewModel;

public abstract class ActivityModeMeterBinding extends ViewDataBinding {
    /**
     * Bound variables are plain public fields with no setters, so writing one is only a field
     * store and nothing in this class schedules a rebind after it.
     */
    public ModeItem modeItem;
    public MeterInfo meterInfo;
    public FeeSummaryViewModel viewModel;
    public final LinearLayout waitingTimeFeeRow;
    public final Button tvStopOrResume;
    public final LinearLayout startingFeeRow;
    public final Button tvStartOrEnd;
    public final LinearLayout contentLayout;
    public final LinearLayout speedRow;
    public final TextView distanceText;
    public final View divider;
    public final LinearLayout mileageRow;
    public final ConstraintLayout stateLayout;
    public final ConstraintLayout llAmount;
    public final ConstraintLayout headerLayout;
    public final ImageView icon;
    public final LinearLayout serverTimeFeeRow;
    public final TextView tvArgsName;
    public final TextView amountLabel;
    public final LinearLayout extraFeeRow;
    public final TextView tvServerTime;
    public final LinearLayout longDistanceFeeRow;
    public final TextView tvLowSpeed;
    public final TextView tvTotalAmount;
    public final TextView timeText;
    public final TextView priceText;
    public final CommonTitleBar titleBar;
    public final TextView tvLongDistance;
    public final TextView tvWaitingTime;

    /**
     * Parameters arrive in layout order, not field order. Many share a type (ten TextViews, eight
     * LinearLayouts, three ConstraintLayouts, two Buttons), so a swapped argument still compiles
     * and silently wires the wrong view.
     */
    public ActivityModeMeterBinding(
            Object bindingComponent
            , View view
            , int localFieldCount
            , ConstraintLayout headerLayout
            , View divider
            , ImageView icon
            , ConstraintLayout llAmount
            , ConstraintLayout stateLayout
            , CommonTitleBar titleBar
            , TextView amountLabel
            , TextView tvArgsName
            , LinearLayout extraFeeRow
            , TextView timeText
            , TextView distanceText
            , TextView tvLongDistance
            , LinearLayout longDistanceFeeRow
            , TextView tvLowSpeed
            , TextView tvWaitingTime
            , TextView tvTotalAmount
            , LinearLayout mileageRow
            , LinearLayout contentLayout
            , TextView tvServerTime
            , LinearLayout serverTimeFeeRow
            , LinearLayout speedRow
            , Button tvStopOrResume
            , LinearLayout startingFeeRow
            , Button tvStartOrEnd
            , TextView priceText
            , LinearLayout waitingTimeFeeRow
    ) {
        // The base class keeps the root view and reserves localFieldCount observer slots; the view
        // fields below are still unset while that constructor runs.
        super(bindingComponent, view, localFieldCount);
        // Each field is matched to its parameter by name, so the order of these assignments
        // against the parameter list has no effect.
        this.waitingTimeFeeRow = waitingTimeFeeRow;
        this.tvStopOrResume = tvStopOrResume;
        this.startingFeeRow = startingFeeRow;
        this.tvStartOrEnd = tvStartOrEnd;
        this.contentLayout = contentLayout;
        this.speedRow = speedRow;
        this.distanceText = distanceText;
        this.divider = divider;
        this.mileageRow = mileageRow;
        this.stateLayout = stateLayout;
        this.llAmount = llAmount;
        this.headerLayout = headerLayout;
        this.icon = icon;
        this.serverTimeFeeRow = serverTimeFeeRow;
        this.tvArgsName = tvArgsName;
        this.amountLabel = amountLabel;
        this.extraFeeRow = extraFeeRow;
        this.tvServerTime = tvServerTime;
        this.longDistanceFeeRow = longDistanceFeeRow;
        this.tvLowSpeed = tvLowSpeed;
        this.tvTotalAmount = tvTotalAmount;
        this.timeText = timeText;
        this.priceText = priceText;
        this.titleBar = titleBar;
        this.tvLongDistance = tvLongDistance;
        this.tvWaitingTime = tvWaitingTime;
    }
    /**
     * Uses DataBindingUtil's default component, which is null unless the app installed one, and
     * inflates with no parent, so the root has no container layout params until the caller
     * attaches it.
     */
    public static ActivityModeMeterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast only holds if activity_mode_meter is bound to a subclass of this class; otherwise
     * it throws ClassCastException.
     */
    @Deprecated
    public static ActivityModeMeterBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityModeMeterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mode_meter, null, false, bindingComponent);
    }
}
