/*
 * Keeps the meter screen's views in step with a FeeSummaryViewModel, a MeterInfo and a ModeItem.
 * The view model's observable fields report changes through onFieldChange(), which only sets a
 * dirty bit. The three setters store a reference, set their bit and request a rebind.
 * executeBindings() takes and clears the bits under the object lock, reads only the sources whose
 * bits are set, and then writes only to the views those bits cover. Typeface, text sizes and the
 * total's colour follow the bold-style flag, the fee texts follow MeterInfo, and the title follows
 * ModeItem.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.data.db.bean.ModeItem;
import com.minonex.taximeter.app.vo.MeterInfo;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.meter.util.PriceFormatter;
import app.meter.util.TimeUtils;
import com.minonex.taximeter.BR;
import imageadapter.ImageAdapter;
import titlebaradapter.TitleBarAdapter;
import viewadapter.ViewAdapter;
import app.viewmodel.FeeSummaryViewModel;

/**
 * Binds the meter screen to three variables: a FeeSummaryViewModel, a MeterInfo and a ModeItem.
 * mDirtyFlags holds one bit per source: bits 0–11 (1 to 2048) for the twelve observable fields of
 * the view model, 4096 for viewModel, 8192 for meterInfo, 16384 for modeItem and 32768 for a full
 * rebind. Bits from 65536 up are set only inside executeBindings(), for that one pass.
 */
public class MeterBinding extends ActivityModeMeterBinding {
    /**
     * Layout ids mapped to slots 31–41 of the bindings array, so mapBindings() also places these
     * id-bearing views in the array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Setters and field callbacks OR bits in under synchronized (this), and executeBindings()
     * reads and zeroes it under the same lock.
     */
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;
    public final TextView tvCount;
    public final TextView tvExtraFee;
    public final TextView startingFeeUnit;
    public final TextView mileageFeeUnit;
    public final TextView serverTimeFeeUnit;
    public final TextView waitingTimeFeeUnit;
    public final TextView longDistanceFeeUnit;
    public final TextView tvLongDistanceFee;
    public final TextView tvMileage;
    public final TextView tvMileageFee;
    public final TextView tvMileageUnit;
    public final TextView tvServerTimeFee;
    public final TextView tvSpeed;
    public final TextView tvStartingFee;
    public final TextView tvState;
    public final TextView tvWaitingTimeFee;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_mileage, 31);
        sViewsWithIds.put(R.id.tv_speed, 32);
        sViewsWithIds.put(R.id.ll_amount, 33);
        sViewsWithIds.put(R.id.tv_amount_holder, 34);
        sViewsWithIds.put(R.id.ll_state_layout, 35);
        sViewsWithIds.put(R.id.tv_starting_fee, 36);
        sViewsWithIds.put(R.id.tv_mileage_fee, 37);
        sViewsWithIds.put(R.id.tv_server_time_fee, 38);
        sViewsWithIds.put(R.id.tv_waiting_time_fee, 39);
        sViewsWithIds.put(R.id.tv_long_distance_fee, 40);
        sViewsWithIds.put(R.id.tv_extra_fee, 41);
    }

    public MeterBinding(DataBindingComponent dataBindingComponent, View root) {
        // 42 is the size of the slot array, covering every index from 0 to 41 used by the other
        // constructor and by sViewsWithIds.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 42, null, sViewsWithIds));
    }

    /**
     * The 12 passed to super matches the twelve local field ids 0–11 handled in onFieldChange().
     */
    public MeterBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Views are handed to the superclass by slot index, and each cast fixes which widget type
        // a slot must hold, so moving a view in the layout means changing its index here too.
        super(dataBindingComponent, root, 12, (ConstraintLayout) bindings[26], null, (ImageView) bindings[13], (ConstraintLayout) bindings[33], (ConstraintLayout) bindings[35], (CommonTitleBar) bindings[3], (TextView) bindings[34], (TextView) bindings[16], (LinearLayout) bindings[41], (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[29], (LinearLayout) bindings[40], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[15], (LinearLayout) bindings[31], (LinearLayout) bindings[37], (TextView) bindings[4], (LinearLayout) bindings[38], (LinearLayout) bindings[32], (Button) bindings[1], (LinearLayout) bindings[36], (Button) bindings[2], (TextView) bindings[14], (LinearLayout) bindings[39]);
        // Every bit starts set. invalidateAll() at the end of the constructor then replaces this with 32768
        // alone.
        this.mDirtyFlags = -1L;
        // Clearing the tag removes the marker that mapBindings() read to place this view in the
        // slot array.
        this.contentLayout.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMileage = (TextView) bindings[10];
        this.tvMileage.setTag(null);
        this.tvMileageUnit = (TextView) bindings[11];
        this.tvMileageUnit.setTag(null);
        this.tvCount = (TextView) bindings[12];
        this.tvCount.setTag(null);
        this.tvStartingFee = (TextView) bindings[19];
        this.tvStartingFee.setTag(null);
        this.tvMileageFee = (TextView) bindings[20];
        this.tvMileageFee.setTag(null);
        this.tvServerTimeFee = (TextView) bindings[21];
        this.tvServerTimeFee.setTag(null);
        this.tvWaitingTimeFee = (TextView) bindings[22];
        this.tvWaitingTimeFee.setTag(null);
        this.tvLongDistanceFee = (TextView) bindings[23];
        this.tvLongDistanceFee.setTag(null);
        this.tvExtraFee = (TextView) bindings[24];
        this.tvExtraFee.setTag(null);
        this.tvSpeed = (TextView) bindings[25];
        this.tvSpeed.setTag(null);
        this.tvState = (TextView) bindings[30];
        this.tvState.setTag(null);
        this.startingFeeUnit = (TextView) bindings[5];
        this.startingFeeUnit.setTag(null);
        this.mileageFeeUnit = (TextView) bindings[6];
        this.mileageFeeUnit.setTag(null);
        this.serverTimeFeeUnit = (TextView) bindings[7];
        this.serverTimeFeeUnit.setTag(null);
        this.waitingTimeFeeUnit = (TextView) bindings[8];
        this.waitingTimeFeeUnit.setTag(null);
        this.longDistanceFeeUnit = (TextView) bindings[9];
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
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Must run last. It sets the full-rebind bit, which every mask in executeBindings()
        // contains, so the first pass fills every view.
        invalidateAll();
    }

    /**
     * A change on local field id n goes to the handler that sets bit 1 << n. The ids are the slot
     * numbers given to updateRegistration in executeBindings(): 0 is the getIconRes() value, 1
     * getCount(), 2 getPriceText(), 3 getRateVisible(), 4 getDistanceText(), 5
     * getIndicatorVisible(), 6 getSpeedText(), 7 getBoldStyle(), 8 getTimeText(), 9 getStopped(),
     * 10 getStarted() and 11 getContentVisible(). Unknown ids return false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIconRes((ObservableInt) object, fieldId);
            case 1:
                return onChangeCount((ObservableInt) object, fieldId);
            case 2:
                return onChangePriceText((ObservableField) object, fieldId);
            case 3:
                return onChangeRateVisible((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeDistanceText((ObservableField) object, fieldId);
            case 5:
                return onChangeIndicatorVisible((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeSpeedText((ObservableField) object, fieldId);
            case 7:
                return onChangeBoldStyle((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeTimeText((ObservableField) object, fieldId);
            case 9:
                return onChangeStopped((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeStarted((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeContentVisible((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object change counts. ObservableInt.set() notifies with BR._all, so any new
     * value sets bit 1 and returns true to ask for a rebind, while any other field id is ignored
     * and returns false.
     */
    public final boolean onChangeIconRes(ObservableInt object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 lies only in masks 0x9fff and 0x9002, so a count change rewrites tvCount and nothing
     * else.
     */
    public final boolean onChangeCount(ObservableInt object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 reaches only the 0x9004 block, which rewrites priceText.
     */
    public final boolean onChangePriceText(ObservableField<String> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 reaches only the 0x9008 block, which sets the visibility of tvLowSpeed.
     */
    public final boolean onChangeRateVisible(ObservableBoolean object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 reaches only the 0x9010 block, which rewrites distanceText.
     */
    public final boolean onChangeDistanceText(ObservableField<String> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32 reaches the 0x9020 block, which shows or hides all five fee-unit labels together.
     */
    public final boolean onChangeIndicatorVisible(ObservableBoolean object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 64 reaches the 0x9040 block, which rewrites the text of tvSpeed.
     */
    public final boolean onChangeSpeedText(ObservableField<String> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 128 drives the style block: the shared typeface, both text sizes and the total amount's
     * colour.
     */
    public final boolean onChangeBoldStyle(ObservableBoolean object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Bit 256 reaches only the 0x9100 block, which rewrites timeText.
     */
    public final boolean onChangeTimeText(ObservableField<String> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 512 reaches the 0x9200 block: tvState visibility and the text of tvStopOrResume.
     */
    public final boolean onChangeStopped(ObservableBoolean object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 1024 reaches the 0x9400 block: tvArgsName visibility, the start/end text, and the
     * visibility and enabled state of tvStopOrResume.
     */
    public final boolean onChangeStarted(ObservableBoolean object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Bit 2048 reaches only the 0x9800 block, which shows or hides contentLayout.
     */
    public final boolean onChangeContentVisible(ObservableBoolean object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object object) {
        // The view model arrives under the id BR.uiState. Any id other than these three returns
        // false, so the caller knows the variable does not belong to this layout.
        if (BR.uiState == variableId) {
            setViewModel((FeeSummaryViewModel) object);
        } else if (BR.meterInfo == variableId) {
            setMeterInfo((MeterInfo) object);
        } else if (BR.modeItem != variableId) {
            return false;
        } else {
            setModeItem((ModeItem) object);
        }
        return true;
    }

    /**
     * The reference is stored before bit 8192 is raised, so the next executeBindings() reads the
     * new MeterInfo. That bit feeds only the 0xa000 block. A null MeterInfo renders every amount as
     * a formatted zero.
     */
    public void setMeterInfo(MeterInfo meterInfo) {
        this.meterInfo = meterInfo;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(BR.meterInfo);
        super.requestRebind();
    }

    /**
     * Bit 16384 lies only in mask 0xc000, so a new ModeItem changes only the title bar text.
     */
    public void setModeItem(ModeItem modeItem) {
        this.modeItem = modeItem;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(BR.modeItem);
        super.requestRebind();
    }

    /**
     * Bit 4096 is in every 0x9xxx mask. A new view model therefore makes the next pass fetch all
     * twelve fields again and register each slot on the new objects, while the MeterInfo views are
     * left as they are.
     */
    public void setViewModel(FeeSummaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the bits in one locked step means a change that arrives during the
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The variables are read once into locals, so a setter running mid-pass cannot mix old and
        // new sources within one pass.
        FeeSummaryViewModel viewModel = this.viewModel;
        MeterInfo meterInfo = this.meterInfo;
        ModeItem modeItem = this.modeItem;
        float unitTextSize = 0.0F;
        boolean boldStyle;
        String confirmText;
        int summaryColor;
        String timeTextValue;
        String distanceTextValue;
        boolean rateVisible;
        boolean contentVisible;
        float speedTextSize;
        String priceTextValue;
        ObservableInt iconRes;
        boolean stopped;
        String countText;
        String cancelText;
        String speedText;
        boolean indicatorVisible;
        boolean started;
        // 0x9fff joins bits 0–11 with 4096 and 32768. When only MeterInfo or ModeItem bits are
        // set, this block is skipped, and its defaults are never applied because every apply mask
        // below needs one of those bits. Example: a count change alone gives flags 2, so only the
        // 0x9002 branch fetches and only tvCount is written.
        if ((0x9fffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x9001L) != 0L) {
                iconRes = viewModel != null ? viewModel.getIconRes() : null;
                // Ties slot 0 to the current field, so later set() calls on it come back through
                // onFieldChange() with id 0. With a null view model, nothing is observed in this
                // slot.
                updateRegistration(0, iconRes);
                if (iconRes != null) {
                    iconRes.get();
                }
            } else {
                iconRes = null;
            }
            if ((dirtyFlags & 0x9002L) != 0L) {
                ObservableInt countField = viewModel != null ? viewModel.getCount() : null;
                updateRegistration(1, countField);
                // A missing field shows as "0"; a count of 5 becomes "5".
                countText = "" + (countField != null ? countField.get() : 0);
            } else {
                countText = null;
            }
            if ((dirtyFlags & 0x9004L) != 0L) {
                ObservableField<String> priceTextField = viewModel != null ? viewModel.getPriceText() : null;
                updateRegistration(2, priceTextField);
                priceTextValue = priceTextField != null ? priceTextField.get() : null;
            } else {
                priceTextValue = null;
            }
            if ((dirtyFlags & 0x9008L) != 0L) {
                ObservableBoolean rateVisibleField = viewModel != null ? viewModel.getRateVisible() : null;
                updateRegistration(3, rateVisibleField);
                // A missing field or view model reads as false.
                rateVisible = rateVisibleField != null ? rateVisibleField.get() : false;
            } else {
                rateVisible = false;
            }
            if ((dirtyFlags & 0x9010L) != 0L) {
                ObservableField<String> distanceTextField = viewModel != null ? viewModel.getDistanceText() : null;
                updateRegistration(4, distanceTextField);
                distanceTextValue = distanceTextField != null ? distanceTextField.get() : null;
            } else {
                distanceTextValue = null;
            }
            if ((dirtyFlags & 0x9020L) != 0L) {
                ObservableBoolean indicatorField = viewModel != null ? viewModel.getIndicatorVisible() : null;
                updateRegistration(5, indicatorField);
                indicatorVisible = indicatorField != null ? indicatorField.get() : false;
            } else {
                indicatorVisible = false;
            }
            if ((dirtyFlags & 0x9040L) != 0L) {
                ObservableField<String> speedTextField = viewModel != null ? viewModel.getSpeedText() : null;
                updateRegistration(6, speedTextField);
                speedText = speedTextField != null ? speedTextField.get() : null;
            } else {
                speedText = null;
            }
            long styleFlags = dirtyFlags & 0x9080L;
            if (styleFlags != 0L) {
                ObservableBoolean boldStyleField = viewModel != null ? viewModel.getBoldStyle() : null;
                updateRegistration(7, boldStyleField);
                boldStyle = boldStyleField != null ? boldStyleField.get() : false;
                if (styleFlags != 0L) {
                    // remember which typeface branch is needed below
                    dirtyFlags = boldStyle ? dirtyFlags | 0x80000L | 0x200000L | 0x800000L | 33554432L : dirtyFlags | 0x40000L | 0x100000L | 0x400000L | 16777216L;
                }
                // The unit text size comes from one dimension whichever way the flag is set; only
                // the speed size and the typeface depend on it.
                unitTextSize = this.tvMileageUnit.getResources().getDimension(R.dimen.text_size_normal1);
                summaryColor = ViewDataBinding.getColorFromResource(this.tvTotalAmount, boldStyle ? R.color.text_color_red : R.color.text_color_red);
                // Bold style picks text_size_dark_normal_mini for tvSpeed, otherwise
                // text_size_max1. getDimension() returns the size in pixels.
                speedTextSize = this.tvSpeed.getResources().getDimension(boldStyle ? R.dimen.text_size_dark_normal_mini : R.dimen.text_size_max1);
            } else {
                summaryColor = 0;
                boldStyle = false;
                speedTextSize = 0.0F;
            }
            if ((dirtyFlags & 0x9100L) != 0L) {
                ObservableField<String> timeTextField = viewModel != null ? viewModel.getTimeText() : null;
                updateRegistration(8, timeTextField);
                timeTextValue = timeTextField != null ? timeTextField.get() : null;
            } else {
                timeTextValue = null;
            }
            long stoppedFlags = dirtyFlags & 0x9200L;
            if (stoppedFlags != 0L) {
                ObservableBoolean stoppedField = viewModel != null ? viewModel.getStopped() : null;
                updateRegistration(9, stoppedField);
                stopped = stoppedField != null ? stoppedField.get() : false;
                if (stoppedFlags != 0L) {
                    dirtyFlags |= stopped ? 134217728L : 67108864L;
                }
                // A stopped meter shows the restart string on tvStopOrResume; a running one shows
                // stop.
                cancelText = this.tvStopOrResume.getResources().getString(stopped ? R.string.restart : R.string.stop);
            } else {
                stopped = false;
                cancelText = null;
            }
            long startedFlags = dirtyFlags & 0x9400L;
            if (startedFlags != 0L) {
                ObservableBoolean startedField = viewModel != null ? viewModel.getStarted() : null;
                updateRegistration(10, startedField);
                started = startedField != null ? startedField.get() : false;
                if (startedFlags != 0L) {
                    dirtyFlags |= started ? 131072L : 65536L;
                }
                // The start/end button reads end once started and start before that.
                confirmText = this.tvStartOrEnd.getResources().getString(started ? R.string.end : R.string.start);
            } else {
                started = false;
                confirmText = null;
            }
            if ((dirtyFlags & 0x9800L) != 0L) {
                ObservableBoolean contentVisibleField = viewModel != null ? viewModel.getContentVisible() : null;
                updateRegistration(11, contentVisibleField);
                contentVisible = contentVisibleField != null ? contentVisibleField.get() : false;
            } else {
                contentVisible = false;
            }
        } else {
            contentVisible = false;
            summaryColor = 0;
            stopped = false;
            speedTextSize = 0.0F;
            indicatorVisible = false;
            cancelText = null;
            unitTextSize = 0.0F;
            iconRes = null;
            countText = null;
            speedText = null;
            rateVisible = false;
            timeTextValue = null;
            boldStyle = false;
            distanceTextValue = null;
            priceTextValue = null;
            confirmText = null;
            started = false;
        }
        // 0xa000 is 8192 plus the full-rebind bit, so the fee texts are rebuilt for a new
        // MeterInfo or a full rebind, not for any view-model field change. Values changed inside
        // the same MeterInfo object show only after setMeterInfo() or invalidateAll() runs again.
        long meterInfoFlags = dirtyFlags & 0xa000L;
        boolean longDistance;
        String serverTimeFeeText;
        String serverTimeText;
        String totalAmountText;
        String argsName;
        String waitingTimeText;
        String longDistanceFeeText;
        String extraFeeText;
        String mileageFeeText;
        String totalMileageText;
        String startingFeeText;
        String waitingTimeFeeText;
        if (meterInfoFlags != 0L) {
            double serverTimeFee;
            double totalMileage;
            double startingFee;
            long waitingTime;
            double waitingTimeFee;
            double extraFee;
            long serverTime;
            double longDistanceFee;
            double totalAmount;
            double mileageFee;
            if (meterInfo != null) {
                serverTimeFee = meterInfo.getServerTimeFee();
                totalMileage = meterInfo.getTotalMileage();
                startingFee = meterInfo.getStartingFee();
                waitingTime = meterInfo.getWaitingTime();
                longDistance = meterInfo.isLongDistance();
                waitingTimeFee = meterInfo.getWaitingTimeFee();
                extraFee = meterInfo.getExtraFee();
                serverTime = meterInfo.getServerTime();
                argsName = meterInfo.getArgsName();
                longDistanceFee = meterInfo.getLongDistanceFee();
                totalAmount = meterInfo.getTotalAmount();
                mileageFee = meterInfo.getMileageFee();
            } else {
                serverTimeFee = 0.0;
                totalMileage = 0.0;
                startingFee = 0.0;
                waitingTimeFee = 0.0;
                extraFee = 0.0;
                longDistanceFee = 0.0;
                totalAmount = 0.0;
                mileageFee = 0.0;
                longDistance = false;
                waitingTime = 0L;
                serverTime = 0L;
                argsName = null;
            }
            // Money and mileage use formatTwoDecimals, the total uses formatOneDecimal, and the
            // two durations use formatDuration.
            serverTimeFeeText = PriceFormatter.formatTwoDecimals(serverTimeFee);
            totalMileageText = PriceFormatter.formatTwoDecimals(totalMileage);
            startingFeeText = PriceFormatter.formatTwoDecimals(startingFee);
            waitingTimeText = TimeUtils.formatDuration(waitingTime);
            waitingTimeFeeText = PriceFormatter.formatTwoDecimals(waitingTimeFee);
            extraFeeText = PriceFormatter.formatTwoDecimals(extraFee);
            serverTimeText = TimeUtils.formatDuration(serverTime);
            longDistanceFeeText = PriceFormatter.formatTwoDecimals(longDistanceFee);
            totalAmountText = PriceFormatter.formatOneDecimal(totalAmount);
            mileageFeeText = PriceFormatter.formatTwoDecimals(mileageFee);
        } else {
            serverTimeFeeText = null;
            longDistanceFeeText = null;
            totalMileageText = null;
            startingFeeText = null;
            mileageFeeText = null;
            waitingTimeFeeText = null;
            longDistance = false;
            waitingTimeText = null;
            extraFeeText = null;
            serverTimeText = null;
            totalAmountText = null;
            argsName = null;
        }
        // 0xc000 covers a new ModeItem or a full rebind. A null ModeItem sets the title to null.
        long modeItemFlags = dirtyFlags & 0xc000L;
        String modeName = modeItemFlags != 0L && modeItem != null ? modeItem.getShowModeName() : null;
        // The bold and normal typefaces are fetched only when the style branch above set 0x800000
        // or 0x400000, which it does for bold and non-bold style respectively.
        Typeface boldTypeface = (dirtyFlags & 0x800000L) != 0L && viewModel != null ? viewModel.getBoldTypeface() : null;
        Typeface textTypeface;
        if ((dirtyFlags & 0x400000L) != 0L && viewModel != null) {
            textTypeface = viewModel.getNormalTypeface();
        } else {
            textTypeface = null;
        }
        // Bold style ends with the view model's bold typeface and non-bold with its normal one.
        // Example: flags 128 with getBoldStyle() true set 0x800000, so boldTypeface is fetched,
        // textTypeface stays null, and this branch then swaps in boldTypeface. Without a style
        // bit, textTypeface is null but is never applied.
        long styleDirty = dirtyFlags & 0x9080L;
        if (styleDirty != 0L) {
            if (boldStyle) {
                textTypeface = boldTypeface;
            }
        } else {
            textTypeface = null;
        }
        if ((dirtyFlags & 0x9800L) != 0L) {
            ViewAdapter.visibleOrGone(this.contentLayout, contentVisible);
        }
        if ((dirtyFlags & 0x9001L) != 0L) {
            ImageAdapter.setImageRes(this.icon, iconRes);
        }
        // All fee, time and total views share one typeface, and tvTotalAmount also takes the
        // colour chosen in the style branch.
        if (styleDirty != 0L) {
            this.tvMileage.setTypeface(textTypeface);
            TextViewBindingAdapter.setTextSize(this.tvMileageUnit, unitTextSize);
            this.tvCount.setTypeface(textTypeface);
            this.tvStartingFee.setTypeface(textTypeface);
            this.tvMileageFee.setTypeface(textTypeface);
            this.tvServerTimeFee.setTypeface(textTypeface);
            this.tvWaitingTimeFee.setTypeface(textTypeface);
            this.tvLongDistanceFee.setTypeface(textTypeface);
            this.tvExtraFee.setTypeface(textTypeface);
            TextViewBindingAdapter.setTextSize(this.tvSpeed, speedTextSize);
            this.tvWaitingTime.setTypeface(textTypeface);
            this.tvServerTime.setTypeface(textTypeface);
            this.tvTotalAmount.setTextColor(summaryColor);
            this.tvTotalAmount.setTypeface(textTypeface);
        }
        if (meterInfoFlags != 0L) {
            TextViewBindingAdapter.setText(this.tvMileage, totalMileageText);
            TextViewBindingAdapter.setText(this.tvStartingFee, startingFeeText);
            TextViewBindingAdapter.setText(this.tvMileageFee, mileageFeeText);
            TextViewBindingAdapter.setText(this.tvServerTimeFee, serverTimeFeeText);
            TextViewBindingAdapter.setText(this.tvWaitingTimeFee, waitingTimeFeeText);
            TextViewBindingAdapter.setText(this.tvLongDistanceFee, longDistanceFeeText);
            TextViewBindingAdapter.setText(this.tvExtraFee, extraFeeText);
            TextViewBindingAdapter.setText(this.tvArgsName, argsName);
            // The long-distance label's visibility follows MeterInfo, not a view-model field.
            ViewAdapter.visibleOrInvisible(this.tvLongDistance, longDistance);
            TextViewBindingAdapter.setText(this.tvWaitingTime, waitingTimeText);
            TextViewBindingAdapter.setText(this.tvServerTime, serverTimeText);
            TextViewBindingAdapter.setText(this.tvTotalAmount, totalAmountText);
        }
        if ((dirtyFlags & 0x9002L) != 0L) {
            TextViewBindingAdapter.setText(this.tvCount, countText);
        }
        if ((dirtyFlags & 0x9040L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSpeed, speedText);
        }
        if ((0x9200L & dirtyFlags) != 0L) {
            // tvState is shown only while the meter is stopped.
            ViewAdapter.visibleOrGone(this.tvState, stopped);
            TextViewBindingAdapter.setText(this.tvStopOrResume, cancelText);
        }
        if ((dirtyFlags & 0x9020L) != 0L) {
            ViewAdapter.visibleOrGone(this.startingFeeUnit, indicatorVisible);
            ViewAdapter.visibleOrGone(this.mileageFeeUnit, indicatorVisible);
            ViewAdapter.visibleOrGone(this.serverTimeFeeUnit, indicatorVisible);
            ViewAdapter.visibleOrGone(this.waitingTimeFeeUnit, indicatorVisible);
            ViewAdapter.visibleOrGone(this.longDistanceFeeUnit, indicatorVisible);
        }
        if (modeItemFlags != 0L) {
            TitleBarAdapter.setTitle(this.titleBar, modeName);
        }
        // Started governs tvArgsName visibility, the start/end text, and both the visibility and
        // enabled state of tvStopOrResume, whose text comes from the stopped block.
        if ((0x9400L & dirtyFlags) != 0L) {
            ViewAdapter.visibleOrInvisible(this.tvArgsName, started);
            TextViewBindingAdapter.setText(this.tvStartOrEnd, confirmText);
            ViewAdapter.visibleOrGone(this.tvStopOrResume, started);
            this.tvStopOrResume.setEnabled(started);
        }
        if ((dirtyFlags & 0x9004L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, priceTextValue);
        }
        if ((dirtyFlags & 0x9010L) != 0L) {
            TextViewBindingAdapter.setText(this.distanceText, distanceTextValue);
        }
        if ((0x9100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, timeTextValue);
        }
        if ((dirtyFlags & 0x9008L) != 0L) {
            ViewAdapter.visibleOrInvisible(this.tvLowSpeed, rateVisible);
        }
    }

    /**
     * Assigns rather than ORs: any pending bits are replaced by 32768. Every mask in
     * executeBindings() contains that bit, so the next pass rebinds all views.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Any set bit counts, including the lone 32768 left by the constructor, so a new binding
        // reports pending work until its first pass.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
