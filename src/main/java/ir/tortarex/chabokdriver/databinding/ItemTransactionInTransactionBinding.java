/*
 * Holds the views of the item_transaction_in_transaction layout: a LinearLayout root and three
 * TextViews. Callers either inflate through one of the two inflate methods, both of which end in
 * bind, or call bind on a root they already have. bind looks up textView, tvDescription and
 * tvSummary in that order. The instance is built only if all three lookups succeed.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemTransactionInTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSummary;

  private ItemTransactionInTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView, @NonNull TextView tvDescription, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.textView = textView;
    this.tvDescription = tvDescription;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionInTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionInTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still resolves layout attributes against it. When attachToParent
    // is true, the root is added afterwards.
    View root = inflater.inflate(R.layout.item_transaction_in_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionInTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id here is textView, and the field of the same name holds the view found under it.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // All three children were found, and rootView must be a LinearLayout for this cast to
      // succeed.
      return new ItemTransactionInTransactionBinding((LinearLayout) rootView, textView,
          tvDescription, tvSummary);
    }
    // Only the first missing id is reported. For example, if textView exists but tvDescription
    // does not, tvSummary is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
