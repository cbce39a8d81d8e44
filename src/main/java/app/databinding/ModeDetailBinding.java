/*
 * Abstract binding for the mode detail screen, holding the args list, the title bar and the item
 * variable. Both inflate methods create a new activity_mode_detail view tree; the first uses the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.data.db.bean.ModeItem;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class ModeDetailBinding  extends ViewDataBinding {
    /**
     * Meant to be set through the subclass's setItem(), which marks it dirty. Assigning the field
     * directly schedules no rebind.
     */
    public ModeItem item;
    public final RecyclerView rvArgs;
    public final CommonTitleBar titleBar;

    public  ModeDetailBinding(Object _bindingComponent, View _root,int _localFieldCount , RecyclerView rvArgs, CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvArgs = rvArgs;
        this.titleBar = titleBar;
    }


    public static ModeDetailBinding inflate(LayoutInflater inflater) {
        return ModeDetailBinding.inflate(inflater,DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ModeDetailBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and no attach, so the caller must put getRoot() in place itself.
        return (ModeDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mode_detail, null, false, component);
    }
}
