/*
 * Drives the progress bar of a web page layout from an Integer position variable. The title bar,
 * divider and web view are only looked up by id. setPosition stores the value in the inherited
 * position field and sets bit 0x1, and invalidateAll sets 0x2. executeBindings clears both bits
 * under the lock and passes the unboxed value to the progress bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minonex.taximeter.BR;
import com.minonex.taximeter.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class WebProgressBindingImpl extends WebViewBinding {

  /**
   * Ids for the three views with no expression. The progress bar is slot 1 and is found by its
   * binding tag.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

  static {
    viewIdMap.put(R.id.title_bar, 2);
    viewIdMap.put(R.id.divider, 3);
    viewIdMap.put(R.id.web_view, 4);
  }

  public WebProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root, the progress bar, the title bar, the divider and the web view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  public WebProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (ContentLoadingProgressBar) bindings[1]
        , (CommonTitleBar) bindings[2]
        , (WebView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only the progress bar has a bound expression, so its tag is the only one cleared besides the
    // root's.
    this.progressBar.setTag(null);
    this.setRootTag(root);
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
      if (BR.position == variableId) {
        // Casts to Integer, so a value of any other type throws ClassCastException here.
        setPosition((Integer) variable);
      }
      else {
        variableSet = false;
          }
    return variableSet;
  }

  @Override
  public void setPosition(Integer Position) {
    this.position = Position;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    int progressBarProgress = 0;
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Integer Position = this.position;
        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox maps a null position to 0, so before any setPosition the bar is set to
                // 0. A position of 45 sets the bar to 45.
                progressBarProgress = ViewDataBinding.safeUnbox(Position);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setProgress(progressBarProgress);
        }
  }

}
