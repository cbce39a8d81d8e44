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

/**
 * Base for the activity_mode_meter layout; a concrete subclass supplies the views. modeItem,
 * meterInfo and viewModel are plain fields with no setter here, so assigning them does not by
 * itself schedule a rebind.
 */
public abstract class ActivityModeMeterBinding extends ViewDataBinding {
    public ModeItem modeItem;
    public MeterInfo meterInfo;
    public FeeSummaryViewModel viewModel;
    public final LinearLayout bottomLayout;
    public final Button tvStopOrResume;
    public final LinearLayout buttonLayout;
    public final Button tvStartOrEnd;
    public final LinearLayout contentLayout;
    public final LinearLayout detailLayout;
    public final TextView distanceText;
    public final View divider;
    public final LinearLayout extraLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout llAmount;
    public final ConstraintLayout headerLayout;
    public final ImageView icon;
    public final LinearLayout infoLayout;
    public final TextView modeDescText;
    public final TextView modeNameText;
    public final LinearLayout tvExtraFee;
    public final TextView noteText;
    public final LinearLayout priceLayout;
    public final TextView rateText;
    public final TextView summaryText;
    public final TextView timeText;
    public final TextView tipText;
    public final CommonTitleBar titleBar;
    public final TextView totalText;
    public final TextView unitText;
    /** The variables as the landscape binding keeps them. */
    public ModeItem mModeItem;
    public MeterInfo mMeterInfo;
    public FeeSummaryViewModel mViewModel;
    /** Views the subclasses bind under their own names (slot in brackets): priceText (14, portrait). */
    public TextView priceText;
    /** Landscape: tvTitleText (14), tvArgsName (16), tvLowSpeed (17), tvWaitingTime (18), tvServerTime (4),
     *  tvTimeText (27), tvStatusText (28), tvLongDistance (29). */
    public TextView tvTitleText, tvArgsName, tvLowSpeed, tvWaitingTime, tvServerTime, tvTimeText, tvStatusText, tvLongDistance;

    /**
     * Views arrive in layout order, not field order, and many share a type. Swapping two TextView
     * or LinearLayout arguments still compiles but wires the wrong views.
     */
    public ActivityModeMeterBinding(
            Object bindingComponent
            , View view
            , int localFieldCount
            , ConstraintLayout headerLayout
            , View divider
            , ImageView icon
            , ConstraintLayout groupLayout
            , ConstraintLayout footerLayout
            , CommonTitleBar titleBar
            , TextView modeNameText
            , TextView modeDescText
            , LinearLayout modeLayout
            , TextView timeText
            , TextView distanceText
            , TextView totalText
            , LinearLayout priceLayout
            , TextView rateText
            , TextView unitText
            , TextView summaryText
            , LinearLayout extraLayout
            , LinearLayout contentLayout
            , TextView noteText
            , LinearLayout infoLayout
            , LinearLayout detailLayout
            , Button buttonCancel
            , LinearLayout buttonLayout
            , Button confirmButton
            , TextView tipText
            , LinearLayout bottomLayout
    ) {
        super(bindingComponent, view, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.tvStopOrResume = buttonCancel;
        this.buttonLayout = buttonLayout;
        this.tvStartOrEnd = confirmButton;
        this.contentLayout = contentLayout;
        this.detailLayout = detailLayout;
        this.distanceText = distanceText;
        this.divider = divider;
        this.extraLayout = extraLayout;
        this.footerLayout = footerLayout;
        this.llAmount = groupLayout;
        this.headerLayout = headerLayout;
        this.icon = icon;
        this.infoLayout = infoLayout;
        this.modeDescText = modeDescText;
        this.modeNameText = modeNameText;
        this.tvExtraFee = modeLayout;
        this.noteText = noteText;
        this.priceLayout = priceLayout;
        this.rateText = rateText;
        this.summaryText = summaryText;
        this.timeText = timeText;
        this.tipText = tipText;
        this.titleBar = titleBar;
        this.totalText = totalText;
        this.unitText = unitText;
    }
    public static ActivityModeMeterBinding inflate(LayoutInflater inflater) {
        // Uses the app-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityModeMeterBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent and attachToParent false, so the returned root is detached and the caller must
        // add it, for example with setContentView. The cast holds only while this layout's binding
        // class extends this type.
        return (ActivityModeMeterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mode_meter, null, false, bindingComponent);
    }
}
