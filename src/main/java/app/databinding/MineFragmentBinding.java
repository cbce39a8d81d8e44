/*
 * Declares the profile screen binding. It holds final references to nine row buttons, a divider,
 * the root, the title bar and two text views, plus three nullable variable fields (user info,
 * member time and app settings) that a concrete subclass reads when it rebinds. The constructor
 * only stores the views handed to it; the variable fields start as null and change through the
 * subclass setters. The static inflate pair builds the fragment_main_mine layout detached from any
 * parent, and the one-argument form supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.data.AppSettings;
import com.minonex.taximeter.app.data.db.bean.MemberTime;
import com.minonex.taximeter.app.data.db.bean.UserInfo;

public abstract class MineFragmentBinding extends ViewDataBinding {
    // bindings

    @NonNull
    public final RelativeLayout btnAboutUs;
    @NonNull
    public final RelativeLayout btnDeleteAccount;
    @NonNull
    public final RelativeLayout btnGetVip;
    @NonNull
    public final RelativeLayout btnInvite;
    @NonNull
    public final RelativeLayout btnLogout;
    @NonNull
    public final RelativeLayout btnPayment;
    @NonNull
    public final RelativeLayout btnQrCode;
    @NonNull
    public final RelativeLayout btnSetting;
    @NonNull
    public final RelativeLayout btnWallet;
    @NonNull
    public final View dividerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar;
    @NonNull
    public final TextView memberTimeText;
    @NonNull
    public final TextView userNameText;


    // variable values
    @Nullable
    public UserInfo userInfo;
    /**
     * While it is null, the rebind treats the member as not super-VIP, passes true to the payment
     * row's visibility adapter, and formats the member-time string with a null expiry.
     */
    @Nullable
    public MemberTime memberTime;
    @Nullable
    public AppSettings settings;
    public MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout btnAboutUs
        , RelativeLayout btnDeleteAccount
        , RelativeLayout btnGetVip
        , RelativeLayout btnInvite
        , RelativeLayout btnLogout
        , RelativeLayout btnPayment
        , RelativeLayout btnQrCode
        , RelativeLayout btnSetting
        , RelativeLayout btnWallet
        , View dividerView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar
        , TextView memberTimeText
        , TextView userNameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAboutUs = btnAboutUs;
        this.btnDeleteAccount = btnDeleteAccount;
        this.btnGetVip = btnGetVip;
        this.btnInvite = btnInvite;
        this.btnLogout = btnLogout;
        this.btnPayment = btnPayment;
        this.btnQrCode = btnQrCode;
        this.btnSetting = btnSetting;
        this.btnWallet = btnWallet;
        this.dividerView = dividerView;
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.memberTimeText = memberTimeText;
        this.userNameText = userNameText;
    }
    // static methods
    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with a null parent and attachToRoot false, so the caller must attach or return
        // the root itself.
        return (MineFragmentBinding)inflateInternal(inflater, R.layout.fragment_main_mine, null, false, bindingComponent);
    }
}
