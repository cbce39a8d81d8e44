/*
 * Binds the city selection layout by filling the search field with the view model's current city
 * and filling a tip text from two string resources. dirtyFlags holds two bits under the object
 * lock: setViewModel sets 0x1 and invalidateAll sets 0x2. executeBindings takes and clears both
 * bits together. Setting the model or invalidating requests a rebind, and the next pass writes
 * only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minonex.taximeter.BR;
import com.minonex.taximeter.R;
import com.minonex.taximeter.app.vm.SelectCityViewModel;

public class ActivitySelectCityBindingImpl extends ActivitySelectCityBinding {
  /**
   * Lists only views that have no bound expression. The search field and tip text fill slots 1 and
   * 2, which mapBindings finds through their binding tags.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

  /**
   * This view has no field in the abstract binding, so only this subclass holds it.
   */
  public final TextView noCityTipText;

  static {
    viewIdMap.put(R.id.ll_search_layout, 3);
    viewIdMap.put(R.id.cd_search, 4);
    viewIdMap.put(R.id.btn_cancel, 5);
    viewIdMap.put(R.id.rv_city_modes, 6);
  }

  public ActivitySelectCityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at 0, the two tagged views at 1 and 2, and the four id-mapped views at
    // 3 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  public ActivitySelectCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (CardView) bindings[4]
        , (EditText) bindings[1]
        , (ConstraintLayout) bindings[3]
        , (RecyclerView) bindings[6]
        );
    // Removes the tag marker that mapBindings used to find this view.
    this.etSearch.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.noCityTipText = (TextView) bindings[2];
    this.noCityTipText.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which drops a pending 0x1. The 0x3 mask in executeBindings
        // still covers the search field, so it is rebound anyway.
        dirtyFlags = 0x2L;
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

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Accepts only BR.viewModel. Any other id returns false, telling the caller the variable
      // does not belong to this layout.
      if (BR.viewModel == variableId) {
        setViewModel((SelectCityViewModel) variable);
      }
      else {
        variableSet = false;
          }
    return variableSet;
  }

  /**
   * Sets only bit 0x1, so the next pass rewrites the search field but skips the tip text.
   */
  public void setViewModel(SelectCityViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock. A setter that runs during the pass then sets
      // fresh bits and causes another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String etSearchAndroidStringGetViewModelCurr = null;
    SelectCityViewModel viewModel = this.viewModel;
    java.lang.String stringFormatNoCityTipTextAndr = null;

    if ((dirtyFlags & 0x3L) != 0) {

            // If the model is null, the value stays null and null is still written to the field.
            if (viewModel != null) {
                etSearchAndroidStringGetViewModelCurr = viewModel.getCurrentCity();
            }
    }
        // The tip text depends on resources only, so it is bound on the initial pass alone.
        if ((dirtyFlags & 0x2L) != 0) {
                stringFormatNoCityTipTextAndr = String.format(noCityTipText.getResources().getString(R.string.no_city_result_tip), noCityTipText.getResources().getString(R.string.find_us_root));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for either bit, so both the first pass and every setViewModel call refresh the
            // search field.
            TextViewBindingAdapter.setText(this.etSearch, etSearchAndroidStringGetViewModelCurr);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.noCityTipText, stringFormatNoCityTipTextAndr);
        }
  }
}
