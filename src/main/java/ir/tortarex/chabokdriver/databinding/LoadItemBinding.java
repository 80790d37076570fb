/*
 * Wraps the load item layout, a `LinearLayout` root containing a title `TextView` and three
 * `Button`s, in a typed binding. `inflate` creates the tree from `R.layout.load_item` and passes
 * it to `bind`. `bind` finds each child by ID in a fixed order and throws, naming the first one
 * that is absent. Otherwise it calls the private constructor, so a returned binding has all four
 * views set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class LoadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button largeItem;

  @NonNull
  public final TextView loadItemTitle;

  @NonNull
  public final Button mediumItem;

  @NonNull
  public final Button smallItem;

  /**
   * Only `bind` calls this, after every lookup has returned non-null.
   */
  private LoadItemBinding(@NonNull LinearLayout rootView, @NonNull Button largeItem,
      @NonNull TextView loadItemTitle, @NonNull Button mediumItem, @NonNull Button smallItem) {
    this.rootView = rootView;
    this.largeItem = largeItem;
    this.loadItemTitle = loadItemTitle;
    this.mediumItem = mediumItem;
    this.smallItem = smallItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent`, when given, only shapes the layout params. Attaching happens below and then needs
    // a non-null `parent`.
    View root = inflater.inflate(R.layout.load_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks here with `id` naming the failed view. The order `largeItem`,
    // `loadItemTitle`, `mediumItem`, `smallItem` decides which ID is reported when several are
    // missing.
    missingId: {
      id = R.id.largeItem;
      Button largeItem = ViewBindings.findChildViewById(rootView, id);
      if (largeItem == null) {
        break missingId;
      }

      id = R.id.loadItemTitle;
      TextView loadItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadItemTitle == null) {
        break missingId;
      }

      id = R.id.mediumItem;
      Button mediumItem = ViewBindings.findChildViewById(rootView, id);
      if (mediumItem == null) {
        break missingId;
      }

      id = R.id.smallItem;
      Button smallItem = ViewBindings.findChildViewById(rootView, id);
      if (smallItem == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a `LinearLayout`; otherwise it throws
      // `ClassCastException`, not the missing-view exception.
      return new LoadItemBinding((LinearLayout) rootView, largeItem, loadItemTitle, mediumItem,
          smallItem);
    }
    // Reached only by a break from the block above; `id` still holds the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
