/*
 * Binds the dialog_receipt layout to typed fields. inflate builds the tree from
 * R.layout.dialog_receipt and passes its root to bind. bind looks up ten child views, including a
 * fotoapparat CameraView, in a fixed order and gives them with the root to the private
 * constructor. If any id is absent, bind throws a NullPointerException naming the first missing
 * one, so a returned binding has every field set. Several fields share names and ids with
 * DialogOverloadBinding but differ in type, so code shared by the two dialogs must handle each
 * binding separately.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.fotoapparat.view.CameraView;

import ir.tortarex.chabokdriver.R;

public final class DialogReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Camera preview from the fotoapparat library. Nothing in this class starts, stops or releases
   * it, so the caller must do that.
   */
  @NonNull
  public final CameraView cameraView;

  /**
   * This field is a CardView here, while DialogOverloadBinding reads the same R.id.crdUploadBtn as
   * a LinearLayout.
   */
  @NonNull
  public final CardView crdUploadBtn;

  /**
   * This field is a LinearLayout here but a TextView in DialogOverloadBinding, so code written
   * against one binding's type does not fit the other.
   */
  @NonNull
  public final LinearLayout lnrBack;

  @NonNull
  public final ConstraintLayout lnrCamera;

  @NonNull
  public final LinearLayout lnrRetryCamera;

  @NonNull
  public final LinearLayout lnrTakeCamera;

  @NonNull
  public final LinearLayout lnrUpload;

  @NonNull
  public final LinearLayout lnrUploadCamera;

  @NonNull
  public final LinearLayout lnrUploadCameraContainer;

  /**
   * This field is read from R.id.tv_title_overload, the same id DialogOverloadBinding uses for its
   * field of the same name.
   */
  @NonNull
  public final TextView tvTitleOverload;

  /**
   * Called only from bind once all ten lookups have returned non-null views. The constructor just
   * stores the references.
   */
  private DialogReceiptBinding(@NonNull LinearLayout rootView, @NonNull CameraView cameraView,
      @NonNull CardView crdUploadBtn, @NonNull LinearLayout lnrBack,
      @NonNull ConstraintLayout lnrCamera, @NonNull LinearLayout lnrRetryCamera,
      @NonNull LinearLayout lnrTakeCamera, @NonNull LinearLayout lnrUpload,
      @NonNull LinearLayout lnrUploadCamera, @NonNull LinearLayout lnrUploadCameraContainer,
      @NonNull TextView tvTitleOverload) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.crdUploadBtn = crdUploadBtn;
    this.lnrBack = lnrBack;
    this.lnrCamera = lnrCamera;
    this.lnrRetryCamera = lnrRetryCamera;
    this.lnrTakeCamera = lnrTakeCamera;
    this.lnrUpload = lnrUpload;
    this.lnrUploadCamera = lnrUploadCamera;
    this.lnrUploadCameraContainer = lnrUploadCameraContainer;
    this.tvTitleOverload = tvTitleOverload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout root. If attachToParent is
    // true, parent must be non-null or addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiptBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // cameraView is checked first. If it is absent, the error names it regardless of which other
      // views are also missing.
      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.crdUploadBtn;
      CardView crdUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (crdUploadBtn == null) {
        break missingId;
      }

      id = R.id.lnrBack;
      LinearLayout lnrBack = ViewBindings.findChildViewById(rootView, id);
      if (lnrBack == null) {
        break missingId;
      }

      id = R.id.lnrCamera;
      ConstraintLayout lnrCamera = ViewBindings.findChildViewById(rootView, id);
      if (lnrCamera == null) {
        break missingId;
      }

      id = R.id.lnrRetryCamera;
      LinearLayout lnrRetryCamera = ViewBindings.findChildViewById(rootView, id);
      if (lnrRetryCamera == null) {
        break missingId;
      }

      id = R.id.lnrTakeCamera;
      LinearLayout lnrTakeCamera = ViewBindings.findChildViewById(rootView, id);
      if (lnrTakeCamera == null) {
        break missingId;
      }

      id = R.id.lnrUpload;
      LinearLayout lnrUpload = ViewBindings.findChildViewById(rootView, id);
      if (lnrUpload == null) {
        break missingId;
      }

      id = R.id.lnrUploadCamera;
      LinearLayout lnrUploadCamera = ViewBindings.findChildViewById(rootView, id);
      if (lnrUploadCamera == null) {
        break missingId;
      }

      id = R.id.lnrUploadCameraContainer;
      LinearLayout lnrUploadCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrUploadCameraContainer == null) {
        break missingId;
      }

      // This is the last lookup. If the nine views before it are found and this one is not, the
      // message ends with ir.tortarex.chabokdriver:id/tv_title_overload.
      id = R.id.tv_title_overload;
      TextView tvTitleOverload = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOverload == null) {
        break missingId;
      }

      // All ten children were found, so only the cast can still fail, with ClassCastException if
      // the root is not a LinearLayout.
      return new DialogReceiptBinding((LinearLayout) rootView, cameraView, crdUploadBtn, lnrBack,
          lnrCamera, lnrRetryCamera, lnrTakeCamera, lnrUpload, lnrUploadCamera,
          lnrUploadCameraContainer, tvTitleOverload);
    }
    // id holds the value set just before the failed lookup, so the message names exactly the view
    // that stopped the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
