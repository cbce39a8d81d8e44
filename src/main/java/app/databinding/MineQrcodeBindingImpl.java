/*
 * Binds the QR code layout to a QrCodeImages value. The image view shows one of the value's two
 * image links, and the top and bottom texts switch with the same boolean. Changes arrive two ways:
 * through setQrCodeInfo() for a new value, and through onFieldChange() when the value's
 * ObservableBoolean changes. Each path only sets a dirty bit and asks for a rebind.
 * executeBindings() uses those bits to decide which of its two sections run, the image section
 * under mask 0xD and the text section under mask 0xE. It re-registers the observable in slot 0 or
 * slot 1 each time the matching section runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.minonex.taximeter.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.minonex.taximeter.BR;
import app.binding.ImageBindingAdapter;
import qrcode.QrCodeImages;
import app.binding.ViewBindingAdapter;

public class MineQrcodeBindingImpl extends MineQrcodeBinding {

    //数据
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public MineQrcodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public MineQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are watched. Both are ObservableBoolean, and their changes arrive
        // through onFieldChange().
        super(bindingComponent, root, 2 , (ImageView) bindings[3] , (ImageView) bindings[5] , (CommonTitleBar) bindings[4] , (TextView) bindings[2] , (TextView) bindings[1] );
        // Only the bound views lose their tag. The title bar and placeholder image are id-only
        // views from sViewsWithIds.
        this.ivQrCode.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTop.setTag(null);
        this.tvBottom.setTag(null);
        setRootTag(root);
        // Runs the first pass with every section dirty, which also registers the observable in
        // both slots for the first time.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 is observable field 0, 0x2 observable field 1, 0x4 setQrCodeInfo,
                // and 0x8 a full invalidate. Setting 8 makes every section of executeBindings()
                // run.
                mDirtyFlags = 8;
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
        // A value that is not a QrCodeImages throws ClassCastException under this id. Any other id
        // changes nothing and returns false.
        if (BR.qrCodeInfo == variableId) {
            setQrCodeInfo((QrCodeImages) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQrCodeInfo(QrCodeImages QrCodeInfo) {
        this.qrCodeInfo = QrCodeInfo;
        synchronized(this) {
            // Bit 4 reruns both sections, because 0x4 & 0xD and 0x4 & 0xE are both nonzero. A new
            // value may hold a different observable and different links.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.qrCodeInfo);
        super.requestRebind();
    }

    public final boolean onChangeObservableFlag0(ObservableBoolean showAlternateField, int fieldId) {
        // Only a whole-object notification marks the slot dirty, and ObservableBoolean.set() sends
        // exactly that. Returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like flag 0, but for slot 1, which feeds only the text section.
     */
    public final boolean onChangeObservableFlag1(ObservableBoolean showAlternateField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateRegistration() in executeBindings(). Unknown
        // slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeObservableFlag0((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeObservableFlag1((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.iv_qr_code_holder, 5);
    }

    //结合数据和视图
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QrCodeImages qrCodeInfo = this.qrCodeInfo;
        String qrCodeImage = null;
        boolean topHidden;
        boolean showAlternate;
        boolean bottomShown;
        // Mask 0xF covers the four real bits. The local 0x10 and 0x20 bits are not set yet.
        if ((dirtyFlags & 0xFL) != 0) {
            long imageDirty = dirtyFlags & 0xDL;
            if (imageDirty != 0) {
                // A null qrCodeInfo or a null observable reads as false below, which selects the
                // default image.
                ObservableBoolean showAlternateField = qrCodeInfo != null ? qrCodeInfo.getShowAlternate() : null;
                updateRegistration(0, showAlternateField);
                showAlternate = showAlternateField != null ? showAlternateField.get() : false;
                // bits 0x20 / 0x10 select which image link is read below
                if (showAlternate) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            } else {
                showAlternate = false;
            }
            // Mask 0xE leaves out bit 1, so a change seen only through slot 0 does not touch the
            // texts.
            if ((dirtyFlags & 0xEL) != 0) {
                ObservableBoolean showAlternateField = qrCodeInfo != null ? qrCodeInfo.getShowAlternate() : null;
                updateRegistration(1, showAlternateField);
                bottomShown = showAlternateField != null ? showAlternateField.get() : false;
                // For example, showAlternate true gives bottomShown true and topHidden false, and
                // false gives the opposite.
                topHidden = !bottomShown;
            } else {
                bottomShown = false;
                topHidden = false;
            }
        } else {
            bottomShown = false;
            showAlternate = false;
            topHidden = false;
        }
        // Each link is read only when its selector bit was set above, so the other link stays
        // null. When neither bit is set, both stay null.
        String alternateImage = (dirtyFlags & 0x20L) != 0 && qrCodeInfo != null ? qrCodeInfo.getAlternateImage() : null;
        String defaultImage = (dirtyFlags & 0x10L) != 0 && qrCodeInfo != null ? qrCodeInfo.getDefaultImage() : null;
        long imageDirty = dirtyFlags & 0xDL;
        if (imageDirty != 0) {
            // Example: after invalidateAll() the flags are 0x8. Since 0x8 & 0xD is nonzero and
            // showAlternate is false, 0x10 is added and the default image is chosen.
            qrCodeImage = showAlternate ? alternateImage : defaultImage;
        }
        if (imageDirty != 0) {
            // When qrCodeInfo is null, the adapter receives a null link.
            ImageBindingAdapter.loadImage(this.ivQrCode, qrCodeImage);
        }
        if ((dirtyFlags & 0xEL) != 0) {
            // Example: flags of 0x2 alone skip the image, because 0x2 & 0xD is zero, but still
            // update both texts, because 0x2 & 0xE is nonzero.
            ViewBindingAdapter.setVisible(this.tvTop, topHidden);
            ViewBindingAdapter.setVisible(this.tvBottom, bottomShown);
        }
    }

}
