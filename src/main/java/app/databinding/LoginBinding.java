/*
 * Binds the login layout to a RequestHolder with two-way text for the phone and SMS-code fields.
 * mapBindings fills a sixteen-slot array whose views go to LoginFragmentBinding. setViewModel and
 * LiveData changes set bits in mDirtyFlags and request a rebind; executeBindings reads the bits to
 * decide which LiveData to re-observe and which views to update. Each EditText gets a text watcher
 * whose InverseBindingListener writes typed text back into the matching LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minonex.taximeter.BR;
import com.minonex.taximeter.R;
import holder.RequestHolder;

public class LoginBinding extends LoginFragmentBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 15 come from ids. Slots 0 to 3 are tagged views: the root, codeEdit,
        // phoneEdit and versionText.
        sViewsWithIds.put(R.id.btn_debug, 4);
        sViewsWithIds.put(R.id.tv_tip_title, 5);
        sViewsWithIds.put(R.id.phone_layout, 6);
        sViewsWithIds.put(R.id.phone_area, 7);
        sViewsWithIds.put(R.id.sms_layout, 8);
        sViewsWithIds.put(R.id.tv_get_sms, 9);
        sViewsWithIds.put(R.id.tv_login, 10);
        sViewsWithIds.put(R.id.check_box, 11);
        sViewsWithIds.put(R.id.tv_agreement, 12);
        sViewsWithIds.put(R.id.btn_service_agreement, 13);
        sViewsWithIds.put(R.id.btn_privacy_policy, 14);
        sViewsWithIds.put(R.id.btn_legal_statement, 15);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.EditText codeEdit;
    @NonNull
    public final android.widget.TextView versionText;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover the tagged views 0 to 3 and the id-mapped views 4 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count: local field 0 is the phone LiveData and 1 the
        // SMS-code LiveData, matching the ids in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.phoneEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeEdit = (android.widget.EditText) bindings[1];
        this.codeEdit.setTag(null);
        this.versionText = (android.widget.TextView) bindings[3];
        this.versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 phone LiveData changed, 0x2 code LiveData changed, 0x4 holder
                // replaced, 0x8 full refresh. Setting only 0x8 still refreshes phone and code,
                // because the 0xd and 0xe masks in executeBindings include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Unknown local field ids return false, so they never mark anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<String>) variable, fieldId);
            case 1 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) variable, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<String> ViewModelPhone, int fieldId) {
        // Only a whole-object change (BR._all), which is what a LiveData value update reports,
        // marks the phone dirty; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId , @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.requestHolder is accepted and stored as viewModel; other ids return false.
        if (BR.requestHolder == variableId) {
            setViewModel((RequestHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RequestHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks both phone and code stale, since the new holder may expose different
            // LiveData objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.requestHolder);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during the bind
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String versionHolderResVPhone = null;
        java.lang.String phoneGet = null;
        java.lang.String codeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
        RequestHolder viewModel = this.viewModel;

        // 0xf matches any of the four bits. Inside, 0xd (0x1, 0x4, 0x8) selects the phone work and
        // 0xe (0x2, 0x4, 0x8) the code work. For example, a code LiveData update sets only 0x2, so
        // only the code block runs and phoneEdit is left alone.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Registers the phone LiveData as local field 0, replacing any earlier
                    // registration; with a null holder, null is passed and nothing stays observed
                    // in that slot.
                    updateLiveDataRegistration(0, viewModelPhone);


                    // A null holder or LiveData leaves phoneGet null, which shows empty text.
                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        phoneGet = viewModelPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getSmsCode();
                    }
                    // Same as the phone step but for local field 1, which onFieldChange routes to
                    // onChangeViewModelCode.
                    updateLiveDataRegistration(1, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.get()
                        codeGet = viewModelCode.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter leaves the view untouched when the text already matches, so a value
            // echoed back from the inverse listener does not reset the field.
            TextViewBindingAdapter.setText(this.phoneEdit, phoneGet);
        }
        // Runs only when 0x8 is set, that is after invalidateAll; setViewModel and LiveData
        // changes never set this bit.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listener is attached; the three null arguments leave the before, on
            // and after callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, codeEditandroidTextAttrChanged);
            // read @string/version_holder
            versionHolderResVPhone = String.format(this.versionText.getResources().getString(R.string.version_holder),
                "2.3.6");

            // The label is formatted from the version_holder resource with a fixed version string,
            // and it is set once per full refresh.
            TextViewBindingAdapter.setText(this.versionText, versionHolderResVPhone);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // codeEdit shows viewModel.code.
            TextViewBindingAdapter.setText(this.codeEdit, codeGet);
        }
    }
    // callback impls
    public androidx.databinding.InverseBindingListener phoneEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The holder is read at call time, so after setViewModel, typed text goes to the new
        // holder's phone LiveData.
        @Override
        public void onChange() {
            // viewModel.phone.set(text of phoneEdit)
            java.lang.String text = TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            RequestHolder viewModel = LoginBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // setValue must run on the main thread, and text watchers fire there.
                    viewModelPhone.setValue(text);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener codeEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies codeEdit text into viewModel.code under the same null rules.
        @Override
        public void onChange() {
            // viewModel.code.set(text of codeEdit)
            java.lang.String text = TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel.code
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
            // viewModel
            RequestHolder viewModel = LoginBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.getSmsCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    // If this binding observes the code LiveData, this update comes back through
                    // local field 1 as bit 0x2. The rebind that follows writes the same text to
                    // codeEdit, and the adapter skips it as unchanged.
                    viewModelCode.setValue(text);
                }
            }
        }
    };
}
