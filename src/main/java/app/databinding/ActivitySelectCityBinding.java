/*
 * Declares the views of the city selection layout and the view model they bind to. The views are a
 * search field with its card, layout and cancel text, plus a list of cities. The constructor only
 * stores the views a subclass has found. The inflate methods create the concrete binding for
 * activity_select_city through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.vm.SelectCityViewModel;

public abstract class ActivitySelectCityBinding extends ViewDataBinding {
  /**
   * Assigned through the subclass's setter, which also marks the binding dirty. It stays null
   * until then.
   */
  public SelectCityViewModel viewModel;

  public final TextView btnCancel;

  public final CardView cdSearch;

  public final EditText etSearch;

  public final ConstraintLayout llSearchLayout;

  public final RecyclerView rvCityModes;

  public ActivitySelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, CardView cdSearch, EditText etSearch, ConstraintLayout llSearchLayout,
      RecyclerView rvCityModes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.cdSearch = cdSearch;
    this.etSearch = etSearch;
    this.llSearchLayout = llSearchLayout;
    this.rvCityModes = rvCityModes;
  }

  public static ActivitySelectCityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns an unattached root, which the caller must add to a parent.
   */
  @Deprecated
  public static ActivitySelectCityBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivitySelectCityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_city, null, false, component);
  }
}
