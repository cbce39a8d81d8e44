/*
 * Keeps a meter item layout in step with a MeterDisplay view model. Four ObservableBoolean
 * properties of the view model (stopped, started, extra-info visibility and alternate typeface)
 * are registered in local field slots 0 to 3, and a change to each sets its own dirty bit;
 * setMeterViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings takes and clears those
 * bits under the lock, re-reads only the values whose bits are set, and writes the matching views:
 * button labels and visibility, the state label, typefaces, and the fees, mileage and times
 * formatted from the view model's MeterInfo.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewBindingAdapter;
import app.meter.util.PriceFormatter;
import app.meter.util.TimeUtils;
import app.viewmodel.MeterDisplay;
import com.minonex.taximeter.BR;
import com.minonex.taximeter.R;
import com.minonex.taximeter.app.vo.MeterInfo;

public class MeterInfoBinding extends ModeMeterItemBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.sp_ho, 20);
        VIEW_IDS.put(R.id.tv_mileage, 21);
        VIEW_IDS.put(R.id.ll_amount, 22);
        VIEW_IDS.put(R.id.tv_amount_holder, 23);
        VIEW_IDS.put(R.id.ll_state_layout, 24);
        VIEW_IDS.put(R.id.ll_amount_detail, 25);
        VIEW_IDS.put(R.id.tv_starting_fee, 26);
        VIEW_IDS.put(R.id.tv_mileage_fee, 27);
        VIEW_IDS.put(R.id.tv_server_time_fee, 28);
        VIEW_IDS.put(R.id.tv_waiting_time_fee, 29);
        VIEW_IDS.put(R.id.tv_extra_fee, 30);
    }
    /**
     * Bits 0x1 to 0x8 follow the four observables in slot order, 0x10 a new view model and 0x20 a
     * full invalidate. executeBindings adds higher bits, from 0x40 upward, to its local copy to
     * record which branch it took.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TextView startingFeeText;
    public final TextView mileageFeeText;
    public final TextView serverTimeFeeText;
    public final TextView waitingTimeFeeText;
    public final TextView extraFeeText;
    public final TextView stateLabel;
    public final TextView startingFeeLabel;
    public final TextView mileageLabel;
    public final TextView serverTimeLabel;
    public final TextView totalMileageText;
    public final TextView timeText;

    public MeterInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Thirty-one slots: 0 is the root, 20 to 30 come from VIEW_IDS, and the others are found
        // through the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, VIEW_IDS));
    }
    public MeterInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per ObservableBoolean slot that executeBindings registers and
        // onFieldChange dispatches.
        super(bindingComponent, root, 4
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[25]
            , (ConstraintLayout) bindings[24]
            , (Space) bindings[20]
            , (TextView) bindings[23]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[30]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[29]
            );
        this.btnStartOrEnd.setTag(null);
        this.btnStopOrResume.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startingFeeText = (TextView) bindings[14];
        this.startingFeeText.setTag(null);
        this.mileageFeeText = (TextView) bindings[15];
        this.mileageFeeText.setTag(null);
        this.serverTimeFeeText = (TextView) bindings[16];
        this.serverTimeFeeText.setTag(null);
        this.waitingTimeFeeText = (TextView) bindings[17];
        this.waitingTimeFeeText.setTag(null);
        this.extraFeeText = (TextView) bindings[18];
        this.extraFeeText.setTag(null);
        this.stateLabel = (TextView) bindings[19];
        this.stateLabel.setTag(null);
        this.startingFeeLabel = (TextView) bindings[4];
        this.startingFeeLabel.setTag(null);
        this.mileageLabel = (TextView) bindings[5];
        this.mileageLabel.setTag(null);
        this.serverTimeLabel = (TextView) bindings[6];
        this.serverTimeLabel.setTag(null);
        this.totalMileageText = (TextView) bindings[8];
        this.totalMileageText.setTag(null);
        this.timeText = (TextView) bindings[9];
        this.timeText.setTag(null);
        this.argsNameText.setTag(null);
        this.longDistanceText.setTag(null);
        this.waitingTimeText.setTag(null);
        this.statusText.setTag(null);
        this.serverTimeText.setTag(null);
        this.totalAmountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the bits; 0x20 lies inside every group mask in
            // executeBindings, so the next pass recomputes and writes every bound view.
            mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // Only BR.display is accepted. Any other id returns false and leaves state unchanged.
        if (BR.display == variableId) {
            setMeterViewModel((MeterDisplay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. Returning true tells
        // the base class the binding is dirty so it schedules a rebind; an unknown slot returns
        // false.
        switch (localFieldId) {
        case 0 :
            return onChangeStopped((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeStarted((ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeExtraInfoVisible((ObservableBoolean) object, fieldId);
        case 3 :
            return onChangeUseAlternateTypeface((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all counts, which is what an ObservableBoolean sends when its
     * value is set; any other field id is ignored and returns false.
     */
    public final boolean onChangeStopped(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStarted(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExtraInfoVisible(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUseAlternateTypeface(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the view model and sets 0x10, which every group mask covers, so the next pass
     * re-reads all four observables and the MeterInfo. A null is accepted and leads to defaults:
     * false flags, formatted zero amounts and null texts.
     */
    public void setMeterViewModel(MeterDisplay MeterDisplay) {
        this.viewModel = MeterDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.display);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one view model even if setMeterViewModel runs
        // meanwhile.
        MeterDisplay viewModel = this.viewModel;
        float timeTextSize = 0.0F;
        java.lang.String stopButtonLabel = null;
        boolean viewModelStarted = false;
        int totalAmountColor = 0;
        boolean longDistance = false;
        java.lang.String totalMileage = null;
        java.lang.String waitingTime = null;
        java.lang.String serverTime = null;
        java.lang.String totalAmount = null;
        java.lang.String waitingTimeFee = null;
        java.lang.String extraFee = null;
        java.lang.String argsName = null;
        java.lang.String startingFee = null;
        java.lang.String mileageFee = null;
        boolean viewModelStopped = false;
        java.lang.String startButtonLabel = null;
        boolean viewModelUseAlternateTypeface = false;
        java.lang.String stateText = null;
        java.lang.String serverTimeFee = null;
        boolean viewModelExtraInfoVisible = false;

        // 0x3f covers every bit a caller can set; each inner mask pairs one observable's bit with
        // 0x10 and 0x20, so a change to one observable re-reads only its own group.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.stopped
                ObservableBoolean stopped = null;
                if (viewModel != null) {
                    stopped = viewModel.getStopped();
                }
                // Points slot 0 at the current stopped observable; a null unregisters whatever was
                // observed there before, so a replaced view model's changes stop reaching
                // onChangeStopped.
                updateRegistration(0, stopped);
                if (stopped != null) {
                    viewModelStopped = stopped.get();
                }
                dirtyFlags |= viewModelStopped ? 0x2000L : 0x1000L;
                stopButtonLabel = this.btnStopOrResume.getResources().getString(viewModelStopped ? R.string.restart : R.string.stop);
            }
            // Example: a change to started alone gives dirtyFlags 0x2; 0x2 & 0x31 is 0, so the
            // block above was skipped and the stop label is not recomputed, while this 0x32 block
            // runs.
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.started
                ObservableBoolean started = null;
                if (viewModel != null) {
                    started = viewModel.getStarted();
                }
                updateRegistration(1, started);
                if (started != null) {
                    viewModelStarted = started.get();
                }
                dirtyFlags |= viewModelStarted ? 0x8000L : 0x4000L;
                startButtonLabel = this.btnStartOrEnd.getResources().getString(viewModelStarted ? R.string.end : R.string.start);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.extraInfoVisible
                ObservableBoolean extraInfoVisible = null;
                if (viewModel != null) {
                    extraInfoVisible = viewModel.getExtraInfoVisible();
                }
                updateRegistration(2, extraInfoVisible);
                if (extraInfoVisible != null) {
                    viewModelExtraInfoVisible = extraInfoVisible.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.useAlternateTypeface
                ObservableBoolean useAlternateTypeface = null;
                if (viewModel != null) {
                    useAlternateTypeface = viewModel.getUseAlternateTypeface();
                }
                updateRegistration(3, useAlternateTypeface);
                if (useAlternateTypeface != null) {
                    viewModelUseAlternateTypeface = useAlternateTypeface.get();
                }
                // marks which typeface getter is read below
                if (viewModelUseAlternateTypeface) {
                    dirtyFlags |= 0x80L | 0x200L | 0x800L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L;
                }
                // The time text size comes from the same dimension whatever the flag, and is
                // applied together with the typefaces.
                timeTextSize = this.timeText.getResources().getDimension(R.dimen.text_size_normal1);
                totalAmountColor = viewModelUseAlternateTypeface ? getColorFromResource(this.totalAmountText, R.color.text_color_red) : getColorFromResource(this.totalAmountText, R.color.text_color_red);
            }
            // This group has no observable of its own, so changes inside MeterInfo or stateText
            // trigger no pass; only a new view model (0x10) or invalidateAll (0x20) reaches it.
            // With a null view model or MeterInfo every amount stays 0 before formatting and
            // argsName stays null.
            if ((dirtyFlags & 0x30L) != 0) {
                // read viewModel.meterInfo and viewModel.stateText
                MeterInfo meterInfo = null;
                if (viewModel != null) {
                    meterInfo = viewModel.getMeterInfo();
                    stateText = viewModel.getStateText();
                }
                double extraFeeValue = 0.0;
                double serverTimeFeeValue = 0.0;
                long waitingTimeValue = 0L;
                double totalMileageValue = 0.0;
                long serverTimeValue = 0L;
                double totalAmountValue = 0.0;
                double startingFeeValue = 0.0;
                double waitingTimeFeeValue = 0.0;
                double mileageFeeValue = 0.0;
                if (meterInfo != null) {
                    extraFeeValue = meterInfo.getExtraFee();
                    serverTimeFeeValue = meterInfo.getServerTimeFee();
                    argsName = meterInfo.getArgsName();
                    waitingTimeValue = meterInfo.getWaitingTime();
                    totalMileageValue = meterInfo.getTotalMileage();
                    serverTimeValue = meterInfo.getServerTime();
                    totalAmountValue = meterInfo.getTotalAmount();
                    longDistance = meterInfo.isLongDistance();
                    startingFeeValue = meterInfo.getStartingFee();
                    waitingTimeFeeValue = meterInfo.getWaitingTimeFee();
                    mileageFeeValue = meterInfo.getMileageFee();
                }
                extraFee = PriceFormatter.formatTwoDecimals(extraFeeValue);
                serverTimeFee = PriceFormatter.formatTwoDecimals(serverTimeFeeValue);
                waitingTime = TimeUtils.formatDuration(waitingTimeValue);
                totalMileage = PriceFormatter.formatTwoDecimals(totalMileageValue);
                serverTime = TimeUtils.formatDuration(serverTimeValue);
                // The total amount uses the one-decimal formatter, while fees and mileage use two
                // decimals and the two times go through TimeUtils.formatDuration.
                totalAmount = PriceFormatter.formatOneDecimal(totalAmountValue);
                startingFee = PriceFormatter.formatTwoDecimals(startingFeeValue);
                waitingTimeFee = PriceFormatter.formatTwoDecimals(waitingTimeFeeValue);
                mileageFee = PriceFormatter.formatTwoDecimals(mileageFeeValue);
            }
        }
        // Example: with useAlternateTypeface false and dirtyFlags 0x8, the branch above added
        // 0x40, 0x100 and 0x400, so only getDefaultTypeface is called; with it true, 0x200 was
        // added instead and only getAlternateTypeface is called. A null view model gives a null
        // typeface either way.
        Typeface alternateTypeface = ((dirtyFlags & 0x200L) != 0 && viewModel != null) ? viewModel.getAlternateTypeface() : null;
        Typeface typeface;
        if ((dirtyFlags & 0x100L) != 0 && viewModel != null) {
            typeface = viewModel.getDefaultTypeface();
        } else {
            typeface = null;
        }
        // When none of 0x8, 0x10 or 0x20 is set, typeface is reset to null, but the views keep
        // their current typeface because the apply block below is skipped too; otherwise the
        // alternate typeface replaces the default when the flag is true.
        long typefaceFlags = dirtyFlags & 0x38L;
        if (typefaceFlags != 0) {
            if (viewModelUseAlternateTypeface) {
                typeface = alternateTypeface;
            }
        } else {
            typeface = null;
        }

        // The stop-or-resume button is shown and enabled only while started, and argsNameText is
        // shown under the same flag; all share the 0x32 mask with the start label, so they are
        // written in the same pass.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.btnStartOrEnd, startButtonLabel);
            ViewBindingAdapter.setVisible(this.btnStopOrResume, viewModelStarted);
            this.btnStopOrResume.setEnabled(viewModelStarted);
            ViewBindingAdapter.setShown(this.argsNameText, viewModelStarted);
        }
        // stateLabel is visible only while stopped and is written in the same pass as the
        // stop-or-resume label.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.btnStopOrResume, stopButtonLabel);
            ViewBindingAdapter.setVisible(this.stateLabel, viewModelStopped);
        }
        // One typeface goes to the fee, mileage, waiting, server and total views; timeText gets
        // only its size here.
        if (typefaceFlags != 0) {
            this.startingFeeText.setTypeface(typeface);
            this.mileageFeeText.setTypeface(typeface);
            this.serverTimeFeeText.setTypeface(typeface);
            this.waitingTimeFeeText.setTypeface(typeface);
            this.extraFeeText.setTypeface(typeface);
            this.totalMileageText.setTypeface(typeface);
            TextViewBindingAdapter.setTextSize(this.timeText, timeTextSize);
            this.waitingTimeText.setTypeface(typeface);
            this.serverTimeText.setTypeface(typeface);
            this.totalAmountText.setTextColor(totalAmountColor);
            this.totalAmountText.setTypeface(typeface);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.startingFeeText, startingFee);
            TextViewBindingAdapter.setText(this.mileageFeeText, mileageFee);
            TextViewBindingAdapter.setText(this.serverTimeFeeText, serverTimeFee);
            TextViewBindingAdapter.setText(this.waitingTimeFeeText, waitingTimeFee);
            TextViewBindingAdapter.setText(this.extraFeeText, extraFee);
            TextViewBindingAdapter.setText(this.totalMileageText, totalMileage);
            TextViewBindingAdapter.setText(this.argsNameText, argsName);
            ViewBindingAdapter.setShown(this.longDistanceText, longDistance);
            TextViewBindingAdapter.setText(this.waitingTimeText, waitingTime);
            TextViewBindingAdapter.setText(this.statusText, stateText);
            TextViewBindingAdapter.setText(this.serverTimeText, serverTime);
            TextViewBindingAdapter.setText(this.totalAmountText, totalAmount);
        }
        // The three labels share the extra-info flag, which is false when the view model or its
        // observable is null.
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setVisible(this.startingFeeLabel, viewModelExtraInfoVisible);
            ViewBindingAdapter.setVisible(this.mileageLabel, viewModelExtraInfoVisible);
            ViewBindingAdapter.setVisible(this.serverTimeLabel, viewModelExtraInfoVisible);
        }
    }
}
