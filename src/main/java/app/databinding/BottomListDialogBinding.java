/*
 * Holds the RecyclerView of the bottom list dialog and inflates that dialog's layout through
 * ViewDataBinding.inflateInternal. It has no binding variables, so whoever holds the binding must
 * fill the list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minonex.taximeter.R;

public abstract class BottomListDialogBinding extends ViewDataBinding {
  public final RecyclerView rv;

  public BottomListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public static BottomListDialogBinding inflate(LayoutInflater inflater) {
    // Forwards with the default binding component, which may be null.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomListDialogBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Returns a detached root, because the parent is null and attachToParent is false.
    return (BottomListDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_bottom_list_dialog, null, false, component);
  }
}
