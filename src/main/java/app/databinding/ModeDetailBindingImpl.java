/*
 * Binds the mode detail screen to a ModeItem by putting the item's show-mode name in the title
 * bar. setItem() stores the item, sets bit 1, notifies and asks for a rebind. The constructor's
 * invalidateAll() sets bit 2, so the title is written once before any item is set.
 * executeBindings() takes and clears the flags under the lock and writes the title whenever either
 * bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.data.db.bean.ModeItem;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.minonex.taximeter.BR;
import titlebinding.ModeBindingAdapter;

public class ModeDetailBindingImpl extends ModeDetailBinding {

    //数据
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public ModeDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and slot 1 the tagged title bar. Slot 2 is the list, found by id
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public ModeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the list first, so slot 2 comes before slot 1.
        super(bindingComponent, root, 0 , (RecyclerView) bindings[2] , (CommonTitleBar) bindings[1] );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // The first pass runs with no item, so the title bar first receives a null title.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks a full invalidate and bit 1 is set by setItem. executeBindings()
                // checks both through mask 0x3.
                mDirtyFlags = 2;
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
        // Only BR.item is handled. A value that is not a ModeItem throws ClassCastException.
        if (BR.item == variableId) {
            setItem((ModeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted, and the next executeBindings() then passes a null title.
     */
    public void setItem(ModeItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_args, 2);
    }

    //结合数据和视图
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ItemShowModeName = null;
        ModeItem item = this.item;
        // Example: after setItem(x) alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // title is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read Item.showModeName
                ItemShowModeName = item.getShowModeName();
            }
            ModeBindingAdapter.setTitle(this.titleBar, ItemShowModeName);
        }
    }

}
