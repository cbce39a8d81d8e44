/*
 * Binds one invite transaction to a list item. setTransaction stores the object and sets dirty bit
 * 0x1, and invalidateAll sets bit 0x2. When either bit is set, executeBindings reads the status,
 * the activation flag and the invitee member id from the transaction and pushes them into the
 * status and name text views. The dirty word is copied and cleared under the object lock, so bits
 * set by a setter after that point are left for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.ViewAdapters;
import com.minonex.taximeter.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InviteItemBindingImpl extends InviteTransactionBinding  {

    /**
     * Null because none of the three views is looked up by id; they are located by their binding
     * tags, and the array size of 3 covers the container root, the name text and the status text.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.TextView statusText;

    public InviteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public InviteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transactionStatus = null;
        boolean transactionActivate = false;
        com.minonex.taximeter.app.data.db.bean.InviteTransaction transaction = this.transaction;
        java.lang.String inviteMemberId = null;

        // The mask 0x3 combines the transaction bit (0x1) and the full-refresh bit (0x2); for
        // example, after setTransaction alone the flags are 0x1, 0x1 & 0x3 is non-zero, and all
        // three values are re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (transaction != null) {
                    // read transaction.status
                    transactionStatus = transaction.getStatus();
                    // read transaction.activated
                    transactionActivate = transaction.isActivated();
                    // read transaction.inviteeMemberId
                    inviteMemberId = transaction.getInviteeMemberId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Activation is applied before the texts; with a null transaction the status view gets
            // false and both texts are set to null.
            ViewAdapters.setActivated(this.statusText, transactionActivate);
            TextViewBindingAdapter.setText(this.statusText, transactionStatus);
            TextViewBindingAdapter.setText(this.nameText, inviteMemberId);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the variable id BR.data is accepted; any other id returns false, so the caller can
        // tell the value was not applied.
        if (BR.data == variableId) {
                setTransaction((com.minonex.taximeter.app.data.db.bean.InviteTransaction) variable);
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: 
                return false;
        }
    }
    public void setTransaction(@Nullable com.minonex.taximeter.app.data.db.bean.InviteTransaction Transaction) {
        this.transaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
