/*
 * Drives a fee summary row from a FeeSummaryViewModel. setHighlighted and setFeeComponent store
 * their value, set a bit in mDirtyFlags and request a rebind. The running and amount observables,
 * registered in slots 0 and 1 during each pass, report later changes through onFieldChange.
 * executeBindings snapshots and clears the bits under the instance lock, derives the button label,
 * amount text, text color and typeface only for the bits that are set, then writes just the views
 * whose inputs changed. Every flag read and write goes through synchronized(this), so a bit set by
 * a setter or listener is never lost between the snapshot and the clear.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.BR;
import app.meter.util.PriceFormatter;
import com.minonex.taximeter.R;
import com.minonex.taximeter.app.vo.MeterInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.FeeSummaryViewModel;

/**
 * Bits in mDirtyFlags are 0x1 for the running field, 0x2 for the amount field, 0x4 for the
 * highlighted variable, 0x8 for the view model and 0x20 for a full refresh. Bits 0x40 through
 * 0x800 are set only in the local copy inside executeBindings().
 */
public class FeeSummaryBinding extends AbstractMeterBinding  {
    /**
     * Maps the tv_amount_holder view id to slot 3 of the bindings array; the lower slots are
     * located by tag inside mapBindings.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.tv_amount_holder, 3);
    }
    public final ConstraintLayout rootLayout;

    public FeeSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 4 slots (0 to 3), which the next constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndexes));
    }
    public FeeSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local field slots must match registration ids 0 and 1 in executeBindings().
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (Button) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags are reset only on slots 0 to 2, the views found by tag; slot 3 came from
        // viewIdIndexes by id and carries no binding tag.
        this.rootLayout.setTag(null);
        this.tvStartOrEnd.setTag(null);
        this.tvAmount.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and narrows it to the
        // full-refresh bit 0x20 so the first pass rewrites every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR, drops any pending bits; nothing is lost, because 0x20 lies in
            // every mask that executeBindings tests.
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
        // Ids this layout does not use return false, so the caller can tell the variable was
        // ignored.
        if (BR.isVisible == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (BR.modeMeterUIVo == variableId) {
            setFeeComponent((FeeSummaryViewModel) variable);
        }
        else if (BR.meterInfo == variableId) {
            setMeterInfo((MeterInfo) variable);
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
                return onChangeRunning((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAmount((ObservableField) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRunning(ObservableBoolean object, int fieldId) {
        // Only a whole-object notification (BR._all) dirties the running bit; other property ids
        // return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAmount(ObservableField<Double> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setMeterInfo(MeterInfo meterInfo) {
        this.meterInfo = meterInfo;
    }

    /**
     * A null value unboxes to false in executeBindings(), so it shows as not highlighted.
     */
    public void setHighlighted(java.lang.Boolean highlighted) {
        // The value is stored before the bit is set and the rebind requested, so the pass that
        // follows sees both the new value and its bit.
        this.stateFlag = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }
    public void setFeeComponent(FeeSummaryViewModel tripModel) {
        this.viewModel = tripModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.modeMeterUIVo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copies the variables into locals, so the whole pass works on one pair even if a setter
        // runs meanwhile.
        Boolean stateFlag = this.stateFlag;
        FeeSummaryViewModel viewModel = this.viewModel;
        boolean running = false;
        boolean highlighted;
        int amountColor;
        // 0x2c is full refresh, model or highlight. For example, setHighlighted(true) alone leaves
        // dirtyFlags at 0x4, which enters here, adds 0x800 and picks the red color, while the 0x2b
        // text block below is skipped.
        if ((dirtyFlags & 0x2cL) != 0L) {
            highlighted = ViewDataBinding.safeUnbox(stateFlag);
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= highlighted ? 512L : 256L;
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                // 0x800 selects the highlight typeface, 0x400 the normal one
                if (highlighted) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // The color depends only on the highlight flag, so its mask 0x24 leaves out the model
            // bit.
            if ((dirtyFlags & 0x24L) != 0L) {
                amountColor = ViewDataBinding.getColorFromResource(this.tvAmount, highlighted ? R.color.text_color_red : R.color.textColor);
            } else {
                amountColor = 0;
            }
        } else {
            highlighted = false;
            amountColor = 0;
        }
        String buttonText;
        String amountText;
        // 0x2b is full refresh, model, amount or running; the inner blocks narrow this to 0x29 for
        // the label and 0x2a for the amount.
        if ((dirtyFlags & 0x2bL) != 0L) {
            long runningDirty = dirtyFlags & 0x29L;
            if (runningDirty != 0L) {
                ObservableBoolean runningField;
                if (viewModel != null) {
                    runningField = viewModel.getRunning();
                } else {
                    runningField = null;
                }
                // Points slot 0 at the current model's running field; when the model is null it
                // passes null, so the old field no longer reaches onChangeRunning.
                updateRegistration(0, runningField);
                if (runningField != null) {
                    running = runningField.get();
                }
                if (runningDirty != 0L) {
                    dirtyFlags |= running ? 128L : 64L;
                }
                // A missing model or field leaves running false, so the label falls back to the
                // start string.
                buttonText = this.tvStartOrEnd.getResources().getString(running ? R.string.end : R.string.start);
            } else {
                buttonText = null;
            }
            if ((dirtyFlags & 0x2aL) != 0L) {
                ObservableField<Double> amount;
                if (viewModel != null) {
                    amount = viewModel.getAmount();
                } else {
                    amount = null;
                }
                updateRegistration(1, amount);
                // A null field or null value unboxes to 0.0 before formatting.
                amountText = PriceFormatter.formatOneDecimal(ViewDataBinding.safeUnbox(amount != null ? amount.get() : null));
            } else {
                amountText = null;
            }
        } else {
            buttonText = null;
            amountText = null;
        }
        Typeface highlightTypeface;
        Typeface typeface;
        // A typeface is fetched only when its selector bit was set above, and only when a model
        // exists.
        if ((dirtyFlags & 0xc00L) != 0L) {
            highlightTypeface = (dirtyFlags & 0x800L) != 0L && viewModel != null ? viewModel.getHighlightTypeface() : null;
            typeface = (0x400L & dirtyFlags) != 0L && viewModel != null ? viewModel.getNormalTypeface() : null;
        } else {
            typeface = null;
            highlightTypeface = null;
        }
        // The result is the highlight typeface when highlighted and the normal one otherwise; with
        // no 0x2c bit it is null and the setTypeface call below is skipped.
        long typefaceDirty = 0x2cL & dirtyFlags;
        if (typefaceDirty != 0L) {
            if (highlighted) {
                typeface = highlightTypeface;
            }
        } else {
            typeface = null;
        }
        // Each view write uses the same mask that computed its value, so the null or zero defaults
        // from the else branches are never applied.
        if ((dirtyFlags & 0x29L) != 0L) {
            TextViewBindingAdapter.setText(this.tvStartOrEnd, buttonText);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            this.tvAmount.setTextColor(amountColor);
        }
        if (typefaceDirty != 0L) {
            this.tvAmount.setTypeface(typeface);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            TextViewBindingAdapter.setText(this.tvAmount, amountText);
        }
    }
    /**
     * Holds all ones until the constructor's invalidateAll replaces it with 0x20;
     * hasPendingBindings reports true while any bit remains.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
