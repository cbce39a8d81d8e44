/*
 * Binds the main activity layout, which holds a view pager and a bottom navigation bar and
 * declares no variables. The constructor maps three slots, passes slots 2 and 1 to the base class,
 * keeps slot 0 as rootLayout and calls invalidateAll(), so one rebind is scheduled.
 * executeBindings() only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.wiget.NoScrollViewPager;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

public class MainBindingImpl extends ActivityMainBinding {

    //数据
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root. Slots 1 and 2 are found by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bottom navigation (slot 2) comes before the pager (slot 1), matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0 , (BottomNavigation) bindings[2] , (NoScrollViewPager) bindings[1] );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only dirty bit. executeBindings() only clears it and writes nothing
                // to the views.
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
        // No variables exist, so every id returns true and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.bnve, 2);
    }

    //结合数据和视图
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views. Clearing the flags only makes hasPendingBindings()
            // return false.
            mDirtyFlags = 0;
        }
    }

}
