/*
 * Binds a search screen: a root layout, a content frame, a city-mode list found by view id, and an
 * included search form with its own binding. Construction maps four slots, clears their tags,
 * marks the binding dirty and requests a rebind. No variable feeds any view, so later rebinds
 * change nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minonex.taximeter.R;

/**
 * This binding has no variables, so executeBindings only clears the dirty state.
 */
public class SearchMapPointBindingImpl extends SearchMapPointBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Starts at -1, so it reads dirty until invalidateAll sets 0x1 in the constructor.
   */
  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;


  static {
    // Slot 3 is found by view id. Slots 0–2 are found through binding tags, which gives the count
    // of 4 passed to mapBindings.
    viewIdMap.put(R.id.rv_city_modes, 3);
  }

  public SearchMapPointBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  public SearchMapPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable local fields, so onFieldChange never has anything to react to.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (RecyclerView) bindings[3]
        );
    // Tags used for the mapping are cleared once the views are held.
    this.contentLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The included layout is bound only if slot 2 was found. Otherwise headLayout stays null.
    this.headLayout = bindings[2] != null ? SearchFormBinding.bind((View) bindings[2]) : null;
    this.setRootTag(root);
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
      // True from invalidateAll until the next executeBindings.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports any variable as accepted, although none is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

}
