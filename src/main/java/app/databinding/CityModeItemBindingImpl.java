/*
 * Binds one row's CityModeInfo to its name text view. setVariable or setCityMode store the item,
 * mark it dirty and schedule a rebind. executeBindings takes the dirty flags, clears them and
 * writes the full city name to nameText. Flag reads and writes are synchronized, because setters
 * and the binding pass may run on different threads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minonex.taximeter.BR;
import com.minonex.taximeter.app.data.db.bean.CityModeInfo;

/**
 * Row binding that shows a CityModeInfo's full city name in nameText. Dirty bits: 0x1 means the
 * item changed, 0x2 means everything must be rebound.
 */
public class CityModeItemBindingImpl extends CityModeItemBinding {

    /**
     * null because no view is looked up by id. Both views are found through binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    public long mDirtyFlags = -1L;
    /**
     * The row's root, taken from binding slot 0.
     */
    @NonNull
    public final ConstraintLayout container;

    public CityModeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots with no id lookups: slot 0 is the root container and slot 1 is nameText, both
        // found by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    public CityModeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable field is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags that mapBindings used to find these views are cleared once the views
        // are held.
        this.container.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 is dropped. 0x2 alone still passes the 0x3 mask in
     * executeBindings, so the item is still read.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId , @Nullable Object variable) {
        boolean variableSet = true;
        // The item variable id is stored as cityMode; any other id is refused with false.
        if (BR.item == variableId) {
            setCityMode((CityModeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored before bit 0x1 is set, so the next executeBindings sees the new object.
     */
    public void setCityMode(@Nullable CityModeInfo cityMode) {
        this.cityMode = cityMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a change made during this pass
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cityModeFullCityName = null;
        // Read once into a local, so the null check and the read of the name use the same item
        // even if setCityMode runs meanwhile.
        com.minonex.taximeter.app.data.db.bean.CityModeInfo cityMode = this.cityMode;

        // 0x3 covers both a new item and a full rebind. A null item leaves the name null, which
        // clears the text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (cityMode != null) {
                    // read cityMode.fullCityName
                    cityModeFullCityName = cityMode.getFullCityName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, cityModeFullCityName);
        }
    }
}
