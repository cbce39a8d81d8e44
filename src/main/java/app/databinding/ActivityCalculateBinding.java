/*
 * Declares the view fields of the calculate screen and the view model slot they are bound against.
 * The views are a calculate button, start and end text inputs, their cancel texts, cards and
 * layouts. A subclass supplies the looked-up views through the constructor. The inflate methods
 * hand R.layout.activity_caculate to the data binding library, which returns the matching concrete
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;

import viewmodel.CalculateSearchViewModel;

/**
 * Holds the views of R.layout.activity_caculate and the CalculateSearchViewModel it binds against.
 */
public abstract class ActivityCalculateBinding extends ViewDataBinding {
  /**
   * This field is neither final nor set by the constructor, so it stays null until something
   * assigns it.
   */
  public CalculateSearchViewModel mViewModel;

  public final Button btnCalculate;

  public final TextView btnEndCancel;

  public final TextView btnStartCancel;

  public final CardView cdEndSearch;

  public final CardView cdStartSearch;

  public final EditText etEnd;

  public final EditText etStart;

  public final ConstraintLayout llEndSearchLayout;

  public final ConstraintLayout llStartLayout;

  /**
   * Stores each view once. The fields are final, so a binding keeps the same views for its whole
   * life.
   */
  public ActivityCalculateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCalculate, TextView btnEndCancel,
      TextView btnStartCancel, CardView cdEndSearch, CardView cdStartSearch,
      EditText etEnd, EditText etStart,
      ConstraintLayout llEndSearchLayout, ConstraintLayout llStartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCalculate = btnCalculate;
    this.btnEndCancel = btnEndCancel;
    this.btnStartCancel = btnStartCancel;
    this.cdEndSearch = cdEndSearch;
    this.cdStartSearch = cdStartSearch;
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.llEndSearchLayout = llEndSearchLayout;
    this.llStartLayout = llStartLayout;
  }

  /**
   * Delegates to the two-argument overload with the default binding component.
   */
  public static ActivityCalculateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToParent false, so the returned root has no parent until the
   * caller places it.
   */
  @Deprecated
  public static ActivityCalculateBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityCalculateBinding)inflateInternal(inflater, R.layout.activity_caculate, null, false, component);
  }
}
