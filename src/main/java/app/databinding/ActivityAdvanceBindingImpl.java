/*
 * Finds the views of the activity_advance layout by id, passes them to the abstract binding, and
 * runs the binding cycle for a layout with no bound expressions. viewIdMap gives each view id a
 * slot in the array that mapBindings fills, and the second constructor reads those slots back by
 * index. dirtyFlags is the only state and is guarded by the object lock: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ActivityAdvanceBindingImpl extends ActivityAdvanceBinding {
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the thirteen slots
   * hold the root plus the twelve ids listed below.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces the value with 0x1.
   */
  public long dirtyFlags = -1L;
  public final LinearLayout rootLayout;

  static {
    viewIdMap.put(R.id.title_bar, 1);
    viewIdMap.put(R.id.cb_mock_location, 2);
    viewIdMap.put(R.id.cb_mock_data_can_loop, 3);
    viewIdMap.put(R.id.cb_record_location, 4);
    viewIdMap.put(R.id.cb_debug_location, 5);
    viewIdMap.put(R.id.rg_location, 6);
    viewIdMap.put(R.id.rb_gps, 7);
    viewIdMap.put(R.id.rb_network, 8);
    viewIdMap.put(R.id.rg_ev, 9);
    viewIdMap.put(R.id.rb_local, 10);
    viewIdMap.put(R.id.rb_ali_clould, 11);
    viewIdMap.put(R.id.rb_blue_confi, 12);
  }

  public ActivityAdvanceBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 13 is the array size: the root plus the twelve id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
  }

  public ActivityAdvanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indices must match viewIdMap. For example, bindings[5] is cb_debug_location and
    // bindings[1] is title_bar, so changing a slot in the map means changing the cast here too.
    super(bindingComponent, root, 0
        , (CheckedTextView) bindings[5]
        , (CheckedTextView) bindings[3]
        , (CheckedTextView) bindings[2]
        , (CheckedTextView) bindings[4]
        , (RadioButton) bindings[11]
        , (RadioButton) bindings[12]
        , (RadioButton) bindings[7]
        , (RadioButton) bindings[10]
        , (RadioButton) bindings[8]
        , (RadioGroup) bindings[9]
        , (RadioGroup) bindings[6]
        , (CommonTitleBar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root layout's tag before setRootTag associates the root view with this binding.
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // Marks the binding dirty and schedules the first binding pass.
    this.invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Nothing is stored, and the method returns true for any variableId.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * With no expressions to evaluate, a pass only clears the flags, after which hasPendingBindings
   * returns false.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
