/*
 * Holds typed references to the views of the activity_advance layout. These are four checkable
 * options, two radio groups with five radio buttons between them, and a title bar. A concrete
 * subclass finds the views in the inflated hierarchy and passes them to the constructor, which
 * stores each one once. The inflate methods hand the layout to the data binding library, which
 * returns the matching concrete binding for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class ActivityAdvanceBinding extends ViewDataBinding {
  public final CheckedTextView cbDebugLocation;

  public final CheckedTextView cbMockDataCanLoop;

  public final CheckedTextView cbMockLocation;

  public final CheckedTextView cbRecordLocation;

  public final RadioButton rbAliClould;

  public final RadioButton rbBlueConfi;

  public final RadioButton rbGps;

  public final RadioButton rbLocal;

  public final RadioButton rbNetwork;

  public final RadioGroup rgEv;

  public final RadioGroup rgLocation;

  public final CommonTitleBar titleBar;

  /**
   * Receives views the subclass has already found. Each parameter is stored in the field of the
   * same role, so rbAliCloud goes to rbAliClould and rbBlueConfig goes to rbBlueConfi.
   */
  public ActivityAdvanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView cbDebugLocation, CheckedTextView cbMockDataCanLoop,
      CheckedTextView cbMockLocation, CheckedTextView cbRecordLocation, RadioButton rbAliCloud,
      RadioButton rbBlueConfig, RadioButton rbGps, RadioButton rbLocal, RadioButton rbNetwork,
      RadioGroup rgEv, RadioGroup rgLocation, CommonTitleBar titleBar) {
    // The superclass keeps the root view and the local field count, which sizes the set of
    // observable fields this binding can watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDebugLocation = cbDebugLocation;
    this.cbMockDataCanLoop = cbMockDataCanLoop;
    this.cbMockLocation = cbMockLocation;
    this.cbRecordLocation = cbRecordLocation;
    this.rbAliClould = rbAliCloud;
    this.rbBlueConfi = rbBlueConfig;
    this.rbGps = rbGps;
    this.rbLocal = rbLocal;
    this.rbNetwork = rbNetwork;
    this.rgEv = rgEv;
    this.rgLocation = rgLocation;
    this.titleBar = titleBar;
  }

  /**
   * Uses the process-wide default binding component, so callers do not have to supply one.
   */
  public static ActivityAdvanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToParent false. The caller must place binding.getRoot()
   * in its own hierarchy, for example with setContentView.
   */
  @Deprecated
  public static ActivityAdvanceBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityAdvanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_advance, null, false, component);
  }

}
