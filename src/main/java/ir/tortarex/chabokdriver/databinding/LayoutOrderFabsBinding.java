/*
 * Binds the layout_order_fabs layout, a LinearLayout root carrying three CardViews
 * (lnrFollowLocation, lnrOperatorChat, lnrSimpleLocation) and the TextView operatorChatLabel.
 * inflate produces the view tree and hands it to bind, which looks up the four children in
 * declaration order. A binding exists only if all four are present; otherwise a
 * NullPointerException names the first absent id. Click handling and text are set up by whoever
 * holds the binding, through the public fields.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class LayoutOrderFabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lnr-prefixed fields are typed CardView, not LinearLayout, so the layout's views with these
   * ids must be CardViews for the assignments in bind to succeed.
   */
  @NonNull
  public final CardView lnrFollowLocation;

  @NonNull
  public final CardView lnrOperatorChat;

  @NonNull
  public final CardView lnrSimpleLocation;

  @NonNull
  public final TextView operatorChatLabel;

  private LayoutOrderFabsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView lnrFollowLocation, @NonNull CardView lnrOperatorChat,
      @NonNull CardView lnrSimpleLocation, @NonNull TextView operatorChatLabel) {
    this.rootView = rootView;
    this.lnrFollowLocation = lnrFollowLocation;
    this.lnrOperatorChat = lnrOperatorChat;
    this.lnrSimpleLocation = lnrSimpleLocation;
    this.operatorChatLabel = operatorChatLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderFabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderFabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the returned root the inflated
    // LinearLayout; the view is attached below only when asked.
    View root = inflater.inflate(R.layout.layout_order_fabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderFabsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lnrFollowLocation;
      CardView lnrFollowLocation = ViewBindings.findChildViewById(rootView, id);
      if (lnrFollowLocation == null) {
        break missingId;
      }

      id = R.id.lnrOperatorChat;
      CardView lnrOperatorChat = ViewBindings.findChildViewById(rootView, id);
      if (lnrOperatorChat == null) {
        break missingId;
      }

      id = R.id.lnrSimpleLocation;
      CardView lnrSimpleLocation = ViewBindings.findChildViewById(rootView, id);
      if (lnrSimpleLocation == null) {
        break missingId;
      }

      id = R.id.operatorChatLabel;
      TextView operatorChatLabel = ViewBindings.findChildViewById(rootView, id);
      if (operatorChatLabel == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast, while its four children were matched
      // by id.
      return new LayoutOrderFabsBinding((LinearLayout) rootView, lnrFollowLocation, lnrOperatorChat,
          lnrSimpleLocation, operatorChatLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
