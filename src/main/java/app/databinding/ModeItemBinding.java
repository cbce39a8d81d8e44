/*
 * Renders one ModeItem into a mode list row. Changes are recorded as bits in mDirtyFlags, guarded
 * by this object's lock: setModeItem sets 0x1 and invalidateAll sets 0x2, and each then requests a
 * rebind. executeBindings later copies and clears those bits and pushes values through ViewAdapter
 * and TextViewBindingAdapter. No observable fields are watched, so these two calls are the only
 * way to mark work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.data.db.bean.ModeItem;

import viewadapter.ViewAdapter;
import com.minonex.taximeter.BR;

/**
 * Binds one mode row: hides priceText for system modes and shows the item's display name in
 * btnDetail.
 */
public class ModeItemBinding extends ItemModeListBinding{

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_last_use, 3);
        sViewsWithIds.put(R.id.ll_actions, 4);
        sViewsWithIds.put(R.id.btn_detail, 5);
        sViewsWithIds.put(R.id.btn_meter, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ModeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the ConstraintLayout root, and the other slots go to the parent constructor in its
     * parameter order. The 0 passed up is the number of observable slots this binding registers.
     * invalidateAll runs last, after the views are set, so the first binding pass sees a dirty
     * bit.
     */
    public ModeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.priceText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 alone already makes executeBindings refresh
                // both views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than item returns false, so the caller can tell the variable was not
        // taken.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setModeItem((ModeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModeItem(@Nullable ModeItem ModeItem) {
        this.modeItem = ModeItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable object is ever registered in this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits in one locked step. A setModeItem call that lands during
        // binding therefore sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean priceVisible = false;
        java.lang.String modeItemShowModeName = null;
        ModeItem modeItem = this.modeItem;

        // Bit 0x1 is a new item and 0x2 a full invalidation; either one recomputes both views.
        // With a null item, priceText stays visible and btnDetail gets null text.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean modeItemSystemItem = false;
            if(modeItem != null) {
                // read modeItem.system
                modeItemSystemItem = modeItem.isSystem();
                modeItemShowModeName = modeItem.getShowModeName();
            }
            // shown for user-defined modes and when no item is bound
            priceVisible = !modeItemSystemItem;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.setVisible(this.priceText, priceVisible);
            TextViewBindingAdapter.setText(this.btnDetail, modeItemShowModeName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
