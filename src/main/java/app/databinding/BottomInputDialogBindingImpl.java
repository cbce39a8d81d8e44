/*
 * Pushes the dialog parameters into the title bar, the input hint, the input text and the confirm
 * text. The params variable reaches setViewModel, which stores it, sets bit 0x1 and requests a
 * rebind. executeBindings reads all four values together and writes all four views whenever bit
 * 0x1 or the invalidate-all bit 0x2 is set. Nothing in this binding writes etInput's edits back to
 * the parameters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minonex.taximeter.BR;
import titlebinding.ModeBindingAdapter;

public class BottomInputDialogBindingImpl extends BottomInputDialogBinding {

  /**
   * Null because every view this binding keeps is found by its binding tag rather than by id.
   */
  public static final SparseIntArray VIEW_ID_MAP = null;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public BottomInputDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the root, 1 is titleBar, 2 is etInput and 3 is tvConfirm.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
  }
  public BottomInputDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // All four slots are found by tag, so each of them, the root included, has its lookup tag
    // cleared.
    this.etInput.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleBar.setTag(null);
    this.tvConfirm.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first pass writes all
    // four views, using nulls when no params were set.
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The variable id is params, even though the setter and field are named view model, so callers
    // must use BR.params.
    if (BR.params == variableId) {
      setViewModel((app.dialog.InputTextParams) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(app.dialog.InputTextParams ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies with BR.params to match the variable id accepted in setVariable.
    notifyPropertyChanged(BR.params);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swap under the lock, so a set that arrives during the pass is kept for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.dialog.InputTextParams viewModel = mViewModel;
    java.lang.String viewModelInputTextJavaLangObjectNull = null;
    java.lang.String viewModelTitle;
    java.lang.String viewModelInputHintText;
    java.lang.String viewModelSubmitText;

    if ((dirtyFlags & 0x3L) != 0) {
            java.lang.Object viewModelInputText;

            // A null params object makes all four values null.
            if (viewModel != null) {
              // read viewModel.title
              viewModelTitle = viewModel.getTitle();
              // read viewModel.inputHintText
              viewModelInputHintText = viewModel.getInputHintText();
              // read viewModel.inputText
              viewModelInputText = viewModel.getInputText();
              // read viewModel.submitText
              viewModelSubmitText = viewModel.getSubmitText();
            } else {
              viewModelTitle = null;
              viewModelInputHintText = null;
              viewModelInputText = null;
              viewModelSubmitText = null;
            }
            // inputText is read as an Object and turned into a String with toString(); a null
            // value stays null.
            if (viewModelInputText != null) {
              // read viewModel.inputText.toString()
              viewModelInputTextJavaLangObjectNull = viewModelInputText.toString();
            }
    } else {
            viewModelTitle = null;
            viewModelInputHintText = null;
            viewModelSubmitText = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.etInput, viewModelInputTextJavaLangObjectNull);
            this.etInput.setHint(viewModelInputHintText);
            ModeBindingAdapter.setTitle(this.titleBar, viewModelTitle);
            // tvConfirm shows the view model's submitText.
            TextViewBindingAdapter.setText(this.tvConfirm, viewModelSubmitText);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
