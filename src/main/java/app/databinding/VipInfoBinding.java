/*
 * Declares two TextViews, tipText and titleText, and a bindable GetVipVo; VipInfoItemBinding
 * supplies the views and copies the vip fields into them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VipInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.widget.TextView titleText;
    @Bindable
    public com.minonex.taximeter.app.vo.GetVipVo vip;

    public VipInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tipText, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipText = tipText;
        this.titleText = titleText;
    }
}
