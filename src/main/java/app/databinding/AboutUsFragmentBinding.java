/*
 * Declares the typed view holder for the about-us screen layout: seven view references that a
 * subclass constructor fills once, plus static factories that inflate that layout. The
 * one-argument inflate passes the process-wide default binding component to the two-argument form,
 * which asks the base class to inflate and bind the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;

public abstract class AboutUsFragmentBinding extends ViewDataBinding {
    // bindings

    @NonNull
    public final RelativeLayout btnJoinQq;
    @NonNull
    public final RelativeLayout btnLegalStatement;
    @NonNull
    public final RelativeLayout btnMemberAgreement;
    @NonNull
    public final RelativeLayout btnPrivacyPolicy;
    @NonNull
    public final RelativeLayout btnServiceAgreement;
    @NonNull
    public final RelativeLayout btnWebHome;
    @NonNull
    public final com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar;


    public AboutUsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout btnJoinQq
        , RelativeLayout btnLegalStatement
        , RelativeLayout btnMemberAgreement
        , RelativeLayout btnPrivacyPolicy
        , RelativeLayout btnServiceAgreement
        , RelativeLayout btnWebHome
        , com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar
        ) {
        // The base class must be initialised first; the local field count passed through is the
        // number of observable fields the concrete subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnJoinQq = btnJoinQq;
        this.btnLegalStatement = btnLegalStatement;
        this.btnMemberAgreement = btnMemberAgreement;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnServiceAgreement = btnServiceAgreement;
        this.btnWebHome = btnWebHome;
        this.titleBar = titleBar;
    }

    // static methods
    @NonNull
    public static AboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root view is detached and
        // the caller must add it to a hierarchy; the cast holds because the layout id selects this
        // binding type.
        return (AboutUsFragmentBinding)inflateInternal(inflater, R.layout.fragment_mine_about_us, null, false, bindingComponent);
    }
}
