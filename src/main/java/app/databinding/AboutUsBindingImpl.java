/*
 * Binds the about-us layout, which declares no variables, to its views. The two-argument
 * constructor has mapBindings fill an 11-slot view array, then hands those slots to the base class
 * and the three text fields. It ends with invalidateAll(), which sets the single dirty bit and
 * asks for a rebind. executeBindings() takes and clears the flags under the lock. While bit 1 is
 * set, it fills the version, update-time and join text views from format resources, each with a
 * fixed literal value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.minonex.taximeter.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AboutUsBindingImpl extends AboutUsFragmentBinding {

    //数据
    public final ConstraintLayout rootLayout;
        public final TextView versionText;
        public final TextView updateTimeText;
        public final TextView joinQqText;
    /**
     * Starts with every bit set. The constructor's invalidateAll() replaces this with 1 before the
     * first pass.
     */
    public long mDirtyFlags = -1;

    public AboutUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and slots 1 to 3 are the tagged text views. Slots 4 to 10 are the
        // id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    public AboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order of the base constructor's view parameters, not in slot
        // order. A mismatch here would give a field the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0 , (RelativeLayout) bindings[6] , (RelativeLayout) bindings[9] , (RelativeLayout) bindings[10] , (RelativeLayout) bindings[8] , (RelativeLayout) bindings[7] , (RelativeLayout) bindings[5] , (CommonTitleBar) bindings[4] );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the layout's binding tag once mapBindings has used it to find
        // the view.
        this.rootLayout.setTag(null);
        this.versionText = (TextView) bindings[1];
        this.versionText.setTag(null);
        this.updateTimeText = (TextView) bindings[2];
        this.updateTimeText.setTag(null);
        this.joinQqText = (TextView) bindings[3];
        this.joinQqText.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the dirty bit set, so the three texts get filled.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind from here.
        return false;
    }

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array. The id lets mapBindings find views
        // that carry no binding tag.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.btn_web_home, 5);
        sViewsWithIds.put(R.id.btn_join_qq, 6);
        sViewsWithIds.put(R.id.btn_service_agreement, 7);
        sViewsWithIds.put(R.id.btn_privacy_policy, 8);
        sViewsWithIds.put(R.id.btn_legal_statement, 9);
        sViewsWithIds.put(R.id.btn_member_agreement, 10);
    }

    //结合数据和视图
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are taken and cleared under the same lock the setters use. A change made while
            // the views are being written therefore sets a flag again and asks for another pass,
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1L) != 0) {
            // String.format inserts the literal into the resource's pattern. If the pattern has no
            // format specifier, the extra argument is ignored without error.
            TextViewBindingAdapter.setText(this.versionText, String.format((versionText.getResources().getString(R.string.version_holder)) , "2.3.6"));
            TextViewBindingAdapter.setText(this.updateTimeText, String.format((updateTimeText.getResources().getString(R.string.update_time_holder)) , "2024-09-29"));
            TextViewBindingAdapter.setText(this.joinQqText, String.format((joinQqText.getResources().getString(R.string.join_qq_holder)) , "100200300"));
        }
    }

}
