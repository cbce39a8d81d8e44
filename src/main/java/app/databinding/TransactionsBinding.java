/*
 * Declares the five text views of a transaction entry and the transaction they display. A subclass
 * finds the views, passes them to the constructor, and fills them from mData.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.app.data.db.bean.Transactions;

public abstract class TransactionsBinding extends ViewDataBinding {
  /**
   * Left null by the constructor until the subclass's setData assigns it.
   */
  public Transactions mData;

  public final TextView balanceText;

  public final TextView amountText;

  public final TextView timeText;

  public final TextView descriptionText;

  public final TextView typeText;

  public TransactionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView balanceText, TextView amountText,
      TextView timeText, TextView descriptionText, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceText = balanceText;
    this.amountText = amountText;
    this.timeText = timeText;
    this.descriptionText = descriptionText;
    this.typeText = typeText;
  }
}
