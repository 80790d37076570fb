/*
 * Ties one driver row's views to typed fields: the driving icon, background view, income and name
 * labels and the round profile image. inflate loads racing_driver_item and calls bind, which
 * checks the five ids in order and throws on the first one absent.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ir.tortarex.chabokdriver.R;

/**
 * Binding for racing_driver_item, one driver placed in a lane of the racing screen.
 */
public final class RacingDriverItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView driveIcon;

  /**
   * Typed as plain View, so any view class under driverBg is accepted.
   */
  @NonNull
  public final View driverBg;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ShapeableImageView profileView;

  private RacingDriverItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView driveIcon,
      @NonNull View driverBg, @NonNull TextView incomeLabel, @NonNull TextView nameLabel,
      @NonNull ShapeableImageView profileView) {
    this.rootView = rootView;
    this.driveIcon = driveIcon;
    this.driverBg = driverBg;
    this.incomeLabel = incomeLabel;
    this.nameLabel = nameLabel;
    this.profileView = profileView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RacingDriverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RacingDriverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation and only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.racing_driver_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RacingDriverItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is set before each search so a break leaves it naming the missing view. Example: if
    // nameLabel is absent, the first three lookups pass and the error names nameLabel.
    missingId: {
      id = R.id.driveIcon;
      ImageView driveIcon = ViewBindings.findChildViewById(rootView, id);
      if (driveIcon == null) {
        break missingId;
      }

      id = R.id.driverBg;
      View driverBg = ViewBindings.findChildViewById(rootView, id);
      if (driverBg == null) {
        break missingId;
      }

      id = R.id.incomeLabel;
      TextView incomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.profileView;
      // Assigned as ShapeableImageView, so the layout must use that class under profileView or the
      // assignment throws ClassCastException.
      ShapeableImageView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      // Reached with all five views found; the root is cast to LinearLayout.
      return new RacingDriverItemBinding((LinearLayout) rootView, driveIcon, driverBg, incomeLabel,
          nameLabel, profileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
