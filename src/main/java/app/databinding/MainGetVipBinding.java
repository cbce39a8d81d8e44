/*
 * Holds the RecyclerView and title bar of the fragment_main_get_vip layout and inflates that
 * layout; no bindable variable is declared.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;

public abstract class MainGetVipBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar;

    public MainGetVipBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static MainGetVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the process-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainGetVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view to a
        // hierarchy.
        return inflateInternal(inflater, R.layout.fragment_main_get_vip, null, false, component);
    }
}
