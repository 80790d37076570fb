/*
 * Connects the dialog_overload layout to typed fields. inflate builds the view tree from
 * R.layout.dialog_overload and hands its root to bind. bind looks up twenty child views by id in a
 * fixed order and passes them, with the root, to the private constructor. If any child is absent,
 * bind stops at that id and throws a NullPointerException naming it, so a returned binding has
 * every field set. All fields are final and set once, so the object only reflects the views found
 * at bind time.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.fotoapparat.view.CameraView;

import ir.tortarex.chabokdriver.R;

/**
 * Instances come only from bind, because the constructor is private. Implementing ViewBinding lets
 * code that holds only the interface still reach the root through getRoot.
 */
public final class DialogOverloadBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout. bind casts the view it receives to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addSubmit;

  @NonNull
  public final Button btnPickupSubmit;

  /**
   * Camera preview from the fotoapparat library. This class only keeps the reference and never
   * starts or stops the camera, so the caller must do that.
   */
  @NonNull
  public final CameraView cameraView;

  /**
   * This field is a LinearLayout here but a CardView in DialogReceiptBinding, although both are
   * read from R.id.crdUploadBtn.
   */
  @NonNull
  public final LinearLayout crdUploadBtn;

  @NonNull
  public final AppCompatEditText etPickupOverload;

  /**
   * This field is a TextView here, while DialogReceiptBinding keeps a field with the same name as
   * a LinearLayout, so code shared by the two dialogs cannot treat them as one type.
   */
  @NonNull
  public final TextView lnrBack;

  @NonNull
  public final ConstraintLayout lnrCamera;

  @NonNull
  public final LinearLayout lnrCloseCamera;

  @NonNull
  public final LinearLayout lnrDoneCamera;

  @NonNull
  public final LinearLayout lnrMotorOverload;

  @NonNull
  public final ConstraintLayout lnrPickupOverload;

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

  @NonNull
  public final RecyclerView rvOverload;

  /**
   * This field is read from R.id.tv_details_overload, so a search for the field name will not find
   * the layout id. Most other ids in this class already match their field names.
   */
  @NonNull
  public final TextView tvDetailsOverload;

  @NonNull
  public final TextView tvPickupMessage;

  @NonNull
  public final TextView tvTitleOverload;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * constructor just stores the references.
   */
  private DialogOverloadBinding(@NonNull LinearLayout rootView, @NonNull TextView addSubmit,
      @NonNull Button btnPickupSubmit, @NonNull CameraView cameraView,
      @NonNull LinearLayout crdUploadBtn, @NonNull AppCompatEditText etPickupOverload,
      @NonNull TextView lnrBack, @NonNull ConstraintLayout lnrCamera,
      @NonNull LinearLayout lnrCloseCamera, @NonNull LinearLayout lnrDoneCamera,
      @NonNull LinearLayout lnrMotorOverload, @NonNull ConstraintLayout lnrPickupOverload,
      @NonNull LinearLayout lnrRetryCamera, @NonNull LinearLayout lnrTakeCamera,
      @NonNull LinearLayout lnrUpload, @NonNull LinearLayout lnrUploadCamera,
      @NonNull LinearLayout lnrUploadCameraContainer, @NonNull RecyclerView rvOverload,
      @NonNull TextView tvDetailsOverload, @NonNull TextView tvPickupMessage,
      @NonNull TextView tvTitleOverload) {
    this.rootView = rootView;
    this.addSubmit = addSubmit;
    this.btnPickupSubmit = btnPickupSubmit;
    this.cameraView = cameraView;
    this.crdUploadBtn = crdUploadBtn;
    this.etPickupOverload = etPickupOverload;
    this.lnrBack = lnrBack;
    this.lnrCamera = lnrCamera;
    this.lnrCloseCamera = lnrCloseCamera;
    this.lnrDoneCamera = lnrDoneCamera;
    this.lnrMotorOverload = lnrMotorOverload;
    this.lnrPickupOverload = lnrPickupOverload;
    this.lnrRetryCamera = lnrRetryCamera;
    this.lnrTakeCamera = lnrTakeCamera;
    this.lnrUpload = lnrUpload;
    this.lnrUploadCamera = lnrUploadCamera;
    this.lnrUploadCameraContainer = lnrUploadCameraContainer;
    this.rvOverload = rvOverload;
    this.tvDetailsOverload = tvDetailsOverload;
    this.tvPickupMessage = tvPickupMessage;
    this.tvTitleOverload = tvTitleOverload;
  }

  /**
   * Returns the view that was passed to bind. The covariant LinearLayout return type lets callers
   * use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent. The root gets no layout parameters from a
   * container and stays detached until the caller adds it.
   */
  @NonNull
  public static DialogOverloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. attachToRoot is false
    // here, so the inflater returns the layout root rather than the parent, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_overload, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all twenty ids, whether it came from inflate or was obtained
   * another way.
   */
  @NonNull
  public static DialogOverloadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // The block's last statement returns, so the code after the block is reached only through a
    // break.
    missingId: {
      // Lookups run in this order. When several views are missing, the error names the first one
      // and the later ids are never checked.
      id = R.id.addSubmit;
      TextView addSubmit = ViewBindings.findChildViewById(rootView, id);
      if (addSubmit == null) {
        break missingId;
      }

      id = R.id.btnPickupSubmit;
      Button btnPickupSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnPickupSubmit == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.crdUploadBtn;
      LinearLayout crdUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (crdUploadBtn == null) {
        break missingId;
      }

      id = R.id.etPickupOverload;
      AppCompatEditText etPickupOverload = ViewBindings.findChildViewById(rootView, id);
      if (etPickupOverload == null) {
        break missingId;
      }

      id = R.id.lnrBack;
      TextView lnrBack = ViewBindings.findChildViewById(rootView, id);
      if (lnrBack == null) {
        break missingId;
      }

      id = R.id.lnrCamera;
      ConstraintLayout lnrCamera = ViewBindings.findChildViewById(rootView, id);
      if (lnrCamera == null) {
        break missingId;
      }

      id = R.id.lnrCloseCamera;
      LinearLayout lnrCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (lnrCloseCamera == null) {
        break missingId;
      }

      id = R.id.lnrDoneCamera;
      LinearLayout lnrDoneCamera = ViewBindings.findChildViewById(rootView, id);
      if (lnrDoneCamera == null) {
        break missingId;
      }

      id = R.id.lnrMotorOverload;
      LinearLayout lnrMotorOverload = ViewBindings.findChildViewById(rootView, id);
      if (lnrMotorOverload == null) {
        break missingId;
      }

      id = R.id.lnrPickupOverload;
      ConstraintLayout lnrPickupOverload = ViewBindings.findChildViewById(rootView, id);
      if (lnrPickupOverload == null) {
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

      id = R.id.rvOverload;
      RecyclerView rvOverload = ViewBindings.findChildViewById(rootView, id);
      if (rvOverload == null) {
        break missingId;
      }

      id = R.id.tv_details_overload;
      TextView tvDetailsOverload = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsOverload == null) {
        break missingId;
      }

      id = R.id.tvPickupMessage;
      TextView tvPickupMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupMessage == null) {
        break missingId;
      }

      id = R.id.tv_title_overload;
      TextView tvTitleOverload = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOverload == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new DialogOverloadBinding((LinearLayout) rootView, addSubmit, btnPickupSubmit,
          cameraView, crdUploadBtn, etPickupOverload, lnrBack, lnrCamera, lnrCloseCamera,
          lnrDoneCamera, lnrMotorOverload, lnrPickupOverload, lnrRetryCamera, lnrTakeCamera,
          lnrUpload, lnrUploadCamera, lnrUploadCameraContainer, rvOverload, tvDetailsOverload,
          tvPickupMessage, tvTitleOverload);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // ir.tortarex.chabokdriver:id/addSubmit, so the message shows which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the first four views are found but etPickupOverload is not, id still holds
    // R.id.etPickupOverload. The message then ends with
    // ir.tortarex.chabokdriver:id/etPickupOverload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
