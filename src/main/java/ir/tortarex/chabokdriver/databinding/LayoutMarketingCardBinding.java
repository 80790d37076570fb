/*
 * Binds the layout_marketing_card layout: a CardView root containing a LinearLayout container, an
 * icon and a title. Either inflate overload inflates the layout and passes the root to bind. bind
 * checks for the three children in that order and throws a NullPointerException naming the first
 * missing id. Callers then set the icon and title through the public fields.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class LayoutMarketingCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Held apart from the root because the container sits inside the card and is looked up by its
   * own id.
   */
  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardTitle;

  private LayoutMarketingCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cardContainer, @NonNull ImageView cardIcon,
      @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardIcon = cardIcon;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_marketing_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketingCardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardContainer;
      // The search covers views beneath rootView; a root that is not a ViewGroup yields null here
      // and ends binding at this first id.
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no id; a root that is not a CardView
      // throws ClassCastException.
      return new LayoutMarketingCardBinding((CardView) rootView, cardContainer, cardIcon, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
