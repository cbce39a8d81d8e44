/*
 * Declares the views of the drive-route layout (a bottom ConstraintLayout, a FrameLayout, a map
 * view and a RecyclerView), the search head binding and a route view model, and inflates that
 * layout. A subclass supplies the four view references through the constructor and fills
 * headLayout only after the super call returns. headLayout can therefore be null when the included
 * head is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.vm.CalculateViewModel;

public abstract class DriveRouteActivityBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /** The search head (layout_calculate_head), set by the subclass. */
    public SearchFormBinding headLayout;
    /**
     * In DriveRouteCalculateBinding this is only stored by setRouteInfo; no view reads it during
     * executeBindings.
     */
    @Bindable
    public CalculateViewModel routeInfo;

    public DriveRouteActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout bottomLayout, android.widget.FrameLayout frameLayout, com.amap.api.maps.MapView mapView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.frameLayout = frameLayout;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DriveRouteActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DriveRouteActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates activity_drive_rout with no parent and no attach; the caller adds the root view
        // to its hierarchy.
        return inflateInternal(inflater, R.layout.activity_drive_rout, null, false, component);
    }
}
