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
    public final TextView tvValue;
    public final TextView tvLabel1;
    public final TextView tvLabel2;
    public final TextView tvStatus;
    public final TextView tvStatusHint;
    public final TextView tvSummary;
    /** The same views under the names the subclass binds them by: slots 3, 7, 10, 11, 12, 13. */
    public TextView statusText, argsNameText, longDistanceText, totalAmountText, waitingTimeText, serverTimeText;
    public MeterDisplay viewModel;


    /**
     * Parameters are positional and ordered differently from the fields; for example, spacer comes
     * sixth and layoutFooter last. Subclasses must pass views in this order, or fields receive the
     * wrong view of the same type. localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    public ModeDetailBinding2(Object bindingComponent, View root, int localFieldCount
        , Button btnPrimary
        , Button btnSecondary
        , ConstraintLayout layoutTop
        , ConstraintLayout layoutMiddle
        , ConstraintLayout layoutBottom
        , Space spacer
        , TextView tvTitle
        , TextView tvValue
        , LinearLayout layoutRow1
        , TextView tvLabel1
        , TextView tvLabel2
        , LinearLayout layoutRow2
        , LinearLayout layoutRow3
        , TextView tvStatus
        , TextView tvStatusHint
        , LinearLayout layoutRow4
        , LinearLayout layoutRow5
        , TextView tvSummary
        , LinearLayout layoutFooter
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnStartOrEnd = btnPrimary;
        this.btnStopOrResume = btnSecondary;
        this.llAmount = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.tvExtraFee = layoutRow1;
        this.layoutRow2 = layoutRow2;
        this.layoutRow3 = layoutRow3;
        this.layoutRow4 = layoutRow4;
        this.layoutRow5 = layoutRow5;
        this.layoutFooter = layoutFooter;
        this.spacer = spacer;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvStatus = tvStatus;
        this.tvStatusHint = tvStatusHint;
        this.tvSummary = tvSummary;
    }



}
