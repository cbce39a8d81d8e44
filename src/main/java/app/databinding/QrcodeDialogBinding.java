/*
 * Binds a QR code dialog to an AppSettings and a QrCodeViewModel. The view model's isDisplayed
 * flag decides whether the image loads the WeChat or the Alipay QR path from the settings, and
 * which of the two tab texts is enabled. Its isChecked flag swaps the hint text for the image, and
 * its total amount fills the total text. Setters and ObservableBoolean callbacks only set bits in
 * mDirtyFlags under the lock. executeBindings then copies the bits, re-registers the observables
 * it reads and updates only the views whose mask was hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minonex.taximeter.R;
import com.minonex.taximeter.app.data.AppSettings;

import viewadapter.ViewAdapter;
import com.minonex.taximeter.BR;
import imageadapter.ImageAdapter;
import com.minonex.taximeter.app.viewmodel.QrCodeViewModel;

public class QrcodeDialogBinding extends LayoutQrcodeDialogBinding{

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.btn_set_qrcode, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public QrcodeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * The 3 passed up is the count of observable slots, 0 to 2, used by updateRegistration.
     * btnSetQrcode is assigned here instead of going through the parent constructor.
     */
    public QrcodeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.hintText.setTag(null);
        this.qrCodeImage.setTag(null);
        this.btnSetQrcode = (android.widget.TextView) bindings[7];
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvQrCodeAlipay.setTag(null);
        this.totalAmountText.setTag(null);
        this.tvQrCodeWechat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that executeBindings tests before updating a view, so
                // this refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // It returns false for ids it does not handle. settings goes to setSettings and viewModel
        // goes to setQrCodeInfo.
        boolean variableSet = true;
        if (BR.settings == variableId) {
            setSettings((AppSettings) variable);
        }
        else if (BR.viewModel == variableId) {
            setQrCodeInfo((QrCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is also in every view mask, so a new view model refreshes all views and
     * re-registers all three observable slots.
     */
    public void setQrCodeInfo(@Nullable QrCodeViewModel QrCodeInfo) {
        this.qrCodeInfo = QrCodeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears only in mask 0x39, so new settings only reload the QR image path.
     */
    public void setSettings(@Nullable AppSettings Order) {
        this.settings = Order;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.settings);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids follow the slots used by updateRegistration. Slots 0 and 1 both hold
        // what getIsDisplayed returns, and slot 2 holds what getIsChecked returns.
        switch (localFieldId) {
            case 0 :
                return onChangeIsDisplayed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice counts here. It sets 0x1, which feeds the image URL, and returns true
     * so that a rebind follows; any other field id is ignored.
     */
    public final boolean onChangeIsDisplayed(androidx.databinding.ObservableBoolean IsDisplayed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the enabled states of the two tab texts.
     */
    public final boolean onChangeIsEnabled(androidx.databinding.ObservableBoolean IsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only the hint and image visibility.
     */
    public final boolean onChangeIsChecked(androidx.databinding.ObservableBoolean IsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits together, so any change arriving mid-pass sets new bits for a
        // later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local names do not match their contents. QrCodeInfoIsDisplayedIsEnabled holds
        // isDisplayed read through slot 0, and QrCodeInfoIsEnabledIsDisplayed holds the same flag
        // read through slot 1. QrCodeInfoIsDisplayedIsChecked holds isChecked, and
        // QrCodeInfoIsDisplayedWxUrl holds whichever image path is chosen.
        boolean QrCodeInfoIsDisplayedIsChecked = false;
        boolean QrCodeInfoIsCheckedInverse = false;
        java.lang.String QrCodeInfoIsDisplayedWxUrl = null;
        java.lang.String formattedTotalAmount = null;
        boolean QrCodeInfoIsDisplayedIsEnabled = false;
        androidx.databinding.ObservableBoolean QrCodeInfoIsDisplayed = null;
        boolean QrCodeInfoIsEnabledIsDisplayed = false;
        boolean QrCodeInfoIsEnabledInverse = false;
        double QrCodeInfoTotalAmount = 0.0;
        androidx.databinding.ObservableBoolean QrCodeInfoIsDisplayedIsEnabled1 = null;
        androidx.databinding.ObservableBoolean QrCodeInfoIsChecked = null;
        java.lang.String QrCodeInfoIsEnabledWxUrl = null;
        androidx.databinding.ObservableBoolean QrCodeInfoIsEnabled = null;
        java.lang.String QrCodeInfoIsDisplayedAliUrl = null;
        AppSettings Order = settings;
        QrCodeViewModel QrCodeInfo = qrCodeInfo;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x39 covers invalidation, view model, settings and slot 0. A settings change
            // alone still re-reads isDisplayed, because the chosen path depends on it.
            if ((dirtyFlags & 0x39L) != 0) {
                    // read QrCodeInfo.isDisplayed
                    QrCodeInfoIsDisplayed = (QrCodeInfo != null) ? QrCodeInfo.getIsDisplayed() : null;
                    // Registering replaces the listener on whatever slot 0 held before. With a
                    // null view model the slot is cleared and the flag stays false.
                    updateRegistration(0, QrCodeInfoIsDisplayed);
                    QrCodeInfoIsDisplayedIsEnabled1 = QrCodeInfoIsDisplayed;

                if((dirtyFlags & 0x39L) != 0) {
                    if(QrCodeInfoIsDisplayedIsEnabled1 != null) {
                        // read QrCodeInfo.isDisplayed.get()
                        QrCodeInfoIsDisplayedIsEnabled = QrCodeInfoIsDisplayedIsEnabled1.get();
                    }
                    // Bits 0x80 and 0x40 live only in this local copy: 0x80 when isDisplayed is
                    // true, 0x40 when it is false. They make the code below read only the path
                    // that will be used.
                    if((dirtyFlags & 0x39L) != 0) {
                        if(QrCodeInfoIsDisplayedIsEnabled) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
            }

            if ((dirtyFlags & 0x30L) != 0) {
            if (QrCodeInfo != null) {
                // read QrCodeInfo.totalAmount
                QrCodeInfoTotalAmount = QrCodeInfo.getTotalAmount();
            }
                // With a null view model the amount stays 0.0 and is still formatted through the
                // string resource.
                formattedTotalAmount = java.lang.String.format(totalAmountText.getResources().getString(R.string.qrcode_dialog_total_amount_holder), QrCodeInfoTotalAmount);
        }


            // Slot 1 feeds the tabs. If isDisplayed is true, tvQrCodeWechat is enabled and
            // tvQrCodeAlipay is disabled; false, or a null flag, does the reverse.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read QrCodeInfo.isDisplayed
                    QrCodeInfoIsEnabled = (QrCodeInfo != null) ? QrCodeInfo.getIsDisplayed() : null;
                    updateRegistration(1, QrCodeInfoIsEnabled);

                if (QrCodeInfoIsEnabled != null) {
                    // read QrCodeInfo.isDisplayed.get()
                    QrCodeInfoIsEnabledIsDisplayed = QrCodeInfoIsEnabled.get();
                }
                QrCodeInfoIsEnabledInverse = !QrCodeInfoIsEnabledIsDisplayed;
        }


            if ((dirtyFlags & 0x34L) != 0) {
                    // read QrCodeInfo.isChecked
                    QrCodeInfoIsChecked = (QrCodeInfo != null) ? QrCodeInfo.getIsChecked() : null;
                    updateRegistration(2, QrCodeInfoIsChecked);

                if (QrCodeInfoIsChecked != null) {
                    // read QrCodeInfo.isChecked.get()
                    QrCodeInfoIsDisplayedIsChecked = QrCodeInfoIsChecked.get();
                }
                // If isChecked is false or null, the hint is shown and the image is hidden; if it
                // is true, the reverse holds.
                QrCodeInfoIsCheckedInverse = !QrCodeInfoIsDisplayedIsChecked;
        }
    }

        // With null settings both paths stay null, so the image is given a null URL.
        if ((dirtyFlags & 0xc0L) != 0) {

            if((dirtyFlags & 0x40L) != 0) {

                    if(Order != null) {
                        // read Order.aliQrCodeUrl
                        QrCodeInfoIsDisplayedAliUrl = Order.getAlipayQrCodePath();
                    }
            }
            if((dirtyFlags & 0x80L) != 0) {

                    if(Order != null) {
                        // read Order.wxQrCodeUrl
                        QrCodeInfoIsEnabledWxUrl = Order.getWechatQrCodePath();
                    }
            }
        }


        if ((dirtyFlags & 0x39L) != 0) {

            // For example, isDisplayed true takes the WeChat path read under 0x80, while false
            // takes the Alipay path read under 0x40.
            if(QrCodeInfoIsDisplayedIsEnabled) {
                    QrCodeInfoIsDisplayedWxUrl = QrCodeInfoIsEnabledWxUrl;
            }
            else {
                    QrCodeInfoIsDisplayedWxUrl = QrCodeInfoIsDisplayedAliUrl;
            }
        }


        if ((dirtyFlags & 0x34L) != 0) {

            ViewAdapter.setVisible(this.hintText, QrCodeInfoIsCheckedInverse);
            ViewAdapter.setVisible(this.qrCodeImage, QrCodeInfoIsDisplayedIsChecked);
        }
        if ((dirtyFlags & 0x39L) != 0) {

                // The image's URL comes from isDisplayed under 0x39, while its visibility comes
                // from isChecked under 0x34, so the two update independently.
                ImageAdapter.setImageUrl(this.qrCodeImage, QrCodeInfoIsDisplayedWxUrl);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ViewAdapter.setEnabled(this.tvQrCodeAlipay, QrCodeInfoIsEnabledInverse);
            ViewAdapter.setEnabled(this.tvQrCodeWechat, QrCodeInfoIsEnabledIsDisplayed);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs only for invalidation or a new view model, because the amount is read directly
            // from the view model and is not observed.
            TextViewBindingAdapter.setText(this.totalAmountText, formattedTotalAmount);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
