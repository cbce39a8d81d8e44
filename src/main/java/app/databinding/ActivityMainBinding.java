/*
 * Exposes the main screen's bottom navigation bar and its NoScrollViewPager as final fields set
 * once through the constructor. The static inflate pair creates the activity_main layout and wraps
 * it in this type; the single-argument inflate supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.wiget.NoScrollViewPager;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

public abstract class ActivityMainBinding extends ViewDataBinding {
    // bindings

    @NonNull
    public final BottomNavigation bottomNavigation;
    @NonNull
    public final NoScrollViewPager viewPager;


    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigation bottomNavigation
        , NoScrollViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
    }

    // static methods
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The layout is inflated detached (null parent, attachToRoot false), so the caller places
        // the returned root itself.
        return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }
}
