/*
 * Concrete binding for the drive-route layout. mapBindings walks the root and fills a six-slot
 * array, and the constructor hands those views to the parent. Slot 0 is rootLayout, slot 1 the
 * tagged FrameLayout and slot 2 the included head; slots 3 to 5 come from ids. No view is written
 * from data: executeBindings only clears the dirty flags, and setRouteInfo only stores the view
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.BR;
import com.minonex.taximeter.R;
import com.minonex.taximeter.app.vm.CalculateViewModel;

public class DriveRouteCalculateBinding extends DriveRouteActivityBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to array slots for mapBindings; views not in this table, such as the root,
        // are located by their binding tags instead.
        sViewsWithIds.put(R.id.bottom_layout, 3);
        sViewsWithIds.put(R.id.rv_calculate_result, 4);
        sViewsWithIds.put(R.id.route_map, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DriveRouteCalculateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public DriveRouteCalculateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.amap.api.maps.MapView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the binding tag that let mapBindings locate this view.
        this.frameLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 is the included search head. If it is absent, its binding stays null instead of
        // failing.
        Object calculateResultView = bindings[2];
        this.headLayout = calculateResultView != null ? SearchFormBinding.bind((View) calculateResultView) : null;
        setRootTag(root);
        // Sets the initial dirty bit and requests the first bind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class uses; while it is set, hasPendingBindings
                // returns true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId , @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false. The value is cast, so an
        // object that is not a CalculateViewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setRouteInfo((CalculateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRouteInfo(@Nullable CalculateViewModel routeInfo) {
        this.routeInfo = routeInfo;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
