/*
 * Holds the content frame and the result list of the map-point search screen, and inflates its
 * layout without attaching it to any parent. headLayout is a separate slot that is not final and
 * is not set by this constructor, so it is null until assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minonex.taximeter.R;

public abstract  class SearchMapPointBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /** The search head (layout_calculate_head), set by the subclass. */
    public SearchFormBinding headLayout;

    public SearchMapPointBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentLayout
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    public static SearchMapPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchMapPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates activity_search_map_point with no parent and no attach, so the caller must
        // place the root view itself.
        return (SearchMapPointBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_map_point, null, false, component);
    }
}
