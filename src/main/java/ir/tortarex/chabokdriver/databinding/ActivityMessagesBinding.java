/*
 * Gives code typed access to the views of the activity_messages layout. inflate builds the view
 * tree and hands its root to bind, which finds an image view, a text view and a ViewPager by ID
 * and stores them with the root in fields that never change. The constructor runs only after every
 * lookup has succeeded, so a returned binding never holds a null view; a missing view instead ends
 * bind with a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ir.tortarex.chabokdriver.R;

public final class ActivityMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final TextView tvDumbDetails;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance, and only after its checks pass.
   */
  private ActivityMessagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMessage,
      @NonNull TextView tvDumbDetails, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivMessage = ivMessage;
    this.tvDumbDetails = tvDumbDetails;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below because inflating with attach set to true would return the
    // parent rather than the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.tv_dumb_details;
      TextView tvDumbDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbDetails == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout or this cast fails.
      return new ActivityMessagesBinding((LinearLayout) rootView, ivMessage, tvDumbDetails,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
