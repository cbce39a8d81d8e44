package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.app.data.db.bean.CityModeInfo;

/**
 * One city mode row with a single name label; cityMode holds the row's item.
 */
public abstract class CityModeItemBinding extends ViewDataBinding {
  public final TextView nameText;

  public CityModeInfo cityMode;

  public CityModeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }
}
