/*
 * Feeds a MultiMeterDisplay into the speed screen. setSpeedModel stores the model, marks it dirty
 * and requests a rebind. Each pass registers the model's four observable fields in slots 0 to 3,
 * so their later changes come back through onFieldChange as single dirty bits. executeBindings
 * snapshots and clears those bits under the instance lock and reads only the fields whose own bit,
 * or the model or full-refresh bit, is set. It picks a typeface from the highlight flag, then
 * updates the logo image, speed text, typeface, title and title text visibility independently.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minonex.taximeter.BR;
import com.minonex.taximeter.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import app.binding.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import titlebinding.ModeBindingAdapter;
import app.viewmodel.MultiMeterDisplay;
import visibilitybinding.VisibilityBindingAdapter;

/**
 * Binds a MultiMeterDisplay to the speed screen. Bits in mDirtyFlags are 0x1 for the
 * title-visibility field, 0x2 for speedRate, 0x4 for highlighted, 0x8 for speedCount, 0x10 for a
 * replaced view model and 0x20 for a full refresh. Each view is rewritten only when a bit it
 * depends on is set.
 */
public class SpeedDisplayBinding extends MultiMeterActivityBinding  {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        // Slots 5 to 7 are found by id and carry no bindings; slots 0 to 4 are the tagged views.
        viewIdIndexes.put(R.id.tv_speed, 5);
        viewIdIndexes.put(R.id.divider1, 6);
        viewIdIndexes.put(R.id.rv, 7);
    }
    public final ConstraintLayout rootLayout;
    public final TextView speedText;

    public SpeedDisplayBinding(DataBindingComponent bindingComponent, View root) {
        // Requests 8 slots in total, which the next constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndexes));
    }
    public SpeedDisplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local field slots must match registration ids 0–3 in executeBindings() and the
        // cases in onFieldChange.
        super(bindingComponent, root, 4
            , (View) bindings[6]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[7]
            , (CommonTitleBar) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[5]
            );
        // Tags are cleared on the five tagged views, slots 0 to 4, once they have been mapped.
        this.logoImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.speedText = (TextView) bindings[3];
        this.speedText.setTag(null);
        this.titleBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This overwrites rather than ORs, so pending field bits are dropped. 0x20 alone matches every
     * mask in executeBindings(), so every view is rewritten.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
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
        // Only displayData is accepted; any other id returns false.
        if (BR.displayData == variableId) {
            setSpeedModel((MultiMeterDisplay) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleTextVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSpeedRate((ObservableInt) object, fieldId);
            case 2 :
                return onChangeHighlighted((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSpeedCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleTextVisible(ObservableBoolean object, int fieldId) {
        // Reacts only to whole-object notifications (BR._all); other property ids return false
        // without scheduling work.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSpeedRate(ObservableInt object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHighlighted(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSpeedCount(ObservableInt object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * This sets 0x10, which every mask in executeBindings() contains, so swapping the model
     * refreshes all views.
     */
    public void setSpeedModel(MultiMeterDisplay SpeedModel) {
        this.viewModel = SpeedModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.displayData);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and the clear share one lock, so a bit set after the clear is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MultiMeterDisplay viewModel = this.viewModel;
        ObservableInt speedRate;
        String title;
        boolean titleTextVisible;
        String speedCountText;
        boolean highlighted;
        // 0x3f covers every bit from 0x1 to 0x20; each inner block narrows this to its own field
        // bit plus 0x30 (model or full refresh).
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableBoolean titleTextVisibleField;
                if (viewModel != null) {
                    titleTextVisibleField = viewModel.getTitleTextVisible();
                } else {
                    titleTextVisibleField = null;
                }
                // Points slot 0 at the current model's field; a null model passes null and clears
                // the slot.
                updateRegistration(0, titleTextVisibleField);
                if (titleTextVisibleField != null) {
                    titleTextVisible = titleTextVisibleField.get();
                } else {
                    titleTextVisible = false;
                }
            } else {
                titleTextVisible = false;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                if (viewModel != null) {
                    speedRate = viewModel.getSpeedRate();
                } else {
                    speedRate = null;
                }
                // The field object itself, not its value, is later handed to bindImage, so it
                // stays null when the model is absent.
                updateRegistration(1, speedRate);
                if (speedRate != null) {
                    speedRate.get();
                }
            } else {
                speedRate = null;
            }
            long highlightDirty = dirtyFlags & 0x34L;
            if (highlightDirty != 0L) {
                ObservableBoolean highlightedField;
                if (viewModel != null) {
                    highlightedField = viewModel.getHighlighted();
                } else {
                    highlightedField = null;
                }
                // Slot 2 must match case 2 in onFieldChange, or highlight changes would mark the
                // wrong bit.
                updateRegistration(2, highlightedField);
                if (highlightedField != null) {
                    highlighted = highlightedField.get();
                } else {
                    highlighted = false;
                }
                if (highlightDirty != 0L) {
                    // 0x80 selects the highlight typeface, 0x40 the normal one
                    if (highlighted) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                highlighted = false;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                ObservableInt speedCount;
                if (viewModel != null) {
                    speedCount = viewModel.getSpeedCount();
                } else {
                    speedCount = null;
                }
                updateRegistration(3, speedCount);
                // String concatenation turns the int into text, e.g. 42 becomes "42"; a missing
                // field shows "0".
                speedCountText = "" + (speedCount != null ? speedCount.get() : 0);
            } else {
                speedCountText = null;
            }
            // The title comes from a plain getter with no registration, so only a new model or a
            // full refresh rewrites it.
            if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                title = viewModel.getTitle();
            } else {
                title = null;
            }
        } else {
            speedCountText = null;
            speedRate = null;
            highlighted = false;
            title = null;
            titleTextVisible = false;
        }
        // Each typeface is fetched only when its selector bit was set. For example, a highlight
        // field turning false sets 0x4, adds 0x40 and applies the normal typeface, while the speed
        // text stays untouched.
        Typeface typeface = (dirtyFlags & 0x80L) != 0L && viewModel != null ? viewModel.getHighlightTypeface() : null;
        Typeface normalTypeface = (dirtyFlags & 0x40L) != 0L && viewModel != null ? viewModel.getNormalTypeface() : null;
        long typefaceDirty = 0x34L & dirtyFlags;
        // With no 0x34 bit the typeface is null, and the setTypeface call below is skipped.
        if (typefaceDirty != 0L) {
            if (!highlighted) {
                typeface = normalTypeface;
            }
        } else {
            typeface = null;
        }
        // Each view write uses the same mask that computed its input, so the null defaults from
        // the else branches are never applied.
        if ((0x32L & dirtyFlags) != 0L) {
            ImageBindingAdapter.bindImage(this.logoImage, speedRate);
        }
        if (typefaceDirty != 0L) {
            this.speedText.setTypeface(typeface);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            TextViewBindingAdapter.setText(this.speedText, speedCountText);
        }
        if ((0x30L & dirtyFlags) != 0L) {
            ModeBindingAdapter.setTitle(this.titleBar, title);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // A missing model or field makes titleTextVisible false for this call.
            VisibilityBindingAdapter.setVisibleOrInvisible(this.titleText, titleTextVisible);
        }
    }
    /**
     * Holds all ones until the constructor's invalidateAll replaces it with 0x20;
     * hasPendingBindings reports true while any bit remains.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
