/*
 * Binds one payment-type row. setModel stores a PaymentTypeItem, raises a dirty bit and requests a
 * rebind; executeBindings later reads the item's goods and selection and pushes them to the views.
 * mDirtyFlags is the shared state, always touched under synchronized(this): setters and
 * invalidateAll raise bits, hasPendingBindings tests them, and executeBindings takes and clears
 * them in one step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.adapter.PaymentTypeItem;
import com.minonex.taximeter.BR;
import com.minonex.taximeter.R;
import label.LabelBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.meter.util.PriceFormatter;
import viewadapter.SelectionBindingAdapter;

public class PriceDetailBinding extends PaymentTypeItemBinding {

    /**
     * Maps view ids to slots of the bindings array; only tv_really_price_holder is found by id,
     * and it goes to slot 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_really_price_holder, 5);
    }
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ConstraintLayout rootLayout;

    public PriceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are requested, indices 0 to 5, which is the highest index the next constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public PriceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Slots 0 and 1 are the two containers; slots 2 to 5 are text views passed to the parent
        // in the order 2, 4, 5, 3, not in slot order.
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.tvPaymentTypeTitle.setTag(null);
        this.tvPriceOriginal.setTag(null);
        this.tvReallyPrice.setTag(null);
        setRootTag(root);
        // The first pass therefore runs with the model still null: text is null, the fees format
        // from 0.0 and the row is unselected.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending model bit, but both bits lead to
                // the same branch in executeBindings (0x2 & 0x3 = 2, which is non-zero).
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

    @Override public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.item is accepted, and any other id returns false. A non-PaymentTypeItem
            // value throws ClassCastException on the cast.
            if (BR.item == variableId) {
                setModel((PaymentTypeItem) variable);
                variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored before bit 0 is raised, so the scheduled pass reads the new value; null
     * is accepted and binds empty fields. Example: flags 0 become 0x1, and 0x1 & 0x3 = 1 passes
     * both checks in executeBindings.
     */
    public void setModel(@Nullable PaymentTypeItem Model) {
        this.paymentTypeHolder = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no observed field exists to report a change
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setModel call during a pass raises a fresh
        // bit and causes another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGoodsDescription = null;
        java.lang.String priceDetailAdapterFeeOriginFormatted = null;
        com.minonex.taximeter.app.data.db.bean.Goods modelGoods = null;
        // The holder is read once, so one pass always binds a single item even if setModel runs
        // meanwhile.
        PaymentTypeItem model = paymentTypeHolder;
        boolean modelSelected = false;
        java.lang.String priceDetailAdapterFeeFormatted = null;
        double priceDetailAdapterFeeOrigin = 0.0;
        double priceDetailAdapterFee = 0.0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.goods
                modelGoods = model.getGoods();
                // read model.selected
                modelSelected = model.isSelected();
            }

                // Goods can be null even when a model is present; the fees then stay 0.0 and the
                // description stays null.
                if (modelGoods != null) {
                    // read model.goods.originFee
                    priceDetailAdapterFeeOrigin = modelGoods.getOriginFee();
                    // read model.goods.fee
                    priceDetailAdapterFee = modelGoods.getFee();
                    // read model.goods.description
                    modelGoodsDescription = modelGoods.getDescription();
                }

                // Formatting runs even without goods, so in that case the formatter receives 0.0.
                priceDetailAdapterFeeOriginFormatted = PriceFormatter.formatOptionalDecimals(priceDetailAdapterFeeOrigin);
                priceDetailAdapterFeeFormatted = PriceFormatter.formatOptionalDecimals(priceDetailAdapterFee);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            SelectionBindingAdapter.setSelected(this.rootLayout, modelSelected);
            TextViewBindingAdapter.setText(this.tvPaymentTypeTitle, modelGoodsDescription);
            // The description is both the name text and the tvPriceOriginal description.
            // tvPriceOriginal then shows the original fee, not the description.
            LabelBindingAdapter.setDescription(this.tvPriceOriginal, modelGoodsDescription);
            TextViewBindingAdapter.setText(this.tvPriceOriginal, priceDetailAdapterFeeOriginFormatted);
            TextViewBindingAdapter.setText(this.tvReallyPrice, priceDetailAdapterFeeFormatted);
        }
    }
    // bit 0: model changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
