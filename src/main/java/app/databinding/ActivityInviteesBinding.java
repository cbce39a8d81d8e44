/*
 * Holds typed references to the invitees screen's list, title bar and description text, and
 * inflates that layout. The fields are final and are assigned only by the constructor, which a
 * concrete subclass calls with views it has already located.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minonex.taximeter.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class ActivityInviteesBinding extends ViewDataBinding {
    // bindings

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final TextView descriptionText;


    public ActivityInviteesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , CommonTitleBar titleBar
        , TextView descriptionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.descriptionText = descriptionText;
    }

    // static methods
    @NonNull
    public static ActivityInviteesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInviteesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, returning the detached layout root
        // wrapped in this binding, so the caller must attach it.
        return (ActivityInviteesBinding)inflateInternal(inflater, R.layout.activity_invitees, null, false, bindingComponent);
    }
}
