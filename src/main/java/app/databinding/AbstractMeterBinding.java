/*
 * Abstract base for a data-binding class of a meter layout: the constructor passes the binding
 * component, root and field count to ViewDataBinding and fixes three views, while the public
 * meterInfo, stateFlag and viewModel fields start null for subclasses and callers to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.FeeSummaryViewModel;
import com.minonex.taximeter.app.vo.MeterInfo;

public abstract class AbstractMeterBinding extends ViewDataBinding {
    public final Button tvStartOrEnd;
    public final TextView tvAmount;
    public final TextView titleText;

    public MeterInfo meterInfo;
    public Boolean stateFlag;
    public FeeSummaryViewModel viewModel;

    /**
     * The arguments after the field count go to titleText, tvStartOrEnd and tvAmount, in that
     * order.
     */
    public AbstractMeterBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, Button tvStartOrEnd, TextView tvAmount) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.tvStartOrEnd = tvStartOrEnd;
        this.tvAmount = tvAmount;
    }
}
