/*
 * Concrete binding for a payment layout with a FrameLayout root. mapBindings fills a seven-slot
 * array, and the constructor hands six id-mapped views to PaymentBottomBinding. No variables are
 * declared, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear a
 * single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;

public class PaymentActivityBinding extends PaymentBottomBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the tagged root and slots 1 to 6 come from these ids. The constructor passes
        // them in PaymentBottomBinding's parameter order, not slot order: agreement from slot 6
        // comes first and the title bar from slot 1 comes last.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.radio_group, 3);
        sViewsWithIds.put(R.id.rb_wechat, 4);
        sViewsWithIds.put(R.id.btn_pay, 5);
        sViewsWithIds.put(R.id.btn_member_agreement, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout container;

    public PaymentActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    public PaymentActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument is null, so payTypeText is null in this binding; only
        // PaymentWithTypeBinding fills it.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
            , (android.widget.TextView) null
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag that let mapBindings find the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; the constructor's call sets it, so the first
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId , @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
