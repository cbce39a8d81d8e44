/*
 * Keeps a QR code dialog in step with a QrCodeViewModel and AppSettings. The view model's
 * alternateSelected flag picks which of two QR code image paths from the settings is loaded, its
 * qrCodeShown flag switches between the image and a title, and alternateSelected also switches
 * between the amount text and a hint. Its total amount fills a formatted string. Setters and
 * observable callbacks set dirty bits and request a rebind; executeBindings takes the bits under
 * the lock, re-registers observables in slots 0 to 2, reads only what those bits cover and writes
 * the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewBindingAdapter;
import com.minonex.taximeter.app.viewmodel.QrCodeViewModel;
import com.minonex.taximeter.BR;
import com.minonex.taximeter.R;
import com.minonex.taximeter.app.data.AppSettings;

/**
 * Binds the QR code dialog layout to two variables: an AppSettings under BR.settings and a
 * QrCodeViewModel under BR.viewModel. Dirty bits are 0x1, 0x2 and 0x4 for the three observed
 * booleans, 0x8 for summary, 0x10 for viewModel and 0x20 for a full invalidate.
 */
public class QrCodeDialogBinding extends LayoutQrcodeDialogBinding {

    /**
     * Only the divider and the set-QR-code button are found by id; both are passed on but receive
     * no bound values here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.divider, 6);
        VIEW_IDS.put(R.id.btn_set_qrcode, 7);
    }
    /**
     * The initial -1 is replaced by 0x20 in the constructor's invalidateAll; executeBindings also
     * adds 0x40 or 0x80 to its local copy to pick a QR code path.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public QrCodeDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root, 1 to 5 are the bound views, 6 and 7 the divider and button found
        // through VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }
    public QrCodeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the observable slots 0 to 2 registered in executeBindings.
        super(bindingComponent, root, 3
            , (TextView) bindings[4]
            , (View) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.tvQrCodeAlipay.setTag(null);
        this.qrCodeImage.setTag(null);
        // This button comes from VIEW_IDS and gets no binding, so its tag is not cleared.
        this.btnSetQrcode = (android.widget.TextView) bindings[7];
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        this.totalAmountText.setTag(null);
        this.tvQrCodeWechat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.settings == variableId) {
            setSettings((AppSettings) variable);
        }
        else if (BR.viewModel == variableId) {
            setQrCodeViewModel((QrCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeAlternateSelected((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeAmountVisible((ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeQrCodeShown((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each callback reacts only to BR._all, the id an ObservableBoolean reports when set, and
     * returns true so the base class schedules a rebind.
     */
    public final boolean onChangeAlternateSelected(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAmountVisible(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQrCodeShown(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x10, which every group mask includes, so a new view model re-reads every observable,
     * the amount and the QR code path.
     */
    public void setQrCodeViewModel(QrCodeViewModel QrCodeViewModel) {
        this.qrCodeInfo = QrCodeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Settings feed only the QR code path, so 0x8 appears only in the 0x39 mask; a settings change
     * reloads the image but leaves visibility and amount as they are.
     */
    public void setSettings(AppSettings AppSettings) {
        this.settings = AppSettings;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.settings);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppSettings settings = this.settings;
        QrCodeViewModel qrCodeInfo = this.qrCodeInfo;
        boolean qrCodeInfoAlternateSelected = false;
        java.lang.String stringFormatQrcodeDialogTotalAmountHolderAmountText = null;
        boolean amountVisible = false;
        boolean hintVisible = false;
        boolean qrCodeInfoQrCodeShown = false;
        boolean titleVisible = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x39L) != 0) {
                // read qrCodeInfo.alternateSelected
                ObservableBoolean alternateSelected = null;
                if (qrCodeInfo != null) {
                    alternateSelected = qrCodeInfo.getAlternateSelected();
                }
                // Re-points slot 0 at the current view model's observable; a null unregisters the
                // old one, so a replaced view model's changes stop reaching this binding.
                updateRegistration(0, alternateSelected);
                if (alternateSelected != null) {
                    qrCodeInfoAlternateSelected = alternateSelected.get();
                }
                // marks which of the two QR code strings is read below
                if (qrCodeInfoAlternateSelected) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // read qrCodeInfo.totalAmount
                double qrCodeInfoTotalAmount = (qrCodeInfo != null) ? qrCodeInfo.getTotalAmount() : 0.0;
                // A null qrCodeInfo formats 0.0. The result is written into totalAmountText.
                stringFormatQrcodeDialogTotalAmountHolderAmountText = java.lang.String.format(this.totalAmountText.getResources().getString(R.string.qrcode_dialog_total_amount_holder), qrCodeInfoTotalAmount);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read qrCodeInfo.alternateSelected
                ObservableBoolean alternateSelected = null;
                if (qrCodeInfo != null) {
                    alternateSelected = qrCodeInfo.getAlternateSelected();
                }
                // Slot 1 registers the same alternateSelected observable as slot 0; its value sets
                // amountVisible, and hintVisible is the opposite.
                updateRegistration(1, alternateSelected);
                if (alternateSelected != null) {
                    amountVisible = alternateSelected.get();
                }
                hintVisible = !amountVisible;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read qrCodeInfo.qrCodeShown
                ObservableBoolean qrCodeShown = null;
                if (qrCodeInfo != null) {
                    qrCodeShown = qrCodeInfo.getQrCodeShown();
                }
                updateRegistration(2, qrCodeShown);
                if (qrCodeShown != null) {
                    qrCodeInfoQrCodeShown = qrCodeShown.get();
                }
                // The title is visible exactly when the QR code image is not.
                titleVisible = !qrCodeInfoQrCodeShown;
            }
        }
        java.lang.String settingsDefaultQrCode = null;
        java.lang.String settingsAlternateQrCode = null;
        // Example: with alternateSelected true and only settings changed, dirtyFlags 0x8 passed
        // the 0x39 mask and gained 0x80, so only the alternate path getter is called; with it
        // false, 0x40 leads to the default path getter instead. A null settings gives a null path.
        if ((dirtyFlags & 0xc0L) != 0) {
            settingsDefaultQrCode = ((dirtyFlags & 0x40L) != 0 && settings != null) ? settings.getAlipayQrCodePath() : null;
            settingsAlternateQrCode = ((dirtyFlags & 0x80L) != 0 && settings != null) ? settings.getWechatQrCodePath() : null;
        }

        if ((dirtyFlags & 0x39L) != 0) {
            // The image is reloaded whenever the selection, the settings, the view model or a full
            // invalidate is dirty.
            java.lang.String qrcodeValue = qrCodeInfoAlternateSelected ? settingsAlternateQrCode : settingsDefaultQrCode;
            ImageBindingAdapter.loadImage(this.qrCodeImage, qrcodeValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setVisible(this.tvQrCodeAlipay, titleVisible);
            ViewBindingAdapter.setVisible(this.qrCodeImage, qrCodeInfoQrCodeShown);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapter.setShown(this.hintText, hintVisible);
            ViewBindingAdapter.setShown(this.tvQrCodeWechat, amountVisible);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.totalAmountText, stringFormatQrcodeDialogTotalAmountHolderAmountText);
        }
    }
}
