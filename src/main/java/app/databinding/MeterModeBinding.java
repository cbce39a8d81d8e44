package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.CityViewModel;

/**
 * Four mode buttons. viewModel holds whatever is set through the variable named viewModel, and
 * no view reads it.
 */
public abstract class MeterModeBinding extends ViewDataBinding {
  public final Button calculateButton;

  public final Button meterButton;

  public final Button modeSettingButton;

  public final Button multiMeterButton;

  public CityViewModel viewModel;

  public MeterModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button calculateButton, Button meterButton, Button modeSettingButton,
      Button multiMeterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calculateButton = calculateButton;
    this.meterButton = meterButton;
    this.modeSettingButton = modeSettingButton;
    this.multiMeterButton = multiMeterButton;
  }
}
