/*
 * Shows one transaction in five texts: a balance, a signed amount, an update time and a consumer
 * currency, each formatted or prefixed, plus the raw description. The amount text's visibility
 * depends on whether the amount is nonzero. setData stores the transaction and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings clears both bits under the lock and rewrites every text
 * when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minonex.taximeter.BR;
import com.minonex.taximeter.app.data.db.bean.Transactions;
import app.binding.ViewBindingAdapter;

public class TransactionsBindingImpl extends TransactionsBinding  {

    /**
     * No id lookups are needed, because all five texts are found through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final CardView rootLayout;

    public TransactionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public TransactionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow tag slots: descriptionText is slot 1, amountText 2, balanceText 3,
        // typeText 4 and timeText 5.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (CardView) bindings[0];
        this.rootLayout.setTag(null);
        this.balanceText.setTag(null);
        this.amountText.setTag(null);
        this.timeText.setTag(null);
        this.descriptionText.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 during construction makes the first pass run even with no transaction
            // set.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.data, and any other id returns false.
        if (BR.data == variableId) {
            setData((Transactions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(Transactions Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values used when data is null: both numbers 0 and every string null.
        double dataBalanceByCurrency = 0;
        java.lang.String stringFormatDataAmountByCurrency = null;
        java.lang.String stringFormatDataBalanceByCurre = null;
        java.lang.String dataConsumerCurrency = null;
        java.lang.String stringFormatDataUpdateTimestamp = null;
        java.lang.String dataUpdateTimestamp = null;
        double dataAmountByCurrency = 0;
        boolean dataAmountByCurrencyNotZero = false;
        Transactions data = mData;
        java.lang.String dataDescription = null;
        java.lang.String stringFormatDataConsumerCurre = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.balanceByCurrency
                    dataBalanceByCurrency = data.getBalanceByCurrency();
                    // read data.amountByCurrency
                    dataAmountByCurrency = data.getAmountByCurrency();
                    // read data.updateTimestamp
                    dataUpdateTimestamp = data.getUpdateTimestamp();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.consumerCurrency
                    dataConsumerCurrency = data.getConsumerCurrency();
                }


                // Formats to two decimals using the default locale. A balance of 3.1 shows as
                // 3.10, and with no data it shows 0.00.
                stringFormatDataBalanceByCurre = String.format("余额：%.2f元", dataBalanceByCurrency);
                // String concatenation turns a null timestamp into the text null after the prefix.
                stringFormatDataUpdateTimestamp = "操作时间："+(dataUpdateTimestamp);
                // Only a zero amount sends false to setVisible; debits show with their minus sign.
                dataAmountByCurrencyNotZero = (dataAmountByCurrency)!=(0);
                // The %+ flag always prints a sign, so 5 becomes +5.00 and -3.2 becomes -3.20.
                stringFormatDataAmountByCurrency = String.format("%+.2f元", dataAmountByCurrency);
                // The same concatenation rule applies, so a missing currency shows as null after
                // the prefix.
                stringFormatDataConsumerCurre = "操作类型："+(dataConsumerCurrency);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, stringFormatDataBalanceByCurre);
            // Visibility follows the zero test, but the text is still set for every amount.
            ViewBindingAdapter.setVisible(this.amountText, dataAmountByCurrencyNotZero);
            TextViewBindingAdapter.setText(this.amountText, stringFormatDataAmountByCurrency);
            TextViewBindingAdapter.setText(this.timeText, stringFormatDataUpdateTimestamp);
            // The description is written unformatted, so a null description is passed straight to
            // the adapter.
            TextViewBindingAdapter.setText(this.descriptionText, dataDescription);
            TextViewBindingAdapter.setText(this.typeText, stringFormatDataConsumerCurre);
        }
    }
}
