/*
 * Declares the views and view model variable for the multi-meter screen and two static inflate
 * entry points: the one-argument form forwards the default DataBindingComponent to the
 * two-argument form, which inflates activity_multi_meter through ViewDataBinding.inflateInternal
 * and returns the binding built for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MultiMeterDisplay;
import com.minonex.taximeter.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Base for the multi meter activity layout binding. It holds the laid-out views and the
 * MultiMeterDisplay variable.
 */
public abstract class MultiMeterActivityBinding extends ViewDataBinding {

  public final LinearLayout contentLayout;

  public final View divider;

  public final ImageView logoImage;

  public final RecyclerView recyclerView;

  public final CommonTitleBar titleBar;

  public final TextView titleText;

  /**
   * Not final and starts null; no setter for it is declared here.
   */
  public MultiMeterDisplay viewModel;

  public MultiMeterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView logoImage, RecyclerView recyclerView, CommonTitleBar titleBar,
      TextView titleText, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.logoImage = logoImage;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  public static MultiMeterActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiMeterActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent with attachToRoot false: the returned root is attached nowhere, so the caller
    // adds it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_multi_meter, null, false, component);
  }
}
