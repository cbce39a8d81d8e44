/*
 * References to the bottom input dialog's input field, title bar and confirm text, plus the
 * parameters that fill them, with inflation of the dialog's layout through
 * ViewDataBinding.inflateInternal. The view fields are set once in the constructor, while
 * mViewModel is assigned by the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.InputTextParams;

import com.minonex.taximeter.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Views of the bottom input dialog. mViewModel supplies the title, the input hint, the input text
 * and the text shown in tvConfirm.
 */
public abstract class BottomInputDialogBinding extends ViewDataBinding {
  public final EditText etInput;

  public final CommonTitleBar titleBar;

  public final TextView tvConfirm;

  public InputTextParams mViewModel;

  public BottomInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, CommonTitleBar titleBar, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
  }

  public static BottomInputDialogBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component, which can be null.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomInputDialogBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // No parent and not attached, so the dialog code must add the returned root itself. The cast
    // fails if this layout maps to a different binding class.
    return (BottomInputDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_bottom_input_dialog, null, false, component);
  }
}
