/*
 * Binds the QR payment layout, which has no variables. The constructor finds the title bar,
 * divider, QR image, progress bar and tip text by id, hands them to the parent, keeps the root
 * layout and requests one rebind. Each later executeBindings only zeroes mDirtyFlags under the
 * lock, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.minonex.taximeter.R;

public class TitleQrCodeBinding extends QrcodePayBinding {

    /**
     * Five ids fill slots 1 to 5; slot 0, the root, is not in this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.iv_qr_code, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TitleQrCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public TitleQrCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in the order divider, QR image, progress bar, title bar, tip,
        // so slot 1 is passed fourth.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 is enough to keep hasPendingBindings true until the next pass.
                mDirtyFlags = 0x1L;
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

    @Override public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
