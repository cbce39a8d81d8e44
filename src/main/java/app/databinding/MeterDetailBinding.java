/*
 * Binds a taxi meter screen to three variables and pushes their values into the views: a
 * FeeSummaryViewModel with ten observable fields, a MeterInfo snapshot of fees and distances, and
 * a ModeItem for the title. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, recomputes
 * only the values whose masks are set, and writes them to the matching views. Each observable is
 * registered under a local id 0–9, which onFieldChange maps back to one dirty bit. The
 * invalidate-all bit 0x2000 is part of every mask, so a full invalidate refreshes every view.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.data.db.bean.ModeItem;
import com.minonex.taximeter.app.vo.MeterInfo;

import app.meter.util.PriceFormatter;
import app.meter.util.TimeUtils;
import visibilitybinding.VisibilityBindingAdapter;
import app.binding.ImageBindingAdapter;
import titlebinding.ModeBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minonex.taximeter.BR;
import app.viewmodel.FeeSummaryViewModel;

public class MeterDetailBinding extends ActivityModeMeterBinding  {

    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array, so
     * that mapBindings can place them too; for example, divider lands at index 30 and tv_extra_fee
     * at index 41.
     */
    public static final SparseIntArray sViewIdsWithKeys;
    static {
        sViewIdsWithKeys = new SparseIntArray();
        sViewIdsWithKeys.put(R.id.divider, 30);
        sViewIdsWithKeys.put(R.id.tv_mileage, 31);
        sViewIdsWithKeys.put(R.id.tv_speed, 32);
        sViewIdsWithKeys.put(R.id.ll_amount, 33);
        sViewIdsWithKeys.put(R.id.tv_amount_holder, 34);
        sViewIdsWithKeys.put(R.id.ll_state_layout, 35);
        sViewIdsWithKeys.put(R.id.tv_starting_fee, 36);
        sViewIdsWithKeys.put(R.id.tv_mileage_fee, 37);
        sViewIdsWithKeys.put(R.id.tv_server_time_fee, 38);
        sViewIdsWithKeys.put(R.id.tv_waiting_time_fee, 39);
        sViewIdsWithKeys.put(R.id.tv_long_distance_fee, 40);
        sViewIdsWithKeys.put(R.id.tv_extra_fee, 41);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final TextView tvTotalMileage;
    public final TextView tvDistance;
    public final TextView tvSpeed;
    public final TextView tvStartingFee;
    public final TextView tvMileageFee;
    public final TextView tvServerTimeFee;
    public final TextView tvWaitingTimeFee;
    public final TextView tvLongDistanceFee;
    public final TextView tvExtraFee;
    public final TextView tvAmountValue;
    public final TextView startingFeeUnit;
    public final TextView mileageFeeUnit;
    public final TextView serverTimeFeeUnit;
    public final TextView waitingTimeFeeUnit;
    public final TextView longDistanceFeeUnit;

    // Dirty bits: 0x1-0x200 observable fields of the view model, 0x400 viewModel,
    // 0x800 meterInfo, 0x1000 modeItem, 0x2000 invalidate all.
    public long mDirtyFlags = -1L;
    @SuppressWarnings("unchecked")
    public MeterDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the length of the bindings array. It covers indices 0–41, and 41 is the highest
        // slot used, whether by tagged views or by the entries in sViewIdsWithKeys.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, null, sViewIdsWithKeys));
    }
    public MeterDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed as local field count matches the registration ids 0–9 used in
        // executeBindings and onFieldChange. The casts must follow the superclass constructor's
        // parameter order, so each index here is tied to one view type.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.view.View) bindings[30]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[39]
            );
        // Clears the binding tag that mapBindings used to find each view, now that the view is
        // held in a field.
        this.contentLayout.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTotalMileage = (android.widget.TextView) bindings[10];
        this.tvTotalMileage.setTag(null);
        this.tvDistance = (android.widget.TextView) bindings[11];
        this.tvDistance.setTag(null);
        this.tvSpeed = (android.widget.TextView) bindings[12];
        this.tvSpeed.setTag(null);
        this.tvStartingFee = (android.widget.TextView) bindings[19];
        this.tvStartingFee.setTag(null);
        this.tvMileageFee = (android.widget.TextView) bindings[20];
        this.tvMileageFee.setTag(null);
        this.tvServerTimeFee = (android.widget.TextView) bindings[21];
        this.tvServerTimeFee.setTag(null);
        this.tvWaitingTimeFee = (android.widget.TextView) bindings[22];
        this.tvWaitingTimeFee.setTag(null);
        this.tvLongDistanceFee = (android.widget.TextView) bindings[23];
        this.tvLongDistanceFee.setTag(null);
        this.tvExtraFee = (android.widget.TextView) bindings[24];
        this.tvExtraFee.setTag(null);
        this.tvAmountValue = (android.widget.TextView) bindings[25];
        this.tvAmountValue.setTag(null);
        this.startingFeeUnit = (android.widget.TextView) bindings[5];
        this.startingFeeUnit.setTag(null);
        this.mileageFeeUnit = (android.widget.TextView) bindings[6];
        this.mileageFeeUnit.setTag(null);
        this.serverTimeFeeUnit = (android.widget.TextView) bindings[7];
        this.serverTimeFeeUnit.setTag(null);
        this.waitingTimeFeeUnit = (android.widget.TextView) bindings[8];
        this.waitingTimeFeeUnit.setTag(null);
        this.longDistanceFeeUnit = (android.widget.TextView) bindings[9];
        this.longDistanceFeeUnit.setTag(null);
        this.titleBar.setTag(null);
        this.tvArgsName.setTag(null);
        this.priceText.setTag(null);
        this.distanceText.setTag(null);
        this.timeText.setTag(null);
        this.tvLongDistance.setTag(null);
        this.tvLowSpeed.setTag(null);
        this.tvWaitingTime.setTag(null);
        this.tvServerTime.setTag(null);
        this.tvStartOrEnd.setTag(null);
        this.tvStopOrResume.setTag(null);
        this.tvTotalAmount.setTag(null);
        // invalidateAll runs last, after every view field is assigned, so that the first
        // executeBindings pass writes every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. Any pending bits are replaced by 0x2000, which every mask in
     * executeBindings includes, so nothing is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only real pending bits are seen here. The derived bits above 0x2000 are added to a local
        // copy in executeBindings and never to mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for ids this layout does not declare, so the caller can tell the variable was
     * ignored. The view model is keyed by BR.uiState rather than by a view-model id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.uiState == variableId) {
            setViewModel((FeeSummaryViewModel) variable);
        }
        else if (BR.meterInfo == variableId) {
            setMeterInfo((MeterInfo) variable);
        }
        else if (BR.modeItem == variableId) {
            setModeItem((ModeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference and marks bit 0x800; the values are read in the next
     * executeBindings. A null MeterInfo is allowed and shows zero amounts and durations.
     */
    public void setMeterInfo(@Nullable MeterInfo MeterInfo) {
        this.meterInfo = MeterInfo;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.meterInfo);
        super.requestRebind();
    }
    /**
     * Marks 0x1000, which only the title mask 0x3000 tests, so a new ModeItem updates just the
     * title bar.
     */
    public void setModeItem(@Nullable ModeItem ModeItem) {
        this.modeItem = ModeItem;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.modeItem);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is part of every view-model mask, so swapping the view model re-reads all ten
     * observables and moves each registration to the new instance.
     */
    public void setViewModel(@Nullable FeeSummaryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings. Returning true tells
     * the base class a rebind is needed; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRunningState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStartEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentMode((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTitleText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelStatusText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelHighlight((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelButtonVisible((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelAmountText((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelHighSpeed((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelTimeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with BR._all counts, which is the id the plain observable types send
     * when their value is set. Any other property id is ignored and returns false. The nine
     * methods below follow the same rule, each with its own bit.
     */
    public final boolean onChangeViewModelRunningState(ObservableBoolean ViewModelRunningState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStartEnabled(ObservableBoolean ViewModelStartEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCurrentMode(ObservableInt ViewModelCurrentMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitleText(ObservableField<String> ViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStatusText(ObservableField<String> ViewModelStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHighlight(ObservableBoolean ViewModelHighlight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelButtonVisible(ObservableBoolean ViewModelButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAmountText(ObservableField<String> ViewModelAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHighSpeed(ObservableBoolean ViewModelHighSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTimeText(ObservableField<String> ViewModelTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the flags and zeroes them in one locked step. A change that arrives while views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the three variables once, so a setter called during this pass cannot mix old and
        // new objects within one rebind.
        FeeSummaryViewModel viewModel = this.viewModel;
        MeterInfo meterInfo = this.meterInfo;
        ModeItem modeItem = this.modeItem;
        float distanceTextSize = 0.0F;
        float amountTextSize;
        String timeText;
        String titleText;
        boolean highSpeed;
        int summaryTextColor;
        ObservableInt viewModelCurrentMode;
        boolean buttonVisible;
        String statusText;
        String runningStateText;
        String startEnabledText;
        String amountText;
        boolean highlight;
        boolean startEnabled;

        // 0x27ff covers the ten observable bits, the view-model bit 0x400 and the invalidate bit
        // 0x2000. When none are set, all view-model work is skipped and the defaults below are
        // used.
        if ((dirtyFlags & 0x27ffL) != 0L) {

            // Each observable's mask is its own bit plus 0x400 and 0x2000. Here 0x2401 means the
            // running state changed, the view model was replaced, or everything was invalidated.
            long runningStateFlags = dirtyFlags & 0x2401L;
            if (runningStateFlags != 0L) {
                ObservableBoolean viewModelRunningState = null;
                if (viewModel != null) {
                    viewModelRunningState = viewModel.getRunningState();
                }
                // Registers id 0 on the current observable so that later changes reach
                // onChangeViewModelRunningState; it must run before get() so that no later change
                // is missed.
                updateRegistration(0, viewModelRunningState);

                boolean runningState = false;
                if (viewModelRunningState != null) {
                    runningState = viewModelRunningState.get();
                }
                if (runningStateFlags != 0L) {
                    if (runningState) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // A running state shows the restart string and any other state shows stop. The
                // strings are resolved through the button's own resources.
                runningStateText = ((runningState) ? (tvStopOrResume.getResources().getString(R.string.restart)) : (tvStopOrResume.getResources().getString(R.string.stop)));
            }
            else {
                runningStateText = null;
            }

            // Mask 0x2402 covers the start-enabled bit 0x2 plus the view-model and invalidate
            // bits.
            long startEnabledFlags = dirtyFlags & 0x2402L;
            if (startEnabledFlags != 0L) {
                ObservableBoolean viewModelStartEnabled = null;
                if (viewModel != null) {
                    viewModelStartEnabled = viewModel.getStartEnabled();
                }
                updateRegistration(1, viewModelStartEnabled);

                startEnabled = false;
                if (viewModelStartEnabled != null) {
                    startEnabled = viewModelStartEnabled.get();
                }
                if (startEnabledFlags != 0L) {
                    if (startEnabled) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // The label reads end when starting is enabled and start otherwise. The same flag
                // also drives four view updates near the end of this method.
                startEnabledText = tvStartOrEnd.getResources().getString((startEnabled) ? (R.string.end) : (R.string.start));
            }
            else {
                startEnabledText = null;
                // Gives startEnabled a value on this path, since it is declared without one; the
                // write block that uses it is guarded by the same mask and does not run here.
                startEnabled = false;
            }

            // The int value is read but not kept. The write step passes the ObservableInt object
            // itself to ImageBindingAdapter.setImageResource.
            if ((dirtyFlags & 0x2404L) != 0L) {
                viewModelCurrentMode = null;
                if (viewModel != null) {
                    viewModelCurrentMode = viewModel.getCurrentMode();
                }
                updateRegistration(2, viewModelCurrentMode);

                if (viewModelCurrentMode != null) {
                    viewModelCurrentMode.get();
                }
            }
            else {
                viewModelCurrentMode = null;
            }

            // The title text is written to priceText, not to a title view.
            if ((dirtyFlags & 0x2408L) != 0L) {
                ObservableField<String> viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getTitleText();
                }
                updateRegistration(3, viewModelTitleText);

                titleText = null;
                if (viewModelTitleText != null) {
                    titleText = viewModelTitleText.get();
                }
            }
            else {
                titleText = null;
            }

            // The status text is written to distanceText.
            if ((dirtyFlags & 0x2410L) != 0L) {
                ObservableField<String> viewModelStatusText = null;
                if (viewModel != null) {
                    viewModelStatusText = viewModel.getStatusText();
                }
                updateRegistration(4, viewModelStatusText);

                statusText = null;
                if (viewModelStatusText != null) {
                    statusText = viewModelStatusText.get();
                }
            }
            else {
                statusText = null;
            }

            // highlight decides whether the five fee unit labels are shown or gone.
            if ((dirtyFlags & 0x2420L) != 0L) {
                ObservableBoolean viewModelHighlight = null;
                if (viewModel != null) {
                    viewModelHighlight = viewModel.getHighlight();
                }
                updateRegistration(5, viewModelHighlight);

                highlight = false;
                if (viewModelHighlight != null) {
                    highlight = viewModelHighlight.get();
                }
            }
            else {
                highlight = false;
            }

            // buttonVisible controls contentLayout, the whole content container, not a single
            // button.
            if ((dirtyFlags & 0x2440L) != 0L) {
                ObservableBoolean viewModelButtonVisible = null;
                if (viewModel != null) {
                    viewModelButtonVisible = viewModel.getButtonVisible();
                }
                updateRegistration(6, viewModelButtonVisible);

                buttonVisible = false;
                if (viewModelButtonVisible != null) {
                    buttonVisible = viewModelButtonVisible.get();
                }
            }
            else {
                buttonVisible = false;
            }

            if ((dirtyFlags & 0x2480L) != 0L) {
                ObservableField<String> viewModelAmountText = null;
                if (viewModel != null) {
                    viewModelAmountText = viewModel.getAmountText();
                }
                updateRegistration(7, viewModelAmountText);

                amountText = null;
                if (viewModelAmountText != null) {
                    amountText = viewModelAmountText.get();
                }
            }
            else {
                amountText = null;
            }

            // Besides reading the flag, this block adds derived bits to the local copy. When
            // highSpeed is true, 0x20000 is set, so the high-speed typeface is fetched further
            // down. When it is false, 0x10000 is set, so the normal typeface is fetched.
            long highSpeedFlags = dirtyFlags & 0x2500L;
            if (highSpeedFlags != 0L) {
                ObservableBoolean viewModelHighSpeed = null;
                if (viewModel != null) {
                    viewModelHighSpeed = viewModel.getHighSpeed();
                }
                updateRegistration(8, viewModelHighSpeed);

                highSpeed = false;
                if (viewModelHighSpeed != null) {
                    highSpeed = viewModelHighSpeed.get();
                }
                if (highSpeedFlags != 0L) {
                    if (highSpeed) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                // The distance text size is the same dimension whatever highSpeed is, but it is
                // recomputed and written under the high-speed mask.
                distanceTextSize = tvDistance.getResources().getDimension(R.dimen.text_size_normal1);
                summaryTextColor = ((highSpeed) ? (ViewDataBinding.getColorFromResource(tvTotalAmount, R.color.text_color_red)) : (ViewDataBinding.getColorFromResource(tvTotalAmount, R.color.text_color_red)));
                // getDimension returns pixels, and TextViewBindingAdapter.setTextSize applies the
                // value in pixel units. When highSpeed is true the smaller named dimension is
                // used; otherwise text_size_max1 is used.
                amountTextSize = tvAmountValue.getResources().getDimension((highSpeed) ? (R.dimen.text_size_dark_normal_mini) : (R.dimen.text_size_max1));
            }
            else {
                // These zero values are never written, because the typeface, size and colour block
                // is guarded by the same 0x2500 mask.
                summaryTextColor = 0;
                highSpeed = false;
                amountTextSize = 0.0F;
            }

            // Mask 0x2600 covers the time-text bit 0x200 plus 0x400 and 0x2000; the value goes to
            // the timeText view.
            if ((dirtyFlags & 0x2600L) != 0L) {
                ObservableField<String> viewModelTimeText = null;
                if (viewModel != null) {
                    viewModelTimeText = viewModel.getTimeText();
                }
                updateRegistration(9, viewModelTimeText);

                timeText = null;
                if (viewModelTimeText != null) {
                    timeText = viewModelTimeText.get();
                }
            }
            else {
                timeText = null;
            }
        }
        else {
            // Every write block fed by these locals uses a mask that is a subset of 0x27ff. When
            // that mask is clear, none of those blocks runs, so these defaults never reach a view.
            amountText = null;
            summaryTextColor = 0;
            distanceTextSize = 0.0F;
            highSpeed = false;
            highlight = false;
            buttonVisible = false;
            startEnabledText = null;
            startEnabled = false;
            viewModelCurrentMode = null;
            amountTextSize = 0.0F;
            runningStateText = null;
            timeText = null;
            statusText = null;
            titleText = null;
        }

        // MeterInfo values are recomputed only when the MeterInfo reference was set (0x800) or
        // everything was invalidated (0x2000). Mutating the same MeterInfo instance is not
        // tracked; setMeterInfo must be called again.
        long meterInfoFlags = dirtyFlags & 0x2800L;
        boolean meterInfoLowSpeed;
        boolean meterInfoLongDistance;
        String waitingTimeFeeText;
        String currentSpeedText;
        String waitingTimeText;
        String totalAmountText;
        String serverTimeText;
        String longDistanceFeeText;
        String extraFeeText;
        String mileageFeeText;
        String totalMileageText;
        String serverTimeFeeText;
        String startingFeeText;
        String meterInfoArgsName;
        if (meterInfoFlags != 0L) {
            long waitingTime;
            double extraFee;
            double totalAmount;
            double mileageFee;
            long serverTime;
            int currentSpeed;
            double waitingTimeFee;
            double longDistanceFee;
            double startingFee;
            double totalMileage;
            double serverTimeFee;
            // With no MeterInfo, every amount becomes 0.0 and every duration 0L, so the fee views
            // show zeros formatted like real values rather than blank text.
            if (meterInfo != null) {
                meterInfoArgsName = meterInfo.getArgsName();
                serverTimeFee = meterInfo.getServerTimeFee();
                totalMileage = meterInfo.getTotalMileage();
                startingFee = meterInfo.getStartingFee();
                meterInfoLowSpeed = meterInfo.isLowSpeed();
                longDistanceFee = meterInfo.getLongDistanceFee();
                waitingTime = meterInfo.getWaitingTime();
                meterInfoLongDistance = meterInfo.isLongDistance();
                waitingTimeFee = meterInfo.getWaitingTimeFee();
                currentSpeed = meterInfo.getCurrentSpeed();
                extraFee = meterInfo.getExtraFee();
                totalAmount = meterInfo.getTotalAmount();
                mileageFee = meterInfo.getMileageFee();
                serverTime = meterInfo.getServerTime();
            }
            else {
                serverTimeFee = 0.0;
                totalMileage = 0.0;
                startingFee = 0.0;
                longDistanceFee = 0.0;
                waitingTimeFee = 0.0;
                extraFee = 0.0;
                totalAmount = 0.0;
                mileageFee = 0.0;
                currentSpeed = 0;
                meterInfoLongDistance = false;
                meterInfoArgsName = null;
                meterInfoLowSpeed = false;
                waitingTime = 0L;
                serverTime = 0L;
            }
            // Fees and mileage are formatted with two decimals and the total amount with one; the
            // two durations go through TimeUtils.formatDuration.
            serverTimeFeeText = PriceFormatter.formatTwoDecimals(serverTimeFee);
            totalMileageText = PriceFormatter.formatTwoDecimals(totalMileage);
            startingFeeText = PriceFormatter.formatTwoDecimals(startingFee);
            longDistanceFeeText = PriceFormatter.formatTwoDecimals(longDistanceFee);
            waitingTimeText = TimeUtils.formatDuration(waitingTime);
            waitingTimeFeeText = PriceFormatter.formatTwoDecimals(waitingTimeFee);
            // String concatenation turns the int speed into plain digits, for example 0 becomes
            // "0", with no formatting.
            currentSpeedText = "" + currentSpeed;
            extraFeeText = PriceFormatter.formatTwoDecimals(extraFee);
            totalAmountText = PriceFormatter.formatOneDecimal(totalAmount);
            mileageFeeText = PriceFormatter.formatTwoDecimals(mileageFee);
            serverTimeText = TimeUtils.formatDuration(serverTime);
        }
        else {
            totalMileageText = null;
            currentSpeedText = null;
            serverTimeFeeText = null;
            mileageFeeText = null;
            startingFeeText = null;
            meterInfoLongDistance = false;
            meterInfoArgsName = null;
            extraFeeText = null;
            longDistanceFeeText = null;
            meterInfoLowSpeed = false;
            waitingTimeFeeText = null;
            waitingTimeText = null;
            totalAmountText = null;
            serverTimeText = null;
        }

        // Mask 0x3000 is the ModeItem bit plus invalidate-all. A null ModeItem passes a null title
        // to the title bar.
        long modeItemFlags = dirtyFlags & 0x3000L;
        String modeItemShowModeName = modeItemFlags != 0L && modeItem != null ? modeItem.getShowModeName() : null;
        // The high-speed typeface is fetched only when bit 0x20000 was added in this pass. That
        // happens only when the high-speed block ran and read true.
        Typeface highSpeedTypeface = (dirtyFlags & 0x20000L) != 0L && viewModel != null ? viewModel.getHighSpeedTypeface() : null;
        Typeface typeface;
        if ((dirtyFlags & 0x10000L) != 0L && viewModel != null) {
            typeface = viewModel.getNormalTypeface();
        }
        else {
            typeface = null;
        }
        // If highSpeed is true, the high-speed typeface replaces the normal one; if false, the
        // normal typeface fetched above is kept. When the high-speed mask is clear, typeface is
        // reset to null, but the write block below does not run then.
        long typefaceFlags = dirtyFlags & 0x2500L;
        if (typefaceFlags != 0L) {
            if (highSpeed) {
                typeface = highSpeedTypeface;
            }
        }
        else {
            typeface = null;
        }

        // With buttonVisible false, contentLayout is hidden through setVisibleOrGone.
        if ((dirtyFlags & 0x2440L) != 0L) {
            VisibilityBindingAdapter.setVisibleOrGone(this.contentLayout, buttonVisible);
        }
        if ((dirtyFlags & 0x2404L) != 0L) {
            // The adapter gets the ObservableInt itself, which may be null when no view model is
            // set.
            ImageBindingAdapter.setImageResource(this.icon, viewModelCurrentMode);
        }
        // One mask drives the typeface of the mileage, speed, fee and time views, the text sizes
        // of tvDistance and tvAmountValue, and the colour of tvTotalAmount. tvDistance gets only a
        // size, and tvAmountValue only a size.
        if (typefaceFlags != 0L) {
            this.tvTotalMileage.setTypeface(typeface);
            TextViewBindingAdapter.setTextSize(this.tvDistance, distanceTextSize);
            this.tvSpeed.setTypeface(typeface);
            this.tvStartingFee.setTypeface(typeface);
            this.tvMileageFee.setTypeface(typeface);
            this.tvServerTimeFee.setTypeface(typeface);
            this.tvWaitingTimeFee.setTypeface(typeface);
            this.tvLongDistanceFee.setTypeface(typeface);
            this.tvExtraFee.setTypeface(typeface);
            TextViewBindingAdapter.setTextSize(this.tvAmountValue, amountTextSize);
            this.tvWaitingTime.setTypeface(typeface);
            this.tvServerTime.setTypeface(typeface);
            this.tvTotalAmount.setTextColor(summaryTextColor);
            this.tvTotalAmount.setTypeface(typeface);
        }
        // tvTotalAmount is written here with the meter total and in the block above with colour and
        // typeface. Both masks must fire for it to be fully refreshed.
        if (meterInfoFlags != 0L) {
            // All values here come from MeterInfo, including the args name, the two marker
            // visibilities and the two durations.
            TextViewBindingAdapter.setText(this.tvTotalMileage, totalMileageText);
            TextViewBindingAdapter.setText(this.tvSpeed, currentSpeedText);
            TextViewBindingAdapter.setText(this.tvStartingFee, startingFeeText);
            TextViewBindingAdapter.setText(this.tvMileageFee, mileageFeeText);
            TextViewBindingAdapter.setText(this.tvServerTimeFee, serverTimeFeeText);
            TextViewBindingAdapter.setText(this.tvWaitingTimeFee, waitingTimeFeeText);
            TextViewBindingAdapter.setText(this.tvLongDistanceFee, longDistanceFeeText);
            TextViewBindingAdapter.setText(this.tvExtraFee, extraFeeText);
            TextViewBindingAdapter.setText(this.tvArgsName, meterInfoArgsName);
            VisibilityBindingAdapter.setVisibleOrInvisible(this.tvLongDistance, meterInfoLongDistance);
            VisibilityBindingAdapter.setVisibleOrInvisible(this.tvLowSpeed, meterInfoLowSpeed);
            TextViewBindingAdapter.setText(this.tvWaitingTime, waitingTimeText);
            TextViewBindingAdapter.setText(this.tvServerTime, serverTimeText);
            TextViewBindingAdapter.setText(this.tvTotalAmount, totalAmountText);
        }
        // tvAmountValue shows the view model's amount text, while tvTotalAmount shows the
        // MeterInfo total formatted above. The two come from different sources and update under
        // different masks.
        if ((dirtyFlags & 0x2480L) != 0L) {
            TextViewBindingAdapter.setText(this.tvAmountValue, amountText);
        }
        // All five unit labels share the highlight flag, so they are always shown or hidden
        // together.
        if ((dirtyFlags & 0x2420L) != 0L) {
            VisibilityBindingAdapter.setVisibleOrGone(this.startingFeeUnit, highlight);
            VisibilityBindingAdapter.setVisibleOrGone(this.mileageFeeUnit, highlight);
            VisibilityBindingAdapter.setVisibleOrGone(this.serverTimeFeeUnit, highlight);
            VisibilityBindingAdapter.setVisibleOrGone(this.waitingTimeFeeUnit, highlight);
            VisibilityBindingAdapter.setVisibleOrGone(this.longDistanceFeeUnit, highlight);
        }
        if (modeItemFlags != 0L) {
            ModeBindingAdapter.setTitle(this.titleBar, modeItemShowModeName);
        }
        // startEnabled drives four things at once: the args name visibility, the start/end label,
        // the stop button visibility and the stop button's enabled state.
        if ((dirtyFlags & 0x2402L) != 0L) {
            VisibilityBindingAdapter.setVisibleOrInvisible(this.tvArgsName, startEnabled);
            TextViewBindingAdapter.setText(this.tvStartOrEnd, startEnabledText);
            VisibilityBindingAdapter.setVisibleOrGone(this.tvStopOrResume, startEnabled);
            this.tvStopOrResume.setEnabled(startEnabled);
        }
        if ((dirtyFlags & 0x2408L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, titleText);
        }
        if ((dirtyFlags & 0x2410L) != 0L) {
            TextViewBindingAdapter.setText(this.distanceText, statusText);
        }
        if ((dirtyFlags & 0x2600L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, timeText);
        }
        // The stop/resume button gets its text here under the running-state mask, while its
        // visibility and enabled state follow the start-enabled mask. A change to one flag leaves
        // the other's effect as it was.
        if ((dirtyFlags & 0x2401L) != 0L) {
            TextViewBindingAdapter.setText(this.tvStopOrResume, runningStateText);
        }
    }
}
