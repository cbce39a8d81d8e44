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
   * Assigning this field directly does not request a rebind.
   */
  public CalculateSearchViewModel mViewModel;

  public final Button actionButton;

  public final TextView labelText;

  public final TextView valueText;

  public final CardView firstCard;

  public final CardView secondCard;

  public final EditText firstInput;

  public final EditText secondInput;

  public final ConstraintLayout firstLayout;

  public final ConstraintLayout secondLayout;

  /**
   * Subclasses pass the views by position. The CardView, EditText and ConstraintLayout parameters
   * come in same-typed pairs, so a swapped order compiles but binds the wrong view.
   */
  public ActivityCalculateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, TextView labelText,
      TextView valueText, CardView firstCard, CardView secondCard,
      EditText firstInput, EditText secondInput,
      ConstraintLayout firstLayout, ConstraintLayout secondLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.labelText = labelText;
    this.valueText = valueText;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  public static ActivityCalculateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalculateBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated with no parent and not attached, so the caller adds the root.
    return (ActivityCalculateBinding)inflateInternal(inflater, R.layout.activity_caculate, null, false, component);
  }
}
