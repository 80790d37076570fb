/*
 * Binds the activity_marketing layout: a LinearLayout root with one FrameLayout,
 * MarketingContainer. inflate creates the tree and passes its root to bind, which returns both
 * references or throws a NullPointerException naming MarketingContainer's id when it is absent.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ActivityMarketingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout MarketingContainer;

  private ActivityMarketingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout MarketingContainer) {
    this.rootView = rootView;
    this.MarketingContainer = MarketingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the LinearLayout root; when attachToParent is true,
    // the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.activity_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.MarketingContainer;
      // The single lookup; its id is the only one that can appear in the error below.
      FrameLayout MarketingContainer = ViewBindings.findChildViewById(rootView, id);
      if (MarketingContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new ActivityMarketingBinding((LinearLayout) rootView, MarketingContainer);
    }
    // Reached only when the MarketingContainer lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
