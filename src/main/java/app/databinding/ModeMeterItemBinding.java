/*
 * Gives the mode meter card its view references: the two action buttons, the amount area with one
 * row per fee kind, and the status, name and total texts. A generated subclass finds these views,
 * passes them to the constructor by position and writes viewModel values into them. The fields are
 * final and are set only by the constructor, so a binding keeps the same views for its whole life.
 */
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
 * Holds the views of the item_mode_meter layout for a concrete subclass to bind. viewModel is not
 * assigned in this class and starts null.
 */
public abstract class ModeMeterItemBinding extends ViewDataBinding {


    /**
     * The buttons are only held here. Click handling is attached elsewhere.
     */
    public final Button btnStartOrEnd;
    public final Button btnStopOrResume;
    public final ConstraintLayout llAmount;
    public final ConstraintLayout amountDetailLayout;
    public final ConstraintLayout stateLayout;
    public final LinearLayout extraFeeRow;
    public final LinearLayout mileageRow;
    public final LinearLayout mileageFeeRow;
    public final LinearLayout serverTimeFeeRow;
    public final LinearLayout startingFeeRow;
    public final LinearLayout waitingTimeFeeRow;
    /**
     * Held as a Space, so it takes up room without drawing anything.
     */
    public final Space spacer;
    public final TextView amountLabel;
    public final TextView waitingTimeText;
    public final TextView serverTimeText;
    public final TextView longDistanceText;
    public final TextView statusText;
    public final TextView argsNameText;
    public final TextView totalAmountText;
    /**
     * The only non-final field. Code reading it must allow for null until a subclass sets it.
     */
    public MeterDisplay viewModel;


    /**
     * Parameters are positional and ordered differently from the fields; for example, spacer comes
     * sixth and waitingTimeFeeRow last. Subclasses must pass views in this order, or fields receive
     * the wrong view of the same type. localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    public ModeMeterItemBinding(Object bindingComponent, View root, int localFieldCount
        , Button btnStartOrEnd
        , Button btnStopOrResume
        , ConstraintLayout llAmount
        , ConstraintLayout amountDetailLayout
        , ConstraintLayout stateLayout
        , Space spacer
        , TextView amountLabel
        , TextView waitingTimeText
        , LinearLayout extraFeeRow
        , TextView serverTimeText
        , TextView longDistanceText
        , LinearLayout mileageRow
        , LinearLayout mileageFeeRow
        , TextView statusText
        , TextView argsNameText
        , LinearLayout serverTimeFeeRow
        , LinearLayout startingFeeRow
        , TextView totalAmountText
        , LinearLayout waitingTimeFeeRow
        ) {
        // The number of observable local fields the subclass watches. This class does not use it
        // itself.
        super(bindingComponent, root, localFieldCount);
        // Each field takes the parameter with the same name, whatever its position. Two arguments
        // of the same type passed in swapped positions therefore compile without error.
        this.btnStartOrEnd = btnStartOrEnd;
        this.btnStopOrResume = btnStopOrResume;
        this.llAmount = llAmount;
        this.amountDetailLayout = amountDetailLayout;
        this.stateLayout = stateLayout;
        this.extraFeeRow = extraFeeRow;
        this.mileageRow = mileageRow;
        this.mileageFeeRow = mileageFeeRow;
        this.serverTimeFeeRow = serverTimeFeeRow;
        this.startingFeeRow = startingFeeRow;
        this.waitingTimeFeeRow = waitingTimeFeeRow;
        this.spacer = spacer;
        this.amountLabel = amountLabel;
        this.waitingTimeText = waitingTimeText;
        this.serverTimeText = serverTimeText;
        this.longDistanceText = longDistanceText;
        this.statusText = statusText;
        this.argsNameText = argsNameText;
        this.totalAmountText = totalAmountText;
    }



}
