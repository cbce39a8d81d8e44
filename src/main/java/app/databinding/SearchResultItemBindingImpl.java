/*
 * Binds a search result list item, whose name and distance texts come from a SearchResultVo.
 * setSearchResult(), called directly or through setVariable() with BR.data, stores the value and
 * requests a rebind. The constructor's invalidateAll() requests one with bit 2. executeBindings()
 * clears the flags under the lock and, when either bit was set, writes both texts, passing null
 * when there is no result.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.minonex.taximeter.app.vo.SearchResultVo;

import com.minonex.taximeter.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchResultItemBindingImpl extends SearchResultBinding {

    //数据
    public final ConstraintLayout rootLayout;
    /**
     * All ones until the constructor's invalidateAll() sets it to 2.
     */
    public long mDirtyFlags = -1;

    public SearchResultItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, and slots 1 and 2 are the tagged text views. No view is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public SearchResultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the distance text first, so slot 2 comes before slot 1.
        super(bindingComponent, root, 0 , (TextView) bindings[2] , (TextView) bindings[1] );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDistance.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks a full invalidate and bit 1 is set by setSearchResult.
                // executeBindings() rebinds when either is set, using mask 0x3.
                mDirtyFlags = 2;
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
        // A value of another type under this id throws ClassCastException. Any other id returns
        // false.
        if (BR.data == variableId) {
            setSearchResult((SearchResultVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the result, marks bit 1 dirty, then notifies. Null is accepted and blanks both texts
     * on the next executeBindings().
     */
    public void setSearchResult(SearchResultVo SearchResult) {
        this.searchResult = SearchResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because every mapped view carries a binding tag, so no id lookup table is needed.
        sViewsWithIds = null;
    }

    //结合数据和视图
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String searchResultDistance = null;
        SearchResultVo searchResult = this.searchResult;
        String searchResultNameStr = null;
        // Example: after setSearchResult(r) the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // texts are read from r and written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (searchResult != null) {
                // read SearchResult.nameStr
                searchResultNameStr = searchResult.getNameStr();
                // read SearchResult.distance
                searchResultDistance = searchResult.getDistance();
            }
            // Both texts are written together even when only one changed, since a single bit
            // covers the whole result.
            TextViewBindingAdapter.setText(this.tvDistance, searchResultDistance);
            TextViewBindingAdapter.setText(this.tvName, searchResultNameStr);
        }
    }

}
