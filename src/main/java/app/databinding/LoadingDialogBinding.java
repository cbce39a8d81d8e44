/*
 * Wraps the loading dialog layout, which exposes no named child views, so the binding holds only
 * what the base class keeps. The static inflate pair creates the layout detached from any parent,
 * and the one-argument form uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;

public abstract class LoadingDialogBinding extends ViewDataBinding {
    public LoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    // static methods
    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LoadingDialogBinding)inflateInternal(inflater, R.layout.layout_loading_dialog, null, false, bindingComponent);
    }
}
