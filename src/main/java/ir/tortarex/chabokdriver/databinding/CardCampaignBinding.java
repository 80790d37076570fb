/*
 * Holds typed references to the views of the card_campaign layout so callers can reach them
 * without their own lookups. Each inflate overload inflates the layout and hands the root to bind.
 * bind looks up twenty children by resource id, casts the root to CardView and passes everything
 * to the private constructor. A binding is built only when every lookup succeeded. The rootView
 * and campaignCardView fields hold the same CardView object, so a change made through either one
 * shows in both.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

@SuppressWarnings("all")
public final class CardCampaignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView alarmIcon;

  @NonNull
  public final CardView campaignCardView;

  @NonNull
  public final ConstraintLayout campaignHeader;

  @NonNull
  public final RelativeLayout cardContent;

  @NonNull
  public final ImageView circleEnd;

  @NonNull
  public final FrameLayout circleEndContainer;

  @NonNull
  public final TextView circleEndValue;

  @NonNull
  public final ImageView circlePoint;

  @NonNull
  public final FrameLayout circlePointContainer;

  @NonNull
  public final LinearLayout duration;

  @NonNull
  public final TextView labelEndpoint;

  @NonNull
  public final TextView labelPoint;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final TextView rewardLabel;

  @NonNull
  public final TextView tvCampaignDescription;

  @NonNull
  public final TextView tvCampaignTimeDescription;

  @NonNull
  public final TextView tvCampaignTitle;

  @NonNull
  public final TextView tvLableToman;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvReward;

  /**
   * Private, so within this class instances come only from bind, which has already checked every
   * argument; the constructor just stores each reference and checks nothing itself.
   */
  private CardCampaignBinding(@NonNull CardView rootView, @NonNull ImageView alarmIcon,
      @NonNull CardView campaignCardView, @NonNull ConstraintLayout campaignHeader,
      @NonNull RelativeLayout cardContent, @NonNull ImageView circleEnd,
      @NonNull FrameLayout circleEndContainer, @NonNull TextView circleEndValue,
      @NonNull ImageView circlePoint, @NonNull FrameLayout circlePointContainer,
      @NonNull LinearLayout duration, @NonNull TextView labelEndpoint, @NonNull TextView labelPoint,
      @NonNull FrameLayout progressContainer, @NonNull ProgressBar progressHorizontal,
      @NonNull TextView rewardLabel, @NonNull TextView tvCampaignDescription,
      @NonNull TextView tvCampaignTimeDescription, @NonNull TextView tvCampaignTitle,
      @NonNull TextView tvLableToman, @NonNull TextView tvRemainTime, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.alarmIcon = alarmIcon;
    this.campaignCardView = campaignCardView;
    this.campaignHeader = campaignHeader;
    this.cardContent = cardContent;
    this.circleEnd = circleEnd;
    this.circleEndContainer = circleEndContainer;
    this.circleEndValue = circleEndValue;
    this.circlePoint = circlePoint;
    this.circlePointContainer = circlePointContainer;
    this.duration = duration;
    this.labelEndpoint = labelEndpoint;
    this.labelPoint = labelPoint;
    this.progressContainer = progressContainer;
    this.progressHorizontal = progressHorizontal;
    this.rewardLabel = rewardLabel;
    this.tvCampaignDescription = tvCampaignDescription;
    this.tvCampaignTimeDescription = tvCampaignTimeDescription;
    this.tvCampaignTitle = tvCampaignTitle;
    this.tvLableToman = tvLableToman;
    this.tvRemainTime = tvRemainTime;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can use it for layout params while
    // this method decides about attaching. If the inflater attached, it would return the parent
    // instead of the layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.card_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static CardCampaignBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // The labeled block sends every failed lookup straight to the error path below, with id still
    // holding the id that failed. On success the block ends in a return, so control never falls
    // out of it.
    missingId: {
      id = R.id.alarm_icon;
      // The lookup result is assigned straight to the declared type, so a child with the right id
      // but another view class throws ClassCastException instead of reaching the missing-id path.
      ImageView alarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A non-CardView root that lacks alarm_icon reports
      // the missing id, while one that has it throws ClassCastException here.
      CardView campaignCardView = (CardView) rootView;

      id = R.id.campaign_header;
      ConstraintLayout campaignHeader = ViewBindings.findChildViewById(rootView, id);
      if (campaignHeader == null) {
        break missingId;
      }

      // Example: if card_content is absent, alarm_icon and campaign_header are found, id is set to
      // R.id.card_content and the lookup returns null. The break leaves id unchanged, so the
      // message names card_content.
      id = R.id.card_content;
      RelativeLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.circle_end;
      ImageView circleEnd = ViewBindings.findChildViewById(rootView, id);
      if (circleEnd == null) {
        break missingId;
      }

      id = R.id.circle_end_container;
      FrameLayout circleEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (circleEndContainer == null) {
        break missingId;
      }

      id = R.id.circle_end_value;
      TextView circleEndValue = ViewBindings.findChildViewById(rootView, id);
      if (circleEndValue == null) {
        break missingId;
      }

      id = R.id.circle_point;
      ImageView circlePoint = ViewBindings.findChildViewById(rootView, id);
      if (circlePoint == null) {
        break missingId;
      }

      id = R.id.circle_point_container;
      FrameLayout circlePointContainer = ViewBindings.findChildViewById(rootView, id);
      if (circlePointContainer == null) {
        break missingId;
      }

      id = R.id.duration;
      LinearLayout duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.label_endpoint;
      TextView labelEndpoint = ViewBindings.findChildViewById(rootView, id);
      if (labelEndpoint == null) {
        break missingId;
      }

      id = R.id.label_point;
      TextView labelPoint = ViewBindings.findChildViewById(rootView, id);
      if (labelPoint == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.reward_label;
      TextView rewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardLabel == null) {
        break missingId;
      }

      id = R.id.tv_campaign_description;
      TextView tvCampaignDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignDescription == null) {
        break missingId;
      }

      id = R.id.tv_campaign_time_description;
      TextView tvCampaignTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignTimeDescription == null) {
        break missingId;
      }

      id = R.id.tv_campaign_title;
      TextView tvCampaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignTitle == null) {
        break missingId;
      }

      id = R.id.tv_lable_toman;
      TextView tvLableToman = ViewBindings.findChildViewById(rootView, id);
      if (tvLableToman == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // Arguments are positional and many share the TextView type, so their order must match the
      // constructor's parameter order or fields would be swapped without a compile error.
      return new CardCampaignBinding((CardView) rootView, alarmIcon, campaignCardView,
          campaignHeader, cardContent, circleEnd, circleEndContainer, circleEndValue, circlePoint,
          circlePointContainer, duration, labelEndpoint, labelPoint, progressContainer,
          progressHorizontal, rewardLabel, tvCampaignDescription, tvCampaignTimeDescription,
          tvCampaignTitle, tvLableToman, tvRemainTime, tvReward);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
