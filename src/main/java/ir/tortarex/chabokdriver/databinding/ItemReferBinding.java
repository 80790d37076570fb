/*
 * Wraps the item_refer layout: a CardView root with fifteen child views, including one
 * AppCompatSeekBar, three LinearLayouts and eleven TextViews. The inflate methods create the view
 * tree and then pass its root to bind. bind also accepts a tree inflated elsewhere. bind looks up
 * the fifteen children one by one in a fixed order. It calls the private constructor only when
 * every lookup succeeds, so no partly filled instance can exist. The layout mixes camelCase and
 * snake_case ids. Each field takes the camelCase form of its id, so tv_date_dumb_market becomes
 * tvDateDumbMarket while tvFinalGoalCount keeps its name. Callers reach the views through the
 * public final fields and the CardView through getRoot.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemReferBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView driverNumber;

  /**
   * The only AppCompatSeekBar among the fields. Its progress and max values are set by callers,
   * not here.
   */
  @NonNull
  public final AppCompatSeekBar finalGoalProgress;

  @NonNull
  public final LinearLayout lnrDiverGoal;

  @NonNull
  public final LinearLayout lnrDriverCount;

  @NonNull
  public final LinearLayout lnrDumb;

  @NonNull
  public final TextView tvDateDumbMarket;

  @NonNull
  public final TextView tvDateMarket;

  @NonNull
  public final TextView tvDriverCount;

  @NonNull
  public final TextView tvDriverCountDumb;

  @NonNull
  public final TextView tvDriverNameMarket;

  @NonNull
  public final TextView tvDriverStatusMarket;

  @NonNull
  public final TextView tvFinalGoalCount;

  @NonNull
  public final TextView tvFinalGoalMessage;

  @NonNull
  public final TextView tvFirstGoalMessage;

  @NonNull
  public final TextView tvMessageRefer;

  /**
   * The constructor takes sixteen arguments in a fixed order, and bind must pass them in the same
   * order. Eleven of them are TextViews, so swapping two of those still compiles but puts each
   * view in the wrong field.
   */
  private ItemReferBinding(@NonNull CardView rootView, @NonNull TextView driverNumber,
      @NonNull AppCompatSeekBar finalGoalProgress, @NonNull LinearLayout lnrDiverGoal,
      @NonNull LinearLayout lnrDriverCount, @NonNull LinearLayout lnrDumb,
      @NonNull TextView tvDateDumbMarket, @NonNull TextView tvDateMarket,
      @NonNull TextView tvDriverCount, @NonNull TextView tvDriverCountDumb,
      @NonNull TextView tvDriverNameMarket, @NonNull TextView tvDriverStatusMarket,
      @NonNull TextView tvFinalGoalCount, @NonNull TextView tvFinalGoalMessage,
      @NonNull TextView tvFirstGoalMessage, @NonNull TextView tvMessageRefer) {
    this.rootView = rootView;
    this.driverNumber = driverNumber;
    this.finalGoalProgress = finalGoalProgress;
    this.lnrDiverGoal = lnrDiverGoal;
    this.lnrDriverCount = lnrDriverCount;
    this.lnrDumb = lnrDumb;
    this.tvDateDumbMarket = tvDateDumbMarket;
    this.tvDateMarket = tvDateMarket;
    this.tvDriverCount = tvDriverCount;
    this.tvDriverCountDumb = tvDriverCountDumb;
    this.tvDriverNameMarket = tvDriverNameMarket;
    this.tvDriverStatusMarket = tvDriverStatusMarket;
    this.tvFinalGoalCount = tvFinalGoalCount;
    this.tvFinalGoalMessage = tvFinalGoalMessage;
    this.tvFirstGoalMessage = tvFirstGoalMessage;
    this.tvMessageRefer = tvMessageRefer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no parent layout params. It is meant for callers that add
    // the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is inflated against parent but never attached by the inflater. attachToParent
    // alone decides the addView below, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first and then breaks out on null. On failure, id names the first
    // missing child in this sequence.
    missingId: {
      id = R.id.driverNumber;
      TextView driverNumber = ViewBindings.findChildViewById(rootView, id);
      if (driverNumber == null) {
        break missingId;
      }

      id = R.id.finalGoalProgress;
      // findChildViewById returns whatever type the assignment asks for, so a view under
      // finalGoalProgress that is not an AppCompatSeekBar throws a ClassCastException here instead
      // of the missing-view exception.
      AppCompatSeekBar finalGoalProgress = ViewBindings.findChildViewById(rootView, id);
      if (finalGoalProgress == null) {
        break missingId;
      }

      id = R.id.lnrDiverGoal;
      LinearLayout lnrDiverGoal = ViewBindings.findChildViewById(rootView, id);
      if (lnrDiverGoal == null) {
        break missingId;
      }

      id = R.id.lnrDriverCount;
      LinearLayout lnrDriverCount = ViewBindings.findChildViewById(rootView, id);
      if (lnrDriverCount == null) {
        break missingId;
      }

      // The id is snake_case but the field is lnrDumb, following the same camelCase mapping as the
      // other snake_case ids below.
      id = R.id.lnr_dumb;
      LinearLayout lnrDumb = ViewBindings.findChildViewById(rootView, id);
      if (lnrDumb == null) {
        break missingId;
      }

      id = R.id.tv_date_dumb_market;
      TextView tvDateDumbMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDumbMarket == null) {
        break missingId;
      }

      id = R.id.tv_date_market;
      TextView tvDateMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvDateMarket == null) {
        break missingId;
      }

      id = R.id.tv_driver_count;
      TextView tvDriverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverCount == null) {
        break missingId;
      }

      id = R.id.tv_driver_count_dumb;
      TextView tvDriverCountDumb = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverCountDumb == null) {
        break missingId;
      }

      id = R.id.tv_driver_name_market;
      TextView tvDriverNameMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNameMarket == null) {
        break missingId;
      }

      id = R.id.tv_driver_status_market;
      TextView tvDriverStatusMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverStatusMarket == null) {
        break missingId;
      }

      // This id is camelCase while its neighbours are snake_case, and both forms give the same
      // camelCase field names.
      id = R.id.tvFinalGoalCount;
      TextView tvFinalGoalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalGoalCount == null) {
        break missingId;
      }

      id = R.id.tv_final_goal_message;
      TextView tvFinalGoalMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalGoalMessage == null) {
        break missingId;
      }

      id = R.id.tv_first_goal_message;
      TextView tvFirstGoalMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstGoalMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_refer;
      TextView tvMessageRefer = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageRefer == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise this cast throws a ClassCastException after all
      // fifteen lookups have already succeeded.
      return new ItemReferBinding((CardView) rootView, driverNumber, finalGoalProgress,
          lnrDiverGoal, lnrDriverCount, lnrDumb, tvDateDumbMarket, tvDateMarket, tvDriverCount,
          tvDriverCountDumb, tvDriverNameMarket, tvDriverStatusMarket, tvFinalGoalCount,
          tvFinalGoalMessage, tvFirstGoalMessage, tvMessageRefer);
    }
    // For example, a layout without tv_message_refer but with every other child passes fourteen
    // checks, then stops here with a name of the form package:id/tv_message_refer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
