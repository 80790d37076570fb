/*
 * Inflates or wraps the item_overload layout, a CardView holding two TextViews, and keeps typed
 * references to them. bind either returns a complete instance or throws, naming the missing id.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemOverloadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvOverloadDetails;

  @NonNull
  public final TextView tvOverloadPrice;

  private ItemOverloadBinding(@NonNull CardView rootView, @NonNull TextView tvOverloadDetails,
      @NonNull TextView tvOverloadPrice) {
    this.rootView = rootView;
    this.tvOverloadDetails = tvOverloadDetails;
    this.tvOverloadPrice = tvOverloadPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_overload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the current lookup. If tv_overload_details is absent, the message names it even
      // when tv_overload_price is also absent, because the first break wins.
      id = R.id.tv_overload_details;
      TextView tvOverloadDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOverloadDetails == null) {
        break missingId;
      }

      id = R.id.tv_overload_price;
      TextView tvOverloadPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOverloadPrice == null) {
        break missingId;
      }

      // A root that is not a CardView throws a ClassCastException at this cast.
      return new ItemOverloadBinding((CardView) rootView, tvOverloadDetails, tvOverloadPrice);
    }
    // Resolves the int id into its underscored resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
