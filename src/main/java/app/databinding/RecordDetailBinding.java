/*
 * Abstract base for the record detail screen. It holds three bindable variables and eighteen final
 * view references, which a subclass fills from its bindings array. The constructor assigns each
 * view parameter to the field of the same name, in declaration order. inflate() builds the
 * fragment_record_detail layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.minonex.taximeter.R;
import com.minonex.taximeter.app.data.AppSettings;
import com.minonex.taximeter.app.vo.MeterInfo;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import viewmodel.RecordDetailViewState;

public abstract class RecordDetailBinding extends ViewDataBinding {

        /**
         * RecordDetailFeeBinding.setMeterInfo writes this and marks it dirty; a null value renders
         * every label with zero amounts and durations.
         */
        public MeterInfo meterInfo;

        /**
         * Supplies the two observable booleans that show or hide the payment options; when it is
         * null, RecordDetailFeeBinding shows the Alipay option and hides WeChat.
         */
        public RecordDetailViewState recordModel;

        /**
         * The subclass setter only stores this value and sets no dirty bit, so changing it alone
         * triggers no rebind.
         */
        public AppSettings tripDataStore;

        public final TextView btnAlipay;
        public final TextView btnShowFeeDetail;
        public final TextView btnWechatPay;

        /**
         * Container of the Alipay option; visibility is toggled on this layout, not on btnAlipay.
         */
        public final ConstraintLayout l_alipay;

        /**
         * Container of the WeChat option, toggled the same way as l_alipay.
         */
        public final ConstraintLayout l_wechatpy;

        public final View divider;

        public final MapView mapView;

        public final CommonTitleBar titleBar;

        public final TextView tv_extrafee;

        public final TextView tv_totalMileage;

        public final TextView tv_mileageFee;

        public final TextView tv_nmMeterBeginTime;

        public final TextView tv_serverTime;

        public final TextView tv_serverFee;

        public final TextView tv_startingFee;

        public final TextView tvTotalAmount;

        public final TextView tv_waitTime;

        public final TextView tv_waitFee;

    public RecordDetailBinding(Object bindingComponent, View root, int localFieldCount
            , TextView btnAlipay
            , TextView btnShowFeeDetail
            , TextView btnWechatPay
            , ConstraintLayout l_alipay
            , ConstraintLayout l_wechatpy
            , View divider
            , MapView mapView
            , CommonTitleBar titleBar
            , TextView tv_extrafee
            , TextView tv_totalMileage
            , TextView tv_mileageFee
            , TextView tv_nmMeterBeginTime
            , TextView tv_serverTime
            , TextView tv_serverFee
            , TextView tv_startingFee
            , TextView tvTotalAmount
            , TextView tv_waitTime
            , TextView tv_waitFee
            ) {
        // localFieldCount sizes the observable registration slots; RecordDetailFeeBinding passes
        // 2.
        super(bindingComponent, root, localFieldCount);
        this.btnAlipay = btnAlipay;
        this.btnShowFeeDetail = btnShowFeeDetail;
        this.btnWechatPay = btnWechatPay;
        this.l_alipay = l_alipay;
        this.l_wechatpy = l_wechatpy;
        this.divider = divider;
        this.mapView = mapView;
        this.titleBar = titleBar;
        this.tv_extrafee = tv_extrafee;
        this.tv_totalMileage = tv_totalMileage;
        this.tv_mileageFee = tv_mileageFee;
        this.tv_nmMeterBeginTime = tv_nmMeterBeginTime;
        this.tv_serverTime = tv_serverTime;
        this.tv_serverFee = tv_serverFee;
        this.tv_startingFee = tv_startingFee;
        this.tvTotalAmount = tvTotalAmount;
        this.tv_waitTime = tv_waitTime;
        this.tv_waitFee = tv_waitFee;
    }
    /** Inflates the view for this binding. */
    public static RecordDetailBinding inflate(LayoutInflater inflater) {
        // This delegates with the component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /** Inflates the view for this binding. */
    @Deprecated
    public static RecordDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The root is returned detached (null parent, not attached), and the cast assumes the
        // binding registered for this layout extends this class.
        return (RecordDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_record_detail, null, false, bindingComponent);
    }
}
