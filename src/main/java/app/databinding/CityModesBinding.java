/*
 * Binds a city-mode list layout to a CityViewModel and writes one view: tvCity shows the
 * current_city string resource formatted with the view model's city name. The first constructor
 * maps the layout into a seven-slot array, and the second hands those views to the superclass and
 * calls invalidateAll for a first full pass. setCityState and invalidateAll set bits in
 * mDirtyFlags under the object's lock and request a rebind; executeBindings later takes and clears
 * the bits and rewrites tvCity when either is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.CityViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.minonex.taximeter.BR;
import com.minonex.taximeter.R;

public class CityModesBinding extends ModeListFragmentBinding {

    /**
     * Maps ids of views that carry no binding expression to their slots in the array mapBindings
     * fills, so they can still be passed to the superclass.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.btn_calculate, 2);
        VIEW_IDS.put(R.id.btn_multi_meter, 3);
        VIEW_IDS.put(R.id.btn_meter, 4);
        VIEW_IDS.put(R.id.refresh_layout, 5);
        VIEW_IDS.put(R.id.rv_city_modes, 6);
    }
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidate; the initial -1 is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CityModesBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 is tvCity, and 2 to 6 come from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }
    public CityModesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (SmartRefreshLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies inside the 0x3 mask, so the next pass rewrites tvCity.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setCityState((CityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setCityState(CityViewModel CityViewModel) {
        this.viewModel = CityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CityViewModel viewModel = this.viewModel;
        java.lang.String stringFormatCurrentCityName = null;
        java.lang.String cityName = null;

        // Example: after only setCityState, dirtyFlags is 0x1 and 0x1 & 0x3 is 0x1, so the name is
        // read and formatted again; a pass with neither bit set leaves tvCity unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel != null ? viewModel.cityName : null
            cityName = (viewModel != null) ? viewModel.getCityName() : null;
            stringFormatCurrentCityName = java.lang.String.format(this.tvCity.getResources().getString(R.string.current_city), cityName);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvCity, stringFormatCurrentCityName);
        }
    }
}
