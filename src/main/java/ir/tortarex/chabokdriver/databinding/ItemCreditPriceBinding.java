/*
 * Binds the item_credit_price layout: a LinearLayout root that holds a CardView and a
 * MoneyTextView from the app's helpers package. Callers inflate through either overload or bind an
 * existing root. bind finds both children by id and throws, naming the first one that is missing.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;
import ir.tortarex.chabokdriver.helpers.View.MoneyTextView;

public final class ItemCreditPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView crdPrice;

  /**
   * This field is declared with the app's MoneyTextView type, so the view with id tvPrice in the
   * layout must be of that class.
   */
  @NonNull
  public final MoneyTextView tvPrice;

  private ItemCreditPriceBinding(@NonNull LinearLayout rootView, @NonNull CardView crdPrice,
      @NonNull MoneyTextView tvPrice) {
    this.rootView = rootView;
    this.crdPrice = crdPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_credit_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditPriceBinding bind(@NonNull View rootView) {
    int id;
    // crdPrice is checked before tvPrice, so if both are missing the message names crdPrice.
    missingId: {
      id = R.id.crdPrice;
      CardView crdPrice = ViewBindings.findChildViewById(rootView, id);
      if (crdPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      MoneyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new ItemCreditPriceBinding((LinearLayout) rootView, crdPrice, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
