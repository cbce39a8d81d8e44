/*
 * Wraps an already inflated list-dialog item view and exposes its title text through a final
 * field. It offers bind rather than inflate, so the caller supplies a view created from the
 * item_list_dialog layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;

public abstract class ListDialogItemBinding extends ViewDataBinding {
    // bindings

    @NonNull
    public final TextView titleText;


    public ListDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }


    // static methods
    @NonNull
    public static ListDialogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListDialogItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the base class match the view to this layout and build the
        // corresponding concrete binding.
        return (ListDialogItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_list_dialog);
    }
}
