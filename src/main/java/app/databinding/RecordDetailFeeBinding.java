/*
 * Populates the record detail screen. setRecordModel and setMeterInfo store their value, set a
 * dirty bit and request a rebind. The Alipay and WeChat observable booleans, registered in slots 0
 * and 1 during each pass, report later changes through onFieldChange. executeBindings takes and
 * clears the pending bits under the instance lock. It then works out the two payment option
 * visibilities from recordModel and builds ten labels from MeterInfo: nine through resource format
 * strings and the begin time through TimeUtils. Finally it writes only the views whose inputs
 * changed; MeterInfo drives all text views together, and recordModel drives only the two option
 * layouts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.BR;
import com.amap.api.maps.MapView;
import app.meter.util.TimeUtils;
import com.minonex.taximeter.R;
import com.minonex.taximeter.app.data.AppSettings;
import com.minonex.taximeter.app.vo.MeterInfo;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import androidx.databinding.adapters.TextViewBindingAdapter;
import viewmodel.RecordDetailViewState;
import visibilitybinding.VisibilityBindingAdapter;

/**
 * Fills the record detail screen from RecordDetailViewState and MeterInfo. Bits are 0x1 for the
 * alipayHidden field, 0x2 for the getWechatPayVisible field, 0x8 for recordModel, 0x10 for
 * meterInfo and 0x20 for a full refresh.
 */
public class RecordDetailFeeBinding extends RecordDetailBinding  {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        // Slots 13 to 18 are reached by id rather than tag, and none of them is written by
        // executeBindings.
        viewIdIndexes.put(R.id.title_bar, 13);
        viewIdIndexes.put(R.id.map, 14);
        viewIdIndexes.put(R.id.btn_show_fee_detail, 15);
        viewIdIndexes.put(R.id.divider, 16);
        viewIdIndexes.put(R.id.btn_wechat_pay, 17);
        viewIdIndexes.put(R.id.btn_alipay, 18);
    }
    public final ConstraintLayout rootLayout;

    public RecordDetailFeeBinding(DataBindingComponent bindingComponent, View root) {
        // Requests 19 slots: 0 to 12 are bound views located by tag, and 13 to 18 come from
        // viewIdIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdIndexes));
    }
    public RecordDetailFeeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local field slots must match registration ids 0 and 1 in executeBindings(). The
        // argument order follows RecordDetailBinding's constructor, so each slot lands on its
        // matching field.
        super(bindingComponent, root, 2
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (View) bindings[16]
            , (MapView) bindings[14]
            , (CommonTitleBar) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            );
        // Tags are reset only on slots 0 to 12, the views mapBindings found by tag.
        this.l_alipay.setTag(null);
        this.l_wechatpy.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tv_extrafee.setTag(null);
        this.tv_totalMileage.setTag(null);
        this.tv_mileageFee.setTag(null);
        this.tv_nmMeterBeginTime.setTag(null);
        this.tv_serverTime.setTag(null);
        this.tv_serverFee.setTag(null);
        this.tv_startingFee.setTag(null);
        this.tvTotalAmount.setTag(null);
        this.tv_waitTime.setTag(null);
        this.tv_waitFee.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x20, so the first pass fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops pending bits, but 0x20 lies in each mask executeBindings tests, so
            // every view is still rewritten.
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
        // tripDataStore is accepted but only stored; any id not matched below makes the method
        // return false.
        if (BR.tripDataStore == variableId) {
            setTripDataStore((AppSettings) variable);
        }
        else if (BR.loader == variableId) {
            // BR.loader maps to recordModel here, and setRecordModel notifies under that same
            // id.
            setRecordModel((RecordDetailViewState) variable);
        }
        else if (BR.meterInfo == variableId) {
            setMeterInfo((MeterInfo) variable);
        }
        else {
            variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlipayHidden((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeWechatPayVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAlipayHidden(ObservableBoolean object, int fieldId) {
        // Only whole-object notifications (BR._all) mark slot 0 dirty; other property ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWechatPayVisible(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setMeterInfo(MeterInfo meterInfo) {
        this.meterInfo = meterInfo;
        synchronized(this) {
            // 0x10 together with 0x20 forms mask 0x30, so even a one-value change reformats all
            // ten labels.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.meterInfo);
        super.requestRebind();
    }
    public void setRecordModel(RecordDetailViewState recordModel) {
        this.recordModel = recordModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loader);
        super.requestRebind();
    }
    public void setTripDataStore(AppSettings tripDataStore) {
        this.tripDataStore = tripDataStore;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and the clear share one lock, so a bit set after the clear waits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecordDetailViewState recordModel = this.recordModel;
        MeterInfo meterInfo = this.meterInfo;
        Long beginTimestamp = null;
        String extraFeeText = null;
        boolean alipayVisible;
        boolean wechatPayVisible;
        // 0x2b is full refresh, recordModel or either payment field; 0x29 narrows it to Alipay
        // inputs and 0x2a to WeChat inputs.
        if ((0x2bL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x29L) != 0L) {
                ObservableBoolean alipayHidden;
                if (recordModel != null) {
                    alipayHidden = recordModel.getAlipayHidden();
                } else {
                    alipayHidden = null;
                }
                // Points slot 0 at the current model's field; a null recordModel passes null and
                // clears the slot.
                updateRegistration(0, alipayHidden);
                // The field is inverted. For example, a null recordModel gives a null
                // alipayHidden, which is read as false, so the Alipay option becomes visible.
                alipayVisible = !(alipayHidden != null ? alipayHidden.get() : false);
            } else {
                alipayVisible = false;
            }
            if ((dirtyFlags & 0x2aL) != 0L) {
                ObservableBoolean wechatPayShown;
                if (recordModel != null) {
                    wechatPayShown = recordModel.getWechatPayVisible();
                } else {
                    wechatPayShown = null;
                }
                updateRegistration(1, wechatPayShown);
                if (wechatPayShown != null) {
                    // This field is not inverted, so a missing model or field leaves WeChat
                    // hidden.
                    wechatPayVisible = wechatPayShown.get();
                } else {
                    wechatPayVisible = false;
                }
            } else {
                wechatPayVisible = false;
            }
        } else {
            wechatPayVisible = false;
            alipayVisible = false;
        }
        // 0x30 is full refresh or meterInfo; the payment bits 0x1, 0x2 and 0x8 never reach the
        // labels.
        long meterInfoDirty = dirtyFlags & 0x30L;
        String totalMileageText;
        String totalAmountText;
        String mileageFeeText;
        String serviceTimeText;
        String waitingTimeText;
        String beginTimeText;
        String serverTimeFeeText;
        String startingFeeText;
        String waitingTimeFeeText;
        if (meterInfoDirty != 0L) {
            double serverTimeFee;
            double totalMileage;
            double startingFee;
            long waitingTime;
            double waitingTimeFee;
            double extraFee;
            double totalAmount;
            double mileageFee;
            long serverTime;
            // A null MeterInfo yields zero fees, mileage and durations and leaves beginTimestamp
            // null, so the labels still render with zero values.
            if (meterInfo != null) {
                serverTimeFee = meterInfo.getServerTimeFee();
                totalMileage = meterInfo.getTotalMileage();
                startingFee = meterInfo.getStartingFee();
                beginTimestamp = meterInfo.getBeginTimestamp();
                waitingTime = meterInfo.getWaitingTime();
                waitingTimeFee = meterInfo.getWaitingTimeFee();
                extraFee = meterInfo.getExtraFee();
                totalAmount = meterInfo.getTotalAmount();
                mileageFee = meterInfo.getMileageFee();
                serverTime = meterInfo.getServerTime();
            } else {
                serverTimeFee = 0.0;
                waitingTime = 0L;
                serverTime = 0L;
                totalMileage = 0.0;
                startingFee = 0.0;
                waitingTimeFee = 0.0;
                extraFee = 0.0;
                totalAmount = 0.0;
                mileageFee = 0.0;
            }
            // String.format uses the default locale, so any numeric conversions in these holder
            // strings follow the device's locale settings.
            serverTimeFeeText = String.format(this.tv_serverFee.getResources().getString(R.string.server_time_fee_holder),
                    Double.valueOf(serverTimeFee));
            totalMileageText = String.format(this.tv_totalMileage.getResources().getString(R.string.total_mileage_holder), Double.valueOf(totalMileage));
            startingFeeText = String.format(this.tv_startingFee.getResources().getString(R.string.starting_fee_holder), Double.valueOf(startingFee));
            // A null begin timestamp unboxes to 0 before it is passed to formatDateTime.
            long beginTime = ViewDataBinding.safeUnbox(beginTimestamp);
            // Both durations are formatted by TimeUtils first and then placed into their holder
            // strings below.
            String waitingDuration = TimeUtils.formatDuration(waitingTime);
            waitingTimeFeeText = String.format(this.tv_waitFee.getResources().getString(R.string.waiting_time_fee_holder),
                    Double.valueOf(waitingTimeFee));
            extraFeeText = String.format(this.tv_extrafee.getResources().getString(R.string.extra_fee_holder), Double.valueOf(extraFee));
            totalAmountText = String.format(this.tvTotalAmount.getResources().getString(R.string.meter_total_amount_holder),
                    Double.valueOf(totalAmount));
            mileageFeeText = String.format(this.tv_mileageFee.getResources().getString(R.string.mileage_fee_holder), Double.valueOf(mileageFee));
            String serviceDuration = TimeUtils.formatDuration(serverTime);
            beginTimeText = TimeUtils.formatDateTime(beginTime);
            waitingTimeText = String.format(this.tv_waitTime.getResources().getString(R.string.waiting_time_holder), waitingDuration);
            serviceTimeText = String.format(this.tv_serverTime.getResources().getString(R.string.service_time_holder), serviceDuration);
        } else {
            beginTimeText = null;
            serviceTimeText = null;
            serverTimeFeeText = null;
            totalMileageText = null;
            startingFeeText = null;
            totalAmountText = null;
            mileageFeeText = null;
            waitingTimeText = null;
            waitingTimeFeeText = null;
        }
        // Both layouts (the alipay option and the fee breakdown) are set to gone rather than
        // invisible, so hidden ones take no space.
        if ((dirtyFlags & 0x29L) != 0L) {
            // Each layout is written only under the mask that computed its flag, so the false
            // defaults from the else branches are never applied.
            VisibilityBindingAdapter.setVisibleOrGone(this.l_alipay, alipayVisible);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            VisibilityBindingAdapter.setVisibleOrGone(this.l_wechatpy, wechatPayVisible);
        }
        if (meterInfoDirty != 0L) {
            // All ten labels are written together under 0x30; TextViewBindingAdapter.setText
            // leaves a view alone when its text already equals the new value.
            TextViewBindingAdapter.setText(this.tv_extrafee, extraFeeText);
            TextViewBindingAdapter.setText(this.tv_totalMileage, totalMileageText);
            TextViewBindingAdapter.setText(this.tv_mileageFee, mileageFeeText);
            TextViewBindingAdapter.setText(this.tv_nmMeterBeginTime, beginTimeText);
            TextViewBindingAdapter.setText(this.tv_serverTime, serviceTimeText);
            TextViewBindingAdapter.setText(this.tv_serverFee, serverTimeFeeText);
            TextViewBindingAdapter.setText(this.tv_startingFee, startingFeeText);
            TextViewBindingAdapter.setText(this.tvTotalAmount, totalAmountText);
            TextViewBindingAdapter.setText(this.tv_waitTime, waitingTimeText);
            TextViewBindingAdapter.setText(this.tv_waitFee, waitingTimeFeeText);
        }
    }
    /**
     * Holds all ones until the constructor's invalidateAll replaces it with 0x20;
     * hasPendingBindings reports true while any bit remains.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
