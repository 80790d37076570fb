/*
 * Gives typed access to the two buttons of the activity_no_internet layout, btnEnableMobileData
 * and btnEnableWiFi. inflate builds the tree from that layout and passes its root to bind, which
 * finds both buttons by ID, mobile data first, and stores them with the root. If either button is
 * absent, bind throws a NullPointerException naming it, so no binding exists with a null button.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ActivityNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnableMobileData;

  @NonNull
  public final Button btnEnableWiFi;

  private ActivityNoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEnableMobileData, @NonNull Button btnEnableWiFi) {
    this.rootView = rootView;
    this.btnEnableMobileData = btnEnableMobileData;
    this.btnEnableWiFi = btnEnableWiFi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, not the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoInternetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btnEnableMobileData;
      Button btnEnableMobileData = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableMobileData == null) {
        break missingId;
      }

      id = R.id.btnEnableWiFi;
      Button btnEnableWiFi = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableWiFi == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view; the cast requires a LinearLayout root.
      return new ActivityNoInternetBinding((LinearLayout) rootView, btnEnableMobileData,
          btnEnableWiFi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
