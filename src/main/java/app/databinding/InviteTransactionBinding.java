/*
 * Holds the TextView nameText for a layout bound to an InviteTransaction; subclasses supply the
 * view through the constructor, and transaction is exposed as a bindable property.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.app.data.db.bean.InviteTransaction;

public abstract class InviteTransactionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView nameText;
    @Bindable
    public InviteTransaction transaction;

    public InviteTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }
}
