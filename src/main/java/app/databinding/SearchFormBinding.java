/*
 * Wraps a search form layout without data binding: bind looks up five required child views by id
 * under the given root and returns a holder with final references to them. The lookups run in a
 * fixed order inside a labelled block, and the first missing view breaks out of it. The id
 * variable still holds that view's id, so the thrown exception names it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minonex.taximeter.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView btnArgDetail;

  public final ImageView btnClose;

  public final View btnText;

  public final TextView tvCity;

  public final EditText tvEndPoint;

  public SearchFormBinding(ConstraintLayout rootView, TextView btnArgDetail, ImageView btnClose,
      View btnText, TextView tvCity, EditText tvEndPoint) {
    this.rootView = rootView;
    this.btnArgDetail = btnArgDetail;
    this.btnClose = btnClose;
    this.btnText = btnText;
    this.tvCity = tvCity;
    this.tvEndPoint = tvEndPoint;
  }

    /**
     * @return The root view of this binding.
     */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

    /**
     * Binds the provided {@code view}.
     *
     * @param view view to bind.
     * @return The bound binding object.
     * @throws NullPointerException if a required child view is missing.
     */
  public static SearchFormBinding bind(View view) {
    // Tracks the id currently being looked up; after a break, it identifies the missing view.
    int id;
    missingId: {
        id = R.id.btn_arg_detail;
        TextView btnArgDetail = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnArgDetail == null) {
          break missingId;
        }

        id = R.id.btn_close;
        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnClose == null) {
          break missingId;
        }

        id = R.id.btn_text;
        View btnText = ViewBindings.findChildViewById(view, id);
        if (btnText == null) {
          break missingId;
        }

        id = R.id.tv_city;
        TextView tvCity = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvCity == null) {
          break missingId;
        }

        id = R.id.tv_end_point;
        EditText tvEndPoint = (EditText) ViewBindings.findChildViewById(view, id);
        if (tvEndPoint == null) {
          break missingId;
        }

        // The root is cast to ConstraintLayout, so binding a view of another type throws
        // ClassCastException even when all five children exist.
        return new SearchFormBinding((ConstraintLayout) view, btnArgDetail, btnClose, btnText,
                tvCity, tvEndPoint);
      }
    // For example, if btn_close is absent, id still equals R.id.btn_close here and the message
    // ends with that view's full resource name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
