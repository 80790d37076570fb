/*
 * Holds typed references to four child views of the activity_shere_free_code_depracated layout and
 * to its LinearLayout root. Both inflate overloads build the tree from that layout and pass it to
 * bind, which can also be called on an existing tree. bind finds each child by id in a fixed order
 * and throws on the first one that is missing, so every returned binding has all of its fields
 * set.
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

import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton;

import ir.tortarex.chabokdriver.R;

public final class ActivityShereFreeCodeDepracatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AllAngleExpandableButton btnExpandable;

  @NonNull
  public final TextView lblcode;

  @NonNull
  public final TextView tvMessageFree;

  @NonNull
  public final TextView tvRefCode;

  private ActivityShereFreeCodeDepracatedBinding(@NonNull LinearLayout rootView,
      @NonNull AllAngleExpandableButton btnExpandable, @NonNull TextView lblcode,
      @NonNull TextView tvMessageFree, @NonNull TextView tvRefCode) {
    this.rootView = rootView;
    this.btnExpandable = btnExpandable;
    this.lblcode = lblcode;
    this.tvMessageFree = tvMessageFree;
    this.tvRefCode = tvRefCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShereFreeCodeDepracatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShereFreeCodeDepracatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the addView
    // below does any attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shere_free_code_depracated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShereFreeCodeDepracatedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If lblcode is present but tv_message_free is not, the block exits with id still holding
    // R.id.tv_message_free, and the message ends with that resource name in
    // package:id/tv_message_free form.
    missingId: {
      id = R.id.btn_expandable;
      AllAngleExpandableButton btnExpandable = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandable == null) {
        break missingId;
      }

      id = R.id.lblcode;
      TextView lblcode = ViewBindings.findChildViewById(rootView, id);
      if (lblcode == null) {
        break missingId;
      }

      id = R.id.tv_message_free;
      TextView tvMessageFree = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageFree == null) {
        break missingId;
      }

      id = R.id.tvRefCode;
      TextView tvRefCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRefCode == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayout, so pass the
      // layout's root and not one of its children.
      return new ActivityShereFreeCodeDepracatedBinding((LinearLayout) rootView, btnExpandable,
          lblcode, tvMessageFree, tvRefCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
