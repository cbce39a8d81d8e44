/*
 * Ties the view model's searchText to two EditTexts, etStart and etEnd, in both directions. Going
 * out, executeBindings reads searchText, registers it in observable slot 0 and writes its value
 * into both fields. Coming in, each field's text watcher runs its InverseBindingListener, which
 * sets the typed text back into searchText. That change returns through onFieldChange as bit 0x1,
 * so text typed into one field reaches the other field on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minonex.taximeter.BR;
import viewmodel.CalculateSearchViewModel;

import com.minonex.taximeter.R;

public class CalculateSearchBindingImpl extends ActivityCalculateBinding {

  /**
   * Indexes 1 and 2, etStart and etEnd, are absent because they are located by binding tags, like
   * the root at 0. This map covers only the views found by id, up to index 9.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.ll_start_layout, 3);
    VIEW_ID_MAP.put(R.id.cd_start_search, 4);
    VIEW_ID_MAP.put(R.id.btn_start_cancel, 5);
    VIEW_ID_MAP.put(R.id.ll_end_search_layout, 6);
    VIEW_ID_MAP.put(R.id.cd_end_search, 7);
    VIEW_ID_MAP.put(R.id.btn_end_cancel, 8);
    VIEW_ID_MAP.put(R.id.btn_calculate, 9);
  }
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public CalculateSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_ID_MAP));
  }
  public CalculateSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observable slot 0, which updateRegistration uses for
    // searchText.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
    this.etEnd.setTag(null);
    this.etStart.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets 0x4, the only bit that installs the text watchers, so the watchers are attached on this
    // first pass.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the only registered observable, so any other slot is ignored.
            return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> Text, int fieldId) {
    // ObservableField.set reports a change with BR._all, so that id is the only one treated as a
    // text change. Returning true makes the base class schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((CalculateSearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(CalculateSearchViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 is enough to rebuild both fields because the text mask 0x7 includes it. It does
      // not reinstall the watchers, which need 0x4.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
    CalculateSearchViewModel viewModel = mViewModel;
    java.lang.String viewModelSearchTextGet = null;

    if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
              // read viewModel.searchText
              viewModelSearchText = viewModel.getSearchText();
            }
        // Runs even when the field is null, so a searchText that was replaced or removed stops
        // being observed.
        updateRegistration(0, viewModelSearchText);

            if (viewModelSearchText != null) {
              // read viewModel.searchText.get()
              viewModelSearchTextGet = viewModelSearchText.get();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.etEnd, viewModelSearchTextGet);
            // Both fields get the same value. TextViewBindingAdapter.setText leaves a field alone
            // when its text already matches, which stops the write-back from the watchers from
            // looping.
            TextViewBindingAdapter.setText(this.etStart, viewModelSearchTextGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {
            // Passing each listener as the after-change callback sends that field's edits to its
            // inverse listener; the three null arguments leave the other watcher hooks unused.
            TextViewBindingAdapter.setTextWatcher(this.etEnd, null, null, null, etEndListener);
            TextViewBindingAdapter.setTextWatcher(this.etStart, null, null, null, etStartListener);
    }
  }
  // two-way binding: write the edited text back into the view model
  public InverseBindingListener etEndListener = new InverseBindingListener(){
    @Override
    public void onChange() {
      // The typed text is dropped when there is no view model or no searchText field.
      String Text = TextViewBindingAdapter.getTextString(etEnd);
      CalculateSearchViewModel viewModel = mViewModel;
      if (viewModel != null) {
            ObservableField<java.lang.String> searchText = viewModel.getSearchText();
            if (searchText != null) {
              // read viewModel.searchText.set(Text)
              searchText.set(Text);
            }
      }
    }
  };
  public InverseBindingListener etStartListener = new InverseBindingListener(){
    @Override
    public void onChange() {
      // Same as the etEnd listener but reads etStart; both write the same searchText.
      String Text = TextViewBindingAdapter.getTextString(etStart);
      CalculateSearchViewModel viewModel = mViewModel;
      if (viewModel != null) {
            ObservableField<java.lang.String> searchText = viewModel.getSearchText();
            if (searchText != null) {
              // read viewModel.searchText.set(Text)
              searchText.set(Text);
            }
      }
    }
  };
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): searchText
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
