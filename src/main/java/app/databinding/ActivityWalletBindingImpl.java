/*
 * Fills the wallet screen's binding slots and writes the formatted balance into balanceText
 * whenever the wallet is set or the whole binding is invalidated. Setters OR bits into mDirtyFlags
 * under the lock and request a rebind. executeBindings swaps the flags to zero before it reads
 * mWallet, and it acts only when bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minonex.taximeter.BR;

import com.minonex.taximeter.R;

public class ActivityWalletBindingImpl extends ActivityWalletBinding {

  /**
   * balanceText has no entry because it is found by its binding tag in slot 1, as the root is in
   * slot 0. Five slots cover indexes 0 to 4.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.title_bar, 2);
    VIEW_ID_MAP.put(R.id.btn_cash_out, 3);
    VIEW_ID_MAP.put(R.id.rv, 4);
  }
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityWalletBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
  }
  public ActivityWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // balanceText comes from bindings[1] and is handed to the parent class, unlike the cash-out
    // binding, which keeps its balance view itself.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Cleared through the inherited field, which the super constructor has already assigned.
    this.balanceText.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 0x2, replacing the all-ones initial value, so the first pass writes a
    // balance even without a wallet.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing registered can report a change.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The wallet is set through the variable named wallet.
    if (BR.wallet == variableId) {
      setWallet((com.minonex.taximeter.app.vo.WalletVo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setWallet(com.minonex.taximeter.app.vo.WalletVo Wallet) {
    this.mWallet = Wallet;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.wallet);
    // The next pass rebuilds the text only because bit 0x1 is set; the rebind request alone would
    // find no dirty bit.
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Take and clear under the lock, so a wallet set during the pass leaves its own bit for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.minonex.taximeter.app.vo.WalletVo wallet = mWallet;
    java.lang.String stringFormatBalanceWalletBalanceId = null;
    double walletBalance = 0.0;

    if ((dirtyFlags & 0x3L) != 0) {

            if (wallet != null) {
              // read wallet.balance
              walletBalance = wallet.getBalance();
            }

            // A balance of 25 formats as 25.00 after the fixed prefix, and a null wallet gives
            // 0.00. The default locale decides the decimal separator.
            stringFormatBalanceWalletBalanceId = java.lang.String.format("余额：%.2f元", java.lang.Double.valueOf(walletBalance));
    }
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, stringFormatBalanceWalletBalanceId);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): wallet
      flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
