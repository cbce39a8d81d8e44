/*
 * The constructor maps three slots, passes the list and the title text to the base class, keeps
 * the root, and schedules one rebind through invalidateAll(). The layout has no variables or
 * observable fields. As a result, setVariable() accepts every id, onFieldChange() reports no
 * change, and each pass only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.minonex.taximeter.R;

/**
 * Binding with no variables for a title and a list. executeBindings() writes nothing to the views.
 */
public class TitledListBindingImpl extends PriceMeterRecordsBinding {

    //数据
    public final ConstraintLayout rootLayout;
    /**
     * All ones at first. The constructor's invalidateAll() sets it to 1.
     */
    public long mDirtyFlags = -1;

    public TitledListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root. Slots 1 and 2 are found by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public TitledListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the list (slot 2) before the title (slot 1).
        super(bindingComponent, root, 0 , (RecyclerView) bindings[2] , (TextView) bindings[1] );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only dirty bit. Its sole effect is to make hasPendingBindings()
                // return true until the next pass.
                mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
    }

    //结合数据和视图
    @Override
    public void executeBindings() {
        // Clearing the flags is all executeBindings() does, so hasPendingBindings() reports no
        // pending work afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
