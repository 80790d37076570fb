/*
 * Binds the activity_login_v3 layout, a LinearLayout root holding one FrameLayout, ftHolder.
 * inflate builds the layout and passes its root to bind, and bind either returns both references
 * or throws a NullPointerException naming ftHolder's id.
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

public final class ActivityLoginV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ftHolder;

  private ActivityLoginV3Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout ftHolder) {
    this.rootView = rootView;
    this.ftHolder = ftHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not the parent, comes back; it is added
    // to the parent afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_login_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginV3Binding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ftHolder;
      // This is the only lookup, so it is the only id this method can report as missing.
      FrameLayout ftHolder = ViewBindings.findChildViewById(rootView, id);
      if (ftHolder == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another type throws a ClassCastException.
      return new ActivityLoginV3Binding((LinearLayout) rootView, ftHolder);
    }
    // Reached only when ftHolder was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
