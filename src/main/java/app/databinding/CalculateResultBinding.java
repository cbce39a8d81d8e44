/*
 * Declares the four text views of a calculation result and the result data they show. A subclass
 * looks the views up, passes them to the constructor, and binds mData to them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.app.vo.CalculateResultInfo;

public abstract class CalculateResultBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass's setData rather than by the constructor, so it starts null.
   */
  public CalculateResultInfo mData;

  public final TextView traficInfoText;

  public final TextView totalMileageText;

  public final TextView totalTimeText;

  public final TextView totalPriceText;

  public CalculateResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView traficInfoText,
      TextView totalMileageText, TextView totalTimeText,
      TextView totalPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.traficInfoText = traficInfoText;
    this.totalMileageText = totalMileageText;
    this.totalTimeText = totalTimeText;
    this.totalPriceText = totalPriceText;
  }
}
