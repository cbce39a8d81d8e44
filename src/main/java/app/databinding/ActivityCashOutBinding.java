/*
 * Holds typed references to the cash-out screen's views and the wallet that feeds them, and
 * inflates that screen. The inflate methods go through ViewDataBinding.inflateInternal, which
 * builds the concrete binding. The constructor only stores the views it is handed, so every view
 * field is final and fixed after construction, while mWallet is written by the concrete binding's
 * wallet setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.vo.WalletVo;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class ActivityCashOutBinding extends ViewDataBinding {
  public final Button btnSubmit;

  public final CardView amountCard;

  public final CardView wxCard;

  public final EditText amountEdit;

  public final EditText wxAccountEdit;

  public final CommonTitleBar titleBar;

  public final TextView amountHintText;

  public final TextView wxHintText;

  /**
   * Read by the concrete binding when it formats the balance; null until a wallet is set, and a
   * null wallet shows as a zero balance.
   */
  public WalletVo mWallet;

  public ActivityCashOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, CardView amountCard, CardView wxCard, EditText amountEdit,
      EditText wxAccountEdit, CommonTitleBar titleBar, TextView amountHintText,
      TextView wxHintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.amountCard = amountCard;
    this.wxCard = wxCard;
    this.amountEdit = amountEdit;
    this.wxAccountEdit = wxAccountEdit;
    this.titleBar = titleBar;
    this.amountHintText = amountHintText;
    this.wxHintText = wxHintText;
  }

  /**
   * Uses the app-wide default binding component, which may be null when none was installed.
   */
  public static ActivityCashOutBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashOutBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Parent is null and attachToParent is false, so the returned root is detached and the caller
    // must attach it. The cast holds only if this layout maps to an ActivityCashOutBinding
    // subclass.
    return (ActivityCashOutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cash_out, null, false, component);
  }
}
