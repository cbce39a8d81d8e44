/*
 * Typed view references for the wallet screen plus the wallet shown in it, with inflation of that
 * screen through ViewDataBinding.inflateInternal. The views are fixed at construction, while
 * mWallet changes through the concrete binding's setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.vo.WalletVo;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class ActivityWalletBinding extends ViewDataBinding {
  public final TextView btnCashOut;

  public final RecyclerView recyclerView;

  public final CommonTitleBar titleBar;

  public final TextView balanceText;

  /**
   * Null until set; the concrete binding then formats a zero balance.
   */
  public WalletVo mWallet;

  public ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCashOut, RecyclerView recyclerView, CommonTitleBar titleBar,
      TextView balanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCashOut = btnCashOut;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.balanceText = balanceText;
  }

  public static ActivityWalletBinding inflate(LayoutInflater inflater) {
    // Passes the app's default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root to its window
    // or container. The cast fails if the layout maps to another binding class.
    return (ActivityWalletBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }
}
