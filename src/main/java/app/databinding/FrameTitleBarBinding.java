/*
 * Holds the content frame and the title bar of a title-bar screen for subclasses, which find both
 * views and pass them up. The fields are final, so neither view can be replaced after
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract  class FrameTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final CommonTitleBar titleBar;

    public FrameTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentLayout
        , CommonTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
    }
}
