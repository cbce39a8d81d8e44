/*
 * Binds one meter record to five texts: mode name, begin address, end address, formatted begin
 * time and formatted total amount. The values are read through the record's meter info. A null at
 * either level leaves the strings null, the timestamp zero and the amount 0.0. setItem stores the
 * record in the inherited item field and sets bit 0x1, and invalidateAll sets 0x2. executeBindings
 * takes and clears both bits under the lock and rewrites all five texts when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minonex.taximeter.BR;
import com.minonex.taximeter.R;
import com.minonex.taximeter.app.data.db.bean.MeterRecordItem;
import com.minonex.taximeter.app.vo.MeterInfo;
import app.meter.util.TimeUtils;

public class MeterRecordBindingImpl extends RecordItemBinding {
  /**
   * Null because every view is found by its binding tag and none by id.
   */
  public static final SparseIntArray viewIdMap = null;
  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

  public MeterRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root plus the five texts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  public MeterRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow tag order, so each index must match the slot that mapBindings assigns to
    // that view.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvType.setTag(null);
    this.tvBeginLocation.setTag(null);
    this.tvRecordDate.setTag(null);
    this.tvEndLocation.setTag(null);
    this.tvCalculatePrice.setTag(null);
    this.setRootTag(root);
    // Sets 0x2, so the first pass binds even before any record is set.
    this.invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // The record is registered under BR.data but stored through setItem. Any other id returns
      // false.
      if (BR.data == variableId) {
        setItem((MeterRecordItem) variable);
      }
      else {
        variableSet = false;
          }
    return variableSet;
  }

  public void setItem(MeterRecordItem Item) {
    this.item = Item;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Notifies BR.data, the same id that setVariable accepts.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String formattedTotalAmount = null;
    java.lang.String itemNullableModeName = null;
    java.lang.String formattedBeginTime = null;
    // Read once into a local, so the whole pass works on a single record reference.
    MeterRecordItem item = this.item;
    MeterInfo itemNullableMeterInfo = null;
    java.lang.String itemNullableEndAddress = null;
    Long itemNullableBeginTimestamp = null;
    double itemNullableTotalAmount = 0.0;
    java.lang.String itemNullableBeginAddress = null;
    long timestampTransform = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // Two null checks apply: a null record, or a record whose meter info is null, leaves
            // every value below at its default.
            if (item != null) {
                // read item.meterInfo
                itemNullableMeterInfo = item.getMeterInfo();
            }


            if (itemNullableMeterInfo != null) {
                // read itemNullableMeterInfo.modeName
                itemNullableModeName = itemNullableMeterInfo.getModeName();
                // read itemNullableMeterInfo.endAddress
                itemNullableEndAddress = itemNullableMeterInfo.getEndAddress();
                // read itemNullableMeterInfo.beginTimestamp
                itemNullableBeginTimestamp = itemNullableMeterInfo.getBeginTimestamp();
                // read itemNullableMeterInfo.totalAmount
                itemNullableTotalAmount = itemNullableMeterInfo.getTotalAmount();
                // read itemNullableMeterInfo.beginAddress
                itemNullableBeginAddress = itemNullableMeterInfo.getBeginAddress();
            }


            // safeUnbox turns a null timestamp into 0, so formatDateTime always receives a number.
            // A timestamp of 5000 passes through as 5000.
            timestampTransform = ViewDataBinding.safeUnbox(itemNullableBeginTimestamp);
            // Missing data is formatted as 0.0 through total_amount_holder. The resources of
            // tvCalculatePrice are used only to reach the string table.
            formattedTotalAmount = String.format(tvCalculatePrice.getResources().getString(R.string.total_amount_holder), itemNullableTotalAmount);
            // Computed on every pass with a 0x3 bit set, including when the record is missing, in
            // which case it formats 0.
            formattedBeginTime = TimeUtils.formatDateTime(timestampTransform);
        }
        // All five texts are written together. A new record with a null meter info therefore
        // clears the old values rather than leaving them in place.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvType, itemNullableModeName);
            TextViewBindingAdapter.setText(this.tvBeginLocation, itemNullableBeginAddress);
            TextViewBindingAdapter.setText(this.tvRecordDate, formattedBeginTime);
            TextViewBindingAdapter.setText(this.tvEndLocation, itemNullableEndAddress);
            TextViewBindingAdapter.setText(this.tvCalculatePrice, formattedTotalAmount);
        }
  }

}
