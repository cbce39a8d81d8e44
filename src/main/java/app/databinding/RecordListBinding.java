/*
 * Holds the refresh container, the list and the title bar of the record list screen. It inflates
 * that layout through the library and returns the concrete binding typed as this class. The
 * one-argument inflate delegates to the two-argument form using the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;

public abstract  class RecordListBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar;

    public RecordListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static RecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Because the parent is null and attach is false, the returned root is not added to any
        // container. The caller must add it, and no parent layout params are applied during
        // inflation.
        return (RecordListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_record_list, null, false, component);
    }
}
