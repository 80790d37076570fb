/*
 * Binds the dialog_pause layout to typed fields. inflate builds the tree and passes its root to
 * bind, which finds five child views by id in a fixed order and hands them to the private
 * constructor. A missing view stops the lookup and raises a NullPointerException naming that id,
 * so a returned binding has all fields set.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class DialogPauseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackPause;

  /**
   * This field is typed as a plain View, so only generic View methods are available. The same
   * R.id.divider3 is also bound in DialogPointsDescriptionsBinding.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final RecyclerView rvOrderPoints;

  @NonNull
  public final TextView tvDetailsPause;

  @NonNull
  public final TextView tvTitlePause;

  private DialogPauseBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackPause,
      @NonNull View divider3, @NonNull RecyclerView rvOrderPoints,
      @NonNull TextView tvDetailsPause, @NonNull TextView tvTitlePause) {
    this.rootView = rootView;
    this.btnBackPause = btnBackPause;
    this.divider3 = divider3;
    this.rvOrderPoints = rvOrderPoints;
    this.tvDetailsPause = tvDetailsPause;
    this.tvTitlePause = tvTitlePause;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, is returned. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPauseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If btnBackPause is found but divider3 is missing, id holds R.id.divider3 and the message
      // ends with ir.tortarex.chabokdriver:id/divider3. The later lookups are skipped.
      id = R.id.btnBackPause;
      Button btnBackPause = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPause == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.rvOrderPoints;
      RecyclerView rvOrderPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderPoints == null) {
        break missingId;
      }

      // The id is tv_details_pause while the field is tvDetailsPause, so a search for one name
      // will not find the other.
      id = R.id.tv_details_pause;
      TextView tvDetailsPause = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsPause == null) {
        break missingId;
      }

      id = R.id.tv_title_pause;
      TextView tvTitlePause = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePause == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new DialogPauseBinding((LinearLayout) rootView, btnBackPause, divider3, rvOrderPoints,
          tvDetailsPause, tvTitlePause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
