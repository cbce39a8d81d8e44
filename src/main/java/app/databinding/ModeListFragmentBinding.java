/*
 * Holds typed references to the views of the fragment_mode_list layout, plus a CityViewModel
 * variable that starts null. The views are two buttons, a recycler list, a refresh container, a
 * calculate text view and a city label. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.minonex.taximeter.R;

import app.viewmodel.CityViewModel;

public abstract class ModeListFragmentBinding extends ViewDataBinding {


    public final Button btnMultiMeter;
    public final Button btnMeter;
    public final RecyclerView rvCityModes;
    public final SmartRefreshLayout refreshLayout;
    public final TextView btnCalculate;
    public final TextView tvCity;
    public CityViewModel viewModel;


    /**
     * The parameters come in a different order from the field declarations, so a concrete subclass
     * must pass the views in this parameter order.
     */
    public ModeListFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , TextView btnCalculate
        , Button btnMeter
        , Button btnMultiMeter
        , SmartRefreshLayout refreshLayout
        , RecyclerView rvCityModes
        , TextView tvCity
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnMultiMeter = btnMultiMeter;
        this.btnMeter = btnMeter;
        this.rvCityModes = rvCityModes;
        this.refreshLayout = refreshLayout;
        this.btnCalculate = btnCalculate;
        this.tvCity = tvCity;
    }

    @NonNull
    public static ModeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, then delegates to the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModeListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the root is not added to any container, so the
        // caller must place it.
        return (ModeListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mode_list, null, false, component);
    }


}
