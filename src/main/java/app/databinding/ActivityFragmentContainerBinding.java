/*
 * Holds the view references for the activity_fragment_container layout and inflates it; the only
 * view exposed is a FrameLayout, container, which a concrete subclass passes in through the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;

public abstract class ActivityFragmentContainerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;

    public ActivityFragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the process-wide default binding component, so callers do not have to choose one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view into a hierarchy itself.
        return inflateInternal(inflater, R.layout.activity_fragment_container, null, false, component);
    }
}
