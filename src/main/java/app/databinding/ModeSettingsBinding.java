/*
 * Shows six settings from one AppSettings object on SwitchCompat toggles. setRecordModel() stores
 * the object and sets bit 1, invalidateAll() sets bit 2, and executeBindings() reads the six
 * getters and writes each switch when either bit is set. No field is observed, so a change inside
 * the same AppSettings object reaches the switches only after another setRecordModel() or
 * invalidateAll() call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.data.AppSettings;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.minonex.taximeter.BR;

/**
 * Binds six settings switches to one AppSettings variable. Bit 1 marks a new variable and bit 2 a
 * full rebind. executeBindings() tests both with mask 3.
 */
public class ModeSettingsBinding extends FragmentMineSettingBinding {
    /**
     * Slots 7–9 hold the title bar and the two buttons, which mapBindings() finds by their ids.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.btn_change_mode, 8);
        sViewsWithIds.put(R.id.btn_clear_record, 9);
    }

    public ModeSettingsBinding(DataBindingComponent dataBindingComponent, View root) {
        // 10 is the slot count, covering indexes 0–9.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 10, null, sViewsWithIds));
    }

    public ModeSettingsBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 0 passed to super means no observable fields are tracked, which matches
        // onFieldChange() always returning false.
        super(dataBindingComponent, root, 0, (RelativeLayout) bindings[8], (RelativeLayout) bindings[9], (SwitchCompat) bindings[4], (SwitchCompat) bindings[6], (SwitchCompat) bindings[5], (SwitchCompat) bindings[3], (SwitchCompat) bindings[2], (SwitchCompat) bindings[1], (CommonTitleBar) bindings[7]);
        // All bits start set, until invalidateAll() at the end of the constructor replaces them
        // with 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notifySwitch.setTag(null);
        this.soundSwitch.setTag(null);
        this.vibrateSwitch.setTag(null);
        this.nightSwitch.setTag(null);
        this.autoStartSwitch.setTag(null);
        this.voiceSwitch.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned, so the first pass can set all six switches.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // BR.settings is the only id this binding accepts; any other id returns false.
        if (BR.settings == variableId) {
            setRecordModel((AppSettings) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The AppSettings is stored in the viewModel field, and the next executeBindings() reads it
     * from there.
     */
    public void setRecordModel(AppSettings recordModel) {
        this.viewModel = recordModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.settings);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean voice;
        boolean autoStart;
        boolean vibrate;
        boolean night;
        boolean sound;
        boolean notify;
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the bits under one lock keeps a setRecordModel() call made
            // during the pass from being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppSettings appSettings = this.viewModel;
        long settingsFlags = dirtyFlags & 3;
        // With no AppSettings, all six switches are set to unchecked.
        if (settingsFlags != 0 && appSettings != null) {
            // The pairing is: notifySwitch takes getAutoSaveRecord(), voiceSwitch
            // getEnableVoice(), nightSwitch getDarkMode(), autoStartSwitch getAutoOpenLastMeter(),
            // soundSwitch getCountEndMileageAndWaitingTime() and vibrateSwitch
            // getMeteringChangeMode().
            notify = appSettings.getAutoSaveRecord();
            voice = appSettings.getEnableVoice();
            night = appSettings.getDarkMode();
            autoStart = appSettings.getAutoOpenLastMeter();
            sound = appSettings.getCountEndMileageAndWaitingTime();
            vibrate = appSettings.getMeteringChangeMode();
        } else {
            notify = false;
            voice = false;
            autoStart = false;
            night = false;
            sound = false;
            vibrate = false;
        }
        if (settingsFlags != 0) {
            // The library's setChecked leaves a switch alone when it already has the wanted state.
            CompoundButtonBindingAdapter.setChecked(this.notifySwitch, notify);
            CompoundButtonBindingAdapter.setChecked(this.soundSwitch, sound);
            CompoundButtonBindingAdapter.setChecked(this.vibrateSwitch, vibrate);
            CompoundButtonBindingAdapter.setChecked(this.nightSwitch, night);
            CompoundButtonBindingAdapter.setChecked(this.autoStartSwitch, autoStart);
            CompoundButtonBindingAdapter.setChecked(this.voiceSwitch, voice);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces any pending bits with 2. Mask 3 in executeBindings() covers that bit, so the next
     * pass sets all six switches.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
