/*
 * Shows a calculation result in four texts: traffic info, mileage, time, and a price formatted
 * through a string resource. All four take their visibility from the result's activated flag.
 * setData stores the result and sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes
 * both bits under the lock and rewrites all four views when either bit is set. Every view carries
 * a bound expression, so all are found by tag rather than by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minonex.taximeter.BR;
import com.minonex.taximeter.R;
import com.minonex.taximeter.app.vo.CalculateResultInfo;
import app.binding.ViewBindingAdapter;

public class CalculateResultBindingImpl extends CalculateResultBinding  {

    /**
     * Null because no view is looked up by id. mapBindings finds all four texts through their
     * tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public CalculateResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public CalculateResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the tags, not the parameter order: traficInfoText is slot 4 and
        // totalPriceText is slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.traficInfoText.setTag(null);
        this.totalMileageText.setTag(null);
        this.totalTimeText.setTag(null);
        this.totalPriceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces any pending bit. Both bits fall inside the 0x3 mask, so the
            // next pass redraws every view either way.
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
            setData((CalculateResultInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(CalculateResultInfo Data) {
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
        // These defaults are what a null result produces: activated stays false and every string
        // stays null.
        boolean dataActivated = false;
        java.lang.String formattedPrice = null;
        java.lang.String dataCalculatePrice = null;
        java.lang.String dataTotalTime = null;
        java.lang.String dataTraficInfo = null;
        CalculateResultInfo data = mData;
        java.lang.String dataTotalMillage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.activated
                    dataActivated = data.getActivated();
                    // read data.calculatePrice
                    dataCalculatePrice = data.getCalculatePrice();
                    // read data.totalTime
                    dataTotalTime = data.getTotalTime();
                    // read data.traficInfo
                    dataTraficInfo = data.getTraficInfo();
                    // read data.totalMillage
                    dataTotalMillage = data.getTotalMillage();
                }


                // Runs even when data is null, passing null as the format argument. For a price
                // string of 25.00, that string is the pattern's argument.
                formattedPrice = String.format(totalPriceText.getResources().getString(R.string.mine_amount_holder), dataCalculatePrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every text receives the same activated flag, so all four share one visibility input.
            ViewBindingAdapter.setVisible(this.traficInfoText, dataActivated);
            TextViewBindingAdapter.setText(this.traficInfoText, dataTraficInfo);
            ViewBindingAdapter.setVisible(this.totalMileageText, dataActivated);
            TextViewBindingAdapter.setText(this.totalMileageText, dataTotalMillage);
            ViewBindingAdapter.setVisible(this.totalTimeText, dataActivated);
            TextViewBindingAdapter.setText(this.totalTimeText, dataTotalTime);
            ViewBindingAdapter.setVisible(this.totalPriceText, dataActivated);
            TextViewBindingAdapter.setText(this.totalPriceText, formattedPrice);
        }
    }
}
