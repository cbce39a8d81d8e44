/*
 * Rebinds the profile screen from two variables. The user name goes to one text view, and member
 * time drives both the expiry text, formatted through a string resource, and the payment row's
 * visibility. Each setter stores its value, sets its own dirty bit and requests a rebind, while
 * invalidateAll sets a separate full-refresh bit. executeBindings copies and clears the dirty word
 * under the lock, then recomputes only the groups whose masks intersect it, so a change to user
 * info alone leaves the member-time views untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minonex.taximeter.R;

import adapters.ViewAdapters;
import com.minonex.taximeter.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MineFragmentBindingImpl extends MineFragmentBinding  {

    /**
     * Maps the ids of views without binding expressions to slots 4 to 13; slots 0 to 3 (the root,
     * the payment row and the two texts) are located by binding tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_wallet, 4);
        sViewsWithIds.put(R.id.btn_invite, 5);
        sViewsWithIds.put(R.id.btn_qr_code, 6);
        sViewsWithIds.put(R.id.btn_about_us, 7);
        sViewsWithIds.put(R.id.btn_get_vip, 8);
        sViewsWithIds.put(R.id.btn_delete_account, 9);
        sViewsWithIds.put(R.id.btn_setting, 10);
        sViewsWithIds.put(R.id.btn_logout, 11);
        sViewsWithIds.put(R.id.divider1, 12);
        sViewsWithIds.put(R.id.title_bar, 13);
    }

    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, three tagged views and ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    public MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, btnAboutUs
        // is slot 7 and btnPayment is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding markers on the four views that were located by tag.
        this.btnPayment.setTag(null);
        this.rootLayout.setTag(null);
        this.memberTimeText.setTag(null);
        this.userNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.minonex.taximeter.app.data.db.bean.UserInfo userInfo = this.userInfo;
        com.minonex.taximeter.app.data.db.bean.MemberTime memberTime = this.memberTime;
        java.lang.String userInfoUserName = null;
        boolean memberTimeSVipNotBoolean = false;
        java.lang.String memberTimeShowExpireTime = null;

        // 0xa is the userInfo bit (0x2) plus the full-refresh bit (0x8); for example, after
        // setMemberTime alone the flags are 0x4, and 0x4 & 0xa is 0, so the user name is not
        // re-read.
        if ((dirtyFlags & 0xaL) != 0) {



                if (userInfo != null) {
                    // read userInfo.userName
                    userInfoUserName = userInfo.getUserName();
                }
        }
        // 0xc is the memberTime bit (0x4) plus the full-refresh bit (0x8).
        if ((dirtyFlags & 0xcL) != 0) {


                // Defaults to false, so a null memberTime counts as not super-VIP and the payment
                // row's visibility value becomes true.
                boolean memberTimeSVip = false;
                if (memberTime != null) {
                    // read memberTime.sVip
                    memberTimeSVip = memberTime.isSVip();
                    // read memberTime.showExpireTime
                    memberTimeShowExpireTime = memberTime.getShowExpireTime();
                }
                // read !memberTime.sVip
                memberTimeSVipNotBoolean = !memberTimeSVip;


                // read @string/mine_member_time_holder
                memberTimeShowExpireTime = java.lang.String.format(this.memberTimeText.getResources().getString(R.string.mine_member_time_holder), memberTimeShowExpireTime);
        }
        // The expiry value is passed through the mine_member_time_holder format even when
        // memberTime is null; the visibility and the text in this group always update together.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapters.setVisible(this.btnPayment, memberTimeSVipNotBoolean);
            TextViewBindingAdapter.setText(this.memberTimeText, memberTimeShowExpireTime);
        }
        // The two groups touch different views, so running the user-name group after the
        // member-time group does not change the result.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.userNameText, userInfoUserName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is the full-refresh bit, covered by both 0xa and 0xc, so the next executeBindings
            // rebuilds every bound view.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each recognised id goes to its typed setter, and the cast throws ClassCastException if
        // the value has the wrong type; unknown ids return false.
        if (BR.settings == variableId) {
                setSettings((com.minonex.taximeter.app.data.AppSettings) variable);
                return true;
        } else if (BR.userInfo == variableId) {
                setUserInfo((com.minonex.taximeter.app.data.db.bean.UserInfo) variable);
                return true;
        } else if (BR.memberTime == variableId) {
                setMemberTime((com.minonex.taximeter.app.data.db.bean.MemberTime) variable);
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: 
                return false;
        }
    }
    public void setUserInfo(@Nullable com.minonex.taximeter.app.data.db.bean.UserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            // Bit 0x2 schedules only the user-name group.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    public void setMemberTime(@Nullable com.minonex.taximeter.app.data.db.bean.MemberTime MemberTime) {
        this.memberTime = MemberTime;
        synchronized(this) {
            // Bit 0x4 schedules only the member-time group.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.memberTime);
        super.requestRebind();
    }
    public void setSettings(@Nullable com.minonex.taximeter.app.data.AppSettings Settings) {
        this.settings = Settings;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
