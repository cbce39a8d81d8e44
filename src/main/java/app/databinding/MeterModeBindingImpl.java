/*
 * Connects the meter mode screen's four buttons and root to their slots and accepts a
 * CityViewModel, but binds no view to anything. invalidateAll sets 0x2 and requests a rebind, and
 * executeBindings only clears the flags. As a result, hasPendingBindings is true only between an
 * invalidation and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.BR;
import app.viewmodel.CityViewModel;

import com.minonex.taximeter.R;

public class MeterModeBindingImpl extends MeterModeBinding {

  /**
   * All four buttons are found by id at indexes 1 to 4. Slot 0, the root, comes from its binding
   * tag, which gives five slots in all.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.btn_calculate, 1);
    VIEW_ID_MAP.put(R.id.btn_multi_meter, 2);
    VIEW_ID_MAP.put(R.id.btn_mode_setting, 3);
    VIEW_ID_MAP.put(R.id.btn_meter, 4);
  }
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public MeterModeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
  }
  public MeterModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A local field count of 0 means no observable can report a change here.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((CityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // the view model is stored only; nothing in this layout is bound to it
  public void setViewModel(CityViewModel ViewModel) {
    // Unlike the other setters, this one neither marks a dirty bit nor calls
    // notifyPropertyChanged, so observers of the binding hear nothing when the view model changes.
    this.viewModel = ViewModel;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
