/*
 * Typed references to one transaction row's five text views, the cancel text among them, plus the
 * transaction shown in the row. The views are fixed at construction, while mTransaction is set
 * through the concrete binding's setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.app.data.db.bean.Transactions;

public abstract class TransactionItemBinding extends ViewDataBinding {
  public final TextView cancelButton;

  public final TextView accountText;

  public final TextView amountText;

  public final TextView timeText;

  public final TextView statusText;

  /**
   * Null until set; the concrete binding then shows a zero amount.
   */
  public Transactions mTransaction;

  public TransactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView accountText, TextView amountText, TextView timeText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.accountText = accountText;
    this.amountText = amountText;
    this.timeText = timeText;
    this.statusText = statusText;
  }
}
