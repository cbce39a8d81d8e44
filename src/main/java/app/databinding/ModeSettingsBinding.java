package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R$id;
import com.minonex.taximeter.app.data.AppSettings;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import binding.BR;

/**
 * Binds six settings switches to one AppSettings variable. Bit 1 marks a new variable and bit 2 a
 * full rebind. m() tests both with mask 3.
 */
public class ModeSettingsBinding extends FragmentMineSettingBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 7–9 must stay below the array size 10 passed in the constructor.
        sparseIntArray.put(R$id.title_bar, 7);
        sparseIntArray.put(R$id.btn_change_mode, 8);
        sparseIntArray.put(R$id.btn_clear_record, 9);
    }

    public ModeSettingsBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.w(dataBindingComponent, root, 10, null, sViewsWithIds));
    }

    public ModeSettingsBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 0 passed to super means no observable fields are tracked, which matches x() always
        // returning false.
        super(dataBindingComponent, root, 0, (RelativeLayout) bindings[8], (RelativeLayout) bindings[9], (SwitchCompat) bindings[4], (SwitchCompat) bindings[6], (SwitchCompat) bindings[5], (SwitchCompat) bindings[3], (SwitchCompat) bindings[2], (SwitchCompat) bindings[1], (CommonTitleBar) bindings[7]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.notifySwitch.setTag(null);
        this.soundSwitch.setTag(null);
        this.vibrateSwitch.setTag(null);
        this.nightSwitch.setTag(null);
        this.autoStartSwitch.setTag(null);
        this.voiceSwitch.setTag(null);
        G(root);
        N();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean x(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean H(int variableId, Object object) {
        boolean variableSet = true;
        if (BR.recordModel == variableId) {
            setRecordModel((AppSettings) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The AppSettings is stored in the viewModel field, and the next m() reads it from there.
     */
    public void setRecordModel(AppSettings recordModel) {
        this.viewModel = recordModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        d(BR.recordModel);
        super.B();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void m() {
        boolean voice;
        boolean autoStart;
        boolean vibrate;
        boolean night;
        boolean sound;
        boolean notify;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppSettings appSettings = this.viewModel;
        long settingsFlags = dirtyFlags & 3;
        // A null AppSettings turns every switch off rather than skipping the update.
        if (settingsFlags != 0 && appSettings != null) {
            notify = appSettings.isNotifyEnabled();
            voice = appSettings.isVoiceEnabled();
            night = appSettings.isNightEnabled();
            autoStart = appSettings.isAutoStartEnabled();
            sound = appSettings.isSoundEnabled();
            vibrate = appSettings.isVibrateEnabled();
        } else {
            notify = false;
            voice = false;
            autoStart = false;
            night = false;
            sound = false;
            vibrate = false;
        }
        if (settingsFlags != 0) {
            i0.a_2.a(this.notifySwitch, notify);
            i0.a_2.a(this.soundSwitch, sound);
            i0.a_2.a(this.vibrateSwitch, vibrate);
            i0.a_2.a(this.nightSwitch, night);
            i0.a_2.a(this.autoStartSwitch, autoStart);
            i0.a_2.a(this.voiceSwitch, voice);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean s() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces any pending bits with 2. Mask 3 in m() covers that bit, so the next pass sets all
     * six switches.
     */
    public void N() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        B();
    }
}
