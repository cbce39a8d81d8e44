package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.app.vo.SearchResultVo;

/**
 * Base binding for a search result item. It has two texts and one nullable variable.
 */
public abstract class SearchResultBinding extends ViewDataBinding {
    // bindings

    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    /** The name (slot 1) and distance (slot 2) texts as the subclass names them. */
    public TextView tvName, tvDistance;


    // variable values
    @Nullable
    public SearchResultVo searchResult;
    /**
     * This class has no inflate or bind method, so instances come only from a subclass.
     */
    public SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView primaryText
        , TextView secondaryText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
