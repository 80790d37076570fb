/*
 * Binds the layout_ads layout: a ConstraintLayout root holding a title, a description, an
 * ExoPlayer PlayerView, a skip button, a header row and an overlay image. inflate builds the view
 * tree and forwards its root to bind. bind looks up the six children by id and fails with a
 * NullPointerException naming the first one it cannot find. The resulting object gives typed
 * access to playback and button views without repeated findViewById calls.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import ir.tortarex.chabokdriver.R;

public final class LayoutAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adDescription;

  /**
   * Typed as the ExoPlayer PlayerView, so the layout's view with this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PlayerView adPlayerView;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imageOverlay;

  private LayoutAdsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adDescription,
      @NonNull PlayerView adPlayerView, @NonNull TextView adTitle, @NonNull Button btnSkip,
      @NonNull LinearLayout header, @NonNull ImageView imageOverlay) {
    this.rootView = rootView;
    this.adDescription = adDescription;
    this.adPlayerView = adPlayerView;
    this.adTitle = adTitle;
    this.btnSkip = btnSkip;
    this.header = header;
    this.imageOverlay = imageOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_description;
      // Lookups run in field order, so when several ids are absent and ad_description is among
      // them, only ad_description is reported; restoring one missing view may just expose the
      // next.
      TextView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.adPlayerView;
      PlayerView adPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (adPlayerView == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageOverlay;
      ImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new LayoutAdsBinding((ConstraintLayout) rootView, adDescription, adPlayerView,
          adTitle, btnSkip, header, imageOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
