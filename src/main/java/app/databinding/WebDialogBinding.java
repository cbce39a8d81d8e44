/*
 * Concrete binding for the web dialog layout, built on PrivacyShowBinding. It finds the web view
 * and the cancel and confirm buttons by id, hands them to the superclass, and keeps the root
 * ConstraintLayout. It binds no variables or observable fields. Its dirty flag is set by
 * invalidateAll and cleared by executeBindings, and neither touches a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;

public class WebDialogBinding extends PrivacyShowBinding {

    // Maps each view id to its slot in the bindings array
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1, becomes 1 in the constructor's invalidateAll, and drops to 0 once
     * executeBindings runs; every access after construction is under the object's lock.
     */
    public long dirtyFlags;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // Slot 0 holds the root, read back as bindings[0], so ids start at 1; the count 4 passed
        // to mapBindings is these three plus the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.web_view, 1);
        viewIds.put(R.id.btn_cancel, 2);
        viewIds.put(R.id.btn_confirm, 3);
    }


    public WebDialogBinding(DataBindingComponent bindingComponent, View root) {
        // null means the layout has no include entries; the resulting array feeds the other
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    public WebDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. Per viewIds, bindings[2] is btn_cancel and
        // [3] is btn_confirm, while the web view at slot 1 goes last; a view of a different type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (WebView) bindings[1]
        );
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root ConstraintLayout, then setRootTag stores this binding
        // on root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // A plain store of 1 is enough because only one flag bit is used.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

}
