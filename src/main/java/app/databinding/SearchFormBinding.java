package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minonex.taximeter.R;

/**
 * View binding for the search form. It holds direct references to the root and five required child
 * views.
 */
public final class SearchFormBinding implements z0.a_2 {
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
    int id;
    // Each id is assigned before its lookup. When a view is missing, the break leaves id naming
    // that view for the exception.
    missingId: {
        id = R.id.btn_arg_detail;
        TextView btnArgDetail = (TextView) z0.b_2.a(view, id);
        if (btnArgDetail == null) {
          break missingId;
        }

        id = R.id.btn_close;
        ImageView btnClose = (ImageView) z0.b_2.a(view, id);
        if (btnClose == null) {
          break missingId;
        }

        id = R.id.btn_text;
        // Kept as a plain View, so any view type under btn_text is accepted.
        View btnText = z0.b_2.a(view, id);
        if (btnText == null) {
          break missingId;
        }

        id = R.id.tv_city;
        TextView tvCity = (TextView) z0.b_2.a(view, id);
        if (tvCity == null) {
          break missingId;
        }

        id = R.id.tv_end_point;
        EditText tvEndPoint = (EditText) z0.b_2.a(view, id);
        if (tvEndPoint == null) {
          break missingId;
        }

        // The view passed in must itself be the root ConstraintLayout, or this cast throws.
        return new SearchFormBinding((ConstraintLayout) view, btnArgDetail, btnClose, btnText,
                tvCity, tvEndPoint);
      }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
