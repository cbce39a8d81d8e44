/*
 * Binds a GetVipVo to three TextViews for title, description and tip. With sViewsWithIds null,
 * mapBindings finds all four views by their binding tags: slot 0 is the root FrameLayout, 1 the
 * title, 2 the description and 3 the tip. setVip stores the item, sets a dirty bit and requests a
 * rebind; executeBindings then reads three getters and writes the texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minonex.taximeter.BR;
import com.minonex.taximeter.app.vo.GetVipVo;

public class VipInfoItemBinding extends VipInfoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView describeText;

    public VipInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public VipInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to tipText and slot 1 to titleText, following the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.describeText = (TextView) bindings[2];
        this.describeText.setTag(null);
        this.tipText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 vip replaced, 0x2 full refresh. Either one triggers the same text
                // update.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.item is accepted and routed to setVip; other ids return false. A value of
        // another type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setVip((GetVipVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVip(@Nullable GetVipVo vip) {
        this.vip = vip;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vipDescribe = null;
        java.lang.String vipTipText = null;
        java.lang.String vipTitle = null;
        com.minonex.taximeter.app.vo.GetVipVo vip = this.vip;

        // Example: after setVip(item) the flags are 0x1, and 0x1 & 0x3 is non-zero, so the three
        // getters run. With a null vip, all three strings stay null and the TextViews are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vip != null) {
                    // read vip.describe
                    vipDescribe = vip.getDescribe();
                    // read vip.tipText
                    vipTipText = vip.getTipText();
                    // read vip.title
                    vipTitle = vip.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.describeText, vipDescribe);
            TextViewBindingAdapter.setText(this.tipText, vipTipText);
            TextViewBindingAdapter.setText(this.titleText, vipTitle);
        }
    }
}
