/*
 * Declares the search result row binding, with distance and name text views and a nullable
 * SearchResultVo variable field. It has no static factory, so instances come from a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.app.vo.SearchResultVo;

public abstract class SearchResultBinding extends ViewDataBinding {
    // bindings

    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvName;


    // variable values
    @Nullable
    public SearchResultVo searchResult;
    public SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDistance
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDistance = tvDistance;
        this.tvName = tvName;
    }
}
