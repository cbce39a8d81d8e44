/*
 * Maps the cash-out layout's views into binding slots and keeps balanceText in step with the
 * wallet's balance. setWallet marks bit 0x1 in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears the flags under the lock, and it rewrites the text when bit 0x1 or the
 * invalidate-all bit 0x2 is set. Once the binding is constructed, mDirtyFlags is read and written
 * only inside synchronized(this) blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minonex.taximeter.BR;

import com.minonex.taximeter.R;

/**
 * Binds only the available balance, into balanceText, a view the abstract class does not expose.
 */
public class ActivityCashOutBindingImpl extends ActivityCashOutBinding {

  /**
   * Slot indexes for views found by id. Slot 0, the root, and slot 1, balanceText, are located
   * through their binding tags instead, so the ids start at 2. mapBindings asks for 10 slots
   * because the highest index here is 9.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.title_bar, 2);
    VIEW_ID_MAP.put(R.id.cd_wx, 3);
    VIEW_ID_MAP.put(R.id.tv_wx_holder, 4);
    VIEW_ID_MAP.put(R.id.et_wx_account, 5);
    VIEW_ID_MAP.put(R.id.cd_amount, 6);
    VIEW_ID_MAP.put(R.id.tv_amount_holder, 7);
    VIEW_ID_MAP.put(R.id.et_amount, 8);
    VIEW_ID_MAP.put(R.id.btn_submit, 9);
  }
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final android.widget.TextView balanceText;

  public ActivityCashOutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_ID_MAP));
  }
  public ActivityCashOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must agree with VIEW_ID_MAP. For example, R.id.btn_submit maps to 9, so
    // bindings[9] is cast to Button; a mismatched index would throw ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[5]
        , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tag that mapBindings used to find the root. The id-mapped views in slots
    // 2 to 9 keep their tags.
    this.rootLayout.setTag(null);
    this.balanceText = (android.widget.TextView) bindings[1];
    this.balanceText.setTag(null);
    setRootTag(root);
    // Field initializers ran after super() and set mDirtyFlags to all ones. invalidateAll now
    // narrows that to 0x2, so the first pass formats the balance even with no wallet.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending wallet bit is dropped; 0x2 alone already forces
        // the text to be rebuilt.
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
    // No observable fields are registered (local field count 0), so no field change can ask for a
    // rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The wallet arrives through the variable named wallet.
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
    // Tells observers of this binding that the wallet variable changed. This is separate from the
    // dirty bit, which drives the view update.
    notifyPropertyChanged(BR.wallet);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so a setWallet that arrives during this pass sets a fresh
      // bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.minonex.taximeter.app.vo.WalletVo wallet = mWallet;
    java.lang.String stringFormatBalanceWalletBalanceId = null;
    double walletBalanceJavaLangDoubleZero = 0.0;

    if ((dirtyFlags & 0x3L) != 0) {

            if (wallet != null) {
              // read wallet.balance
              walletBalanceJavaLangDoubleZero = wallet.getBalance();
            }
            // A null wallet leaves the balance at 0.0, so the text shows 0.00. %.2f rounds to two
            // decimals (3.456 gives 3.46) and uses the default locale's decimal separator.
            stringFormatBalanceWalletBalanceId = java.lang.String.format("本次可提现余额：%.2f元", java.lang.Double.valueOf(walletBalanceJavaLangDoubleZero));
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
