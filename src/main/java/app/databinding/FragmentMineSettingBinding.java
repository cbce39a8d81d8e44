/*
 * Abstract binding for the settings fragment. It holds final references to two tappable rows, six
 * switches and the title bar, plus an AppSettings variable named viewModel. inflate builds it from
 * fragment_mine_setting with no parent, using either the default component or one passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.data.AppSettings;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class FragmentMineSettingBinding extends ViewDataBinding {
    public final SwitchCompat autoStartSwitch;
    public final RelativeLayout btnClearRecord;
    public final SwitchCompat nightSwitch;
    public final SwitchCompat notifySwitch;
    public final SwitchCompat soundSwitch;
    public final RelativeLayout btnChangeMode;
    public final CommonTitleBar titleBar;
    public final SwitchCompat vibrateSwitch;
    public final SwitchCompat voiceSwitch;
    /**
     * Variable with no setter in this class; assigning it is a bare field store and requests no
     * rebind.
     */
    public AppSettings viewModel;

    /**
     * Parameter order follows the layout, not the fields. btnChangeMode comes before
     * btnClearRecord, and the six SwitchCompat arguments are interchangeable to the compiler, so
     * order mistakes go unnoticed.
     */
    public FragmentMineSettingBinding(
            Object bindingComponent
            , View view
            , int localFieldCount
            , RelativeLayout btnChangeMode
            , RelativeLayout btnClearRecord
            , SwitchCompat vibrateSwitch
            , SwitchCompat nightSwitch
            , SwitchCompat voiceSwitch
            , SwitchCompat autoStartSwitch
            , SwitchCompat soundSwitch
            , SwitchCompat notifySwitch
            , CommonTitleBar titleBar
    ) {
        // localFieldCount sizes the base class's observer table; the view fields are filled only
        // after this returns.
        super(bindingComponent, view, localFieldCount);
        // Assigned by name, so pairing with the constructor arguments does not depend on this
        // order.
        this.autoStartSwitch = autoStartSwitch;
        this.btnClearRecord = btnClearRecord;
        this.nightSwitch = nightSwitch;
        this.notifySwitch = notifySwitch;
        this.soundSwitch = soundSwitch;
        this.btnChangeMode = btnChangeMode;
        this.titleBar = titleBar;
        this.vibrateSwitch = vibrateSwitch;
        this.voiceSwitch = voiceSwitch;
    }
    /**
     * Delegates with the default component, null unless the app set one through DataBindingUtil.
     */
    public static FragmentMineSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout is inflated unattached (null parent, false), so the caller must add the returned
     * root to a container itself.
     */
    @Deprecated
    public static FragmentMineSettingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentMineSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_setting, null, false, bindingComponent);
    }
}
