/*
 * Holds typed references to the views of the activity_dialog layout: the RelativeLayout root, one
 * button and two text views. Callers get an instance from inflate, which builds the layout and
 * passes its root to bind, or from bind on a view tree that already exists. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find, so a returned binding has all three fields set.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ActivityDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogActivity;

  @NonNull
  public final TextView tvMessageDialogActivity;

  @NonNull
  public final TextView tvTitleDialogActivity;

  private ActivityDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogActivity, @NonNull TextView tvMessageDialogActivity,
      @NonNull TextView tvTitleDialogActivity) {
    this.rootView = rootView;
    this.btnDialogActivity = btnDialogActivity;
    this.tvMessageDialogActivity = tvMessageDialogActivity;
    this.tvTitleDialogActivity = tvTitleDialogActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the call returns the
    // layout's own root and not the parent; the parent only supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnDialogActivity;
      Button btnDialogActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogActivity == null) {
        break missingId;
      }

      id = R.id.tvMessageDialogActivity;
      TextView tvMessageDialogActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDialogActivity == null) {
        break missingId;
      }

      id = R.id.tvTitleDialogActivity;
      TextView tvTitleDialogActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialogActivity == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityDialogBinding((RelativeLayout) rootView, btnDialogActivity,
          tvMessageDialogActivity, tvTitleDialogActivity);
    }
    // Reached only through a break, so id still holds the last id assigned, which is the one whose
    // lookup returned null; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
