/*
 * Formats one transaction into four labels, built from its amount, status text, create timestamp
 * and the account type of its cash-out extension. The cancel view is only exposed and is never
 * written. setTransaction, reached through the data variable, stores the transaction, sets bit 0x1
 * and requests a rebind. executeBindings takes and clears the flags under the lock, and when bit
 * 0x1 or bit 0x2 is set it reads the transaction once and writes all four labels.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minonex.taximeter.BR;

import com.minonex.taximeter.R;

public class TransactionItemBindingImpl extends TransactionItemBinding {

  /**
   * Only the cancel view is found by id. The root and slots 1 to 4, which hold the bound labels,
   * are located by binding tags, so six slots are mapped.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.btn_cancel, 5);
  }
  public final androidx.cardview.widget.CardView rootLayout;

  public TransactionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
  }
  public TransactionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's order, not slot order: cancel is 5, account 2,
    // amount 1, time 4 and status 3.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
    this.rootLayout.setTag(null);
    this.accountText.setTag(null);
    this.amountText.setTag(null);
    this.timeText.setTag(null);
    // cancelButton is found by id, so its tag is the only one left alone.
    this.statusText.setTag(null);
    setRootTag(root);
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The variable is named data while the setter says transaction, so callers must bind with
    // BR.data.
    if (BR.data == variableId) {
      setTransaction((com.minonex.taximeter.app.data.db.bean.Transactions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTransaction(com.minonex.taximeter.app.data.db.bean.Transactions Transaction) {
    this.mTransaction = Transaction;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.minonex.taximeter.app.data.db.bean.Transactions transaction = mTransaction;
    java.lang.String transactionStatusText = null;
    // Starts as null because, unlike the other three texts, it gets no value in the else branch
    // below. It is read only under the same mask, so it is never used unset.
    java.lang.String stringFormatAccountTypeTransactionCashOutExtAccountType = null;
    java.lang.String stringFormatAmountTransactionAmountByCurrency;
    java.lang.String stringFormatCreateTimeTransactionCreateTimestamp;
    java.lang.String stringFormatStatusTransactionStatusText;

    if ((dirtyFlags & 0x3L) != 0) {
            double transactionAmountByCurrency;
            com.minonex.taximeter.app.data.db.bean.CashOutExt transactionCashOutExt;
            java.lang.String createTimeTransactionCreateTimestamp;

            if (transaction != null) {
              // read transaction.amountByCurrency
              transactionAmountByCurrency = transaction.getAmountByCurrency();
              // read transaction.statusText
              transactionStatusText = transaction.getStatusText();
              // read transaction.cashOutExt
              transactionCashOutExt = transaction.getCashOutExt();
              // read transaction.createTimestamp
              createTimeTransactionCreateTimestamp = transaction.getCreateTimestamp();
            } else {
              // A null transaction gives an amount of 0.0, no extension and no timestamp, so the
              // amount formats as 0.00.
              transactionAmountByCurrency = 0.0;
              transactionCashOutExt = null;
              createTimeTransactionCreateTimestamp = null;
            }
            // %.2f keeps two decimals (12.5 shows as 12.50) and uses the default locale's decimal
            // separator.
            stringFormatAmountTransactionAmountByCurrency = java.lang.String.format("提现金额：%.2f", java.lang.Double.valueOf(transactionAmountByCurrency));
            stringFormatStatusTransactionStatusText = "当前状态：" + transactionStatusText;
            stringFormatCreateTimeTransactionCreateTimestamp = "提交时间：" + createTimeTransactionCreateTimestamp;
            // Without a cash-out extension the text ends in 0; otherwise it ends in the
            // extension's account type value.
            stringFormatAccountTypeTransactionCashOutExtAccountType = "微信账号：" + (transactionCashOutExt != null ? transactionCashOutExt.getAccountType() : 0);
    } else {
            stringFormatAmountTransactionAmountByCurrency = null;
            stringFormatStatusTransactionStatusText = null;
            stringFormatCreateTimeTransactionCreateTimestamp = null;
    }
    // Uses the same mask as the reads above, so all four labels are written together or not at
    // all.
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.accountText, stringFormatAccountTypeTransactionCashOutExtAccountType);
            TextViewBindingAdapter.setText(this.amountText, stringFormatAmountTransactionAmountByCurrency);
            TextViewBindingAdapter.setText(this.timeText, stringFormatCreateTimeTransactionCreateTimestamp);
            TextViewBindingAdapter.setText(this.statusText, stringFormatStatusTransactionStatusText);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): transaction
      flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
