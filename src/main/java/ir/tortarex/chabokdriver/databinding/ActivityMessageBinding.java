/*
 * Binds the activity_message layout: a LinearLayout root with an image, an empty-state container,
 * a RecyclerView, a SwipeRefreshLayout, a status text view and an included toolbar wrapped in a
 * Toolbar2Binding. inflate builds the tree and passes its root to bind. bind resolves each id in
 * order, wraps the toolbar include in a nested binding, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout lnrNoMessage;

  @NonNull
  public final RecyclerView recyclerViewMsg;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final Toolbar2Binding toolbar;

  @NonNull
  public final TextView tvStatus;

  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout lnrNoMessage, @NonNull RecyclerView recyclerViewMsg,
      @NonNull SwipeRefreshLayout refresher, @NonNull Toolbar2Binding toolbar,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.lnrNoMessage = lnrNoMessage;
    this.recyclerViewMsg = recyclerViewMsg;
    this.refresher = refresher;
    this.toolbar = toolbar;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the LinearLayout root comes back for bind, then added to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checked first, so if iv_image and any later view are both missing, the error names
      // iv_image.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The id lnr_no_message is stored as lnrNoMessage.
      id = R.id.lnr_no_message;
      LinearLayout lnrNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (lnrNoMessage == null) {
        break missingId;
      }

      id = R.id.recycler_view_msg;
      RecyclerView recyclerViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMsg == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar include is first found as a plain View; its typed binding is built on the next
      // step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Toolbar2Binding.bind runs before tv_status is checked, so any exception from the toolbar's
      // own lookups comes first and this method's checks stop there.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      id = R.id.tv_status;
      // Checked last; it is reported only when every earlier view, including the toolbar include,
      // was found.
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The field toolbar holds the Toolbar2Binding, not the raw include view, so views inside the
      // toolbar are reached through that binding.
      return new ActivityMessageBinding((LinearLayout) rootView, ivImage, lnrNoMessage,
          recyclerViewMsg, refresher, binding_toolbar, tvStatus);
    }
    // id names the lookup in this method that failed, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
