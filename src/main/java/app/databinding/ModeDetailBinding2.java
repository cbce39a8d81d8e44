package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MeterDisplay;

/**
 * Holds the views of a mode detail layout for a concrete subclass to bind. viewModel is not
 * assigned in this class and starts null.
 */
public abstract class ModeDetailBinding2 extends ViewDataBinding {


    public final Button btnStartOrEnd;
    public final Button btnStopOrResume;
    public final ConstraintLayout llAmount;
    public final ConstraintLayout layoutMiddle;
    public final ConstraintLayout layoutBottom;
    public final LinearLayout tvExtraFee;
    public final LinearLayout layoutRow2;
    public final LinearLayout layoutRow3;
    public final LinearLayout layoutRow4;
    public final LinearLayout layoutRow5;
    public final LinearLayout layoutFooter;
    public final Space spacer;
    public final TextView tvTitle;
    public final TextView waitingTimeText;
    public final TextView serverTimeText;
    public final TextView longDistanceText;
    public final TextView statusText;
    public final TextView argsNameText;
    public final TextView totalAmountText;
    public MeterDisplay viewModel;


    /**
     * Parameters are positional and ordered differently from the fields; for example, spacer comes
     * sixth and layoutFooter last. Subclasses must pass views in this order, or fields receive the
     * wrong view of the same type. localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    public ModeDetailBinding2(Object bindingComponent, View root, int localFieldCount
        , Button btnStartOrEnd
        , Button btnStopOrResume
        , ConstraintLayout llAmount
        , ConstraintLayout layoutMiddle
        , ConstraintLayout layoutBottom
        , Space spacer
        , TextView tvTitle
        , TextView waitingTimeText
        , LinearLayout tvExtraFee
        , TextView serverTimeText
        , TextView longDistanceText
        , LinearLayout layoutRow2
        , LinearLayout layoutRow3
        , TextView statusText
        , TextView argsNameText
        , LinearLayout layoutRow4
        , LinearLayout layoutRow5
        , TextView totalAmountText
        , LinearLayout layoutFooter
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnStartOrEnd = btnStartOrEnd;
        this.btnStopOrResume = btnStopOrResume;
        this.llAmount = llAmount;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.tvExtraFee = tvExtraFee;
        this.layoutRow2 = layoutRow2;
        this.layoutRow3 = layoutRow3;
        this.layoutRow4 = layoutRow4;
        this.layoutRow5 = layoutRow5;
        this.layoutFooter = layoutFooter;
        this.spacer = spacer;
        this.tvTitle = tvTitle;
        this.waitingTimeText = waitingTimeText;
        this.serverTimeText = serverTimeText;
        this.longDistanceText = longDistanceText;
        this.statusText = statusText;
        this.argsNameText = argsNameText;
        this.totalAmountText = totalAmountText;
    }



}
