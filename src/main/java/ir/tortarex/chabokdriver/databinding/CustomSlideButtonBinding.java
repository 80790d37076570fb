/*
 * Binds the custom_slide_button layout: a ConstraintLayout root holding a slideText label and a
 * slideThumb image. bind reuses the root itself as slideContainer and looks up only the two
 * children, so slideContainer and getRoot return the same object. inflate delegates to bind after
 * optionally attaching the root to a parent.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

@SuppressWarnings("all")
public final class CustomSlideButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root and not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout slideContainer;

  @NonNull
  public final TextView slideText;

  @NonNull
  public final ImageView slideThumb;

  private CustomSlideButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout slideContainer, @NonNull TextView slideText,
      @NonNull ImageView slideThumb) {
    this.rootView = rootView;
    this.slideContainer = slideContainer;
    this.slideText = slideText;
    this.slideThumb = slideThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSlideButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSlideButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets this layout's own root; when requested, attaching happens on
    // the following line.
    View root = inflater.inflate(R.layout.custom_slide_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSlideButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing child could be reported.
      ConstraintLayout slideContainer = (ConstraintLayout) rootView;

      id = R.id.slideText;
      TextView slideText = ViewBindings.findChildViewById(rootView, id);
      if (slideText == null) {
        break missingId;
      }

      id = R.id.slideThumb;
      ImageView slideThumb = ViewBindings.findChildViewById(rootView, id);
      if (slideThumb == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the cast above already passed.
      return new CustomSlideButtonBinding((ConstraintLayout) rootView, slideContainer, slideText,
          slideThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
