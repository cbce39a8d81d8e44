/*
 * Declares the views of the fragment_login layout and its RequestHolder variable, and inflates
 * that layout. Every view reference is final and is filled once through the constructor by a
 * subclass such as LoginBinding, which adds codeEdit, versionText and the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.R;
import holder.RequestHolder;

public abstract class LoginFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View btnDebug;
    @NonNull
    public final android.widget.TextView btnLegalStatement;
    @NonNull
    public final android.widget.TextView btnPrivacyPolicy;
    @NonNull
    public final android.widget.TextView btnServiceAgreement;
    @NonNull
    public final android.widget.TextView agreementText;
    @NonNull
    public final android.widget.CheckBox checkBox;
    /**
     * LoginBinding binds this field two-way to the holder's phone LiveData.
     */
    @NonNull
    public final android.widget.EditText phoneEdit;
    @NonNull
    public final android.widget.TextView phoneAreaText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout phoneLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout smsLayout;
    @NonNull
    public final android.widget.TextView tvGetSms;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tipTitleText;
    /**
     * Set through LoginBinding.setViewModel, which also marks phone and code dirty. Writing the
     * field directly sets no flags, so the views keep their old text until another rebind.
     */
    @Bindable
    public RequestHolder viewModel;

    /**
     * Parameter order differs from field order: agreementText comes after smsLayout, not after
     * btnServiceAgreement. Subclasses must pass views in this parameter order.
     */
    public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View btnDebug, android.widget.TextView btnLegalStatement, android.widget.TextView btnPrivacyPolicy, android.widget.TextView btnServiceAgreement, android.widget.CheckBox checkBox, android.widget.EditText phoneEdit, android.widget.TextView phoneAreaText, androidx.constraintlayout.widget.ConstraintLayout phoneLayout, androidx.constraintlayout.widget.ConstraintLayout smsLayout, android.widget.TextView agreementText, android.widget.TextView tvGetSms, android.widget.TextView tvLogin, android.widget.TextView tipTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDebug = btnDebug;
        this.btnLegalStatement = btnLegalStatement;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnServiceAgreement = btnServiceAgreement;
        this.checkBox = checkBox;
        this.phoneEdit = phoneEdit;
        this.phoneAreaText = phoneAreaText;
        this.phoneLayout = phoneLayout;
        this.smsLayout = smsLayout;
        this.agreementText = agreementText;
        this.tvGetSms = tvGetSms;
        this.tvLogin = tvLogin;
        this.tipTitleText = tipTitleText;
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the process-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates fragment_login with no parent and no attach, so the caller places the root
        // view.
        return inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }
}
