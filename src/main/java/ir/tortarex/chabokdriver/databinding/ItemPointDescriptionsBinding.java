/*
 * Wraps the item_point_descriptions layout, whose root is a LinearLayout, and holds its View and
 * three TextViews in final fields. Both inflate methods finish by calling bind, and bind is also
 * the entry point for a root view that already exists. bind finds each child by id and only then
 * calls the private constructor, so every instance holds all four views. If any child is absent,
 * no instance is built and an exception names that child.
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

public final class ItemPointDescriptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView tvPointDescription;

  @NonNull
  public final TextView tvPointName;

  @NonNull
  public final TextView tvPointNoDescription;

  private ItemPointDescriptionsBinding(@NonNull LinearLayout rootView, @NonNull View divider3,
      @NonNull TextView tvPointDescription, @NonNull TextView tvPointName,
      @NonNull TextView tvPointNoDescription) {
    this.rootView = rootView;
    this.divider3 = divider3;
    this.tvPointDescription = tvPointDescription;
    this.tvPointName = tvPointName;
    this.tvPointNoDescription = tvPointNoDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointDescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, so use the three-argument
    // form for rows placed in a list or other ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointDescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes be resolved for that container, and
    // passing false puts off attaching it. With attachToParent true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.item_point_descriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointDescriptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.tvPointDescription;
      TextView tvPointDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDescription == null) {
        break missingId;
      }

      id = R.id.tvPointName;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      id = R.id.tvPointNoDescription;
      TextView tvPointNoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNoDescription == null) {
        break missingId;
      }

      return new ItemPointDescriptionsBinding((LinearLayout) rootView, divider3,
          tvPointDescription, tvPointName, tvPointNoDescription);
    }
    // For example, if tvPointName is absent, the message ends with a name of the form
    // package:id/tvPointName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
