/*
 * Gives typed, final access to the views of the activity_add_customer_marketing layout, so callers
 * can use each widget without looking it up by id. A caller usually starts with one of the inflate
 * methods, which inflate the layout resource and then hand its root to bind. bind may also be
 * called directly on a root that is already inflated. bind looks up each required child by id,
 * wraps the child with id toolbar in its own Toolbar2Binding, and passes everything to the private
 * constructor. If any lookup fails, bind stops and throws a NullPointerException that names that
 * id, so no partly filled binding is ever returned.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import ir.tortarex.chabokdriver.R;

/**
 * Each public field is set once in the constructor and never reassigned, so a binding stays tied
 * to the single view tree it was built from. To reach another tree, build another binding.
 */
public final class ActivityAddCustomerMarketingBinding implements ViewBinding {
  /**
   * This is the layout root. bind casts the view it receives to FrameLayout, so the root of the
   * bound tree must be a FrameLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The capital first letter is kept as it stands because bind looks this view up by
   * R.id.CountLabel2.
   */
  @NonNull
  public final TextView CountLabel2;

  /**
   * The Inside and Outside RecyclerViews form a pair. Each has its own id and is looked up
   * separately, so both must be present in the layout.
   */
  @NonNull
  public final RecyclerView RvInsideLoadSelectRefer;

  @NonNull
  public final RecyclerView RvOutsideLoadSelectRefer;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final ImageView chevronIcon2;

  /**
   * This view and chipContainer2 are FlexboxLayout containers from the flexbox library, not
   * framework layouts.
   */
  @NonNull
  public final FlexboxLayout chipContainer;

  @NonNull
  public final FlexboxLayout chipContainer2;

  @NonNull
  public final TextView companyNumberLabel;

  @NonNull
  public final TextView customerNameLabel;

  /**
   * The five et fields are found by snake_case ids such as et_company_number_marketing, while the
   * fields themselves use camelCase.
   */
  @NonNull
  public final AppCompatEditText etCompanyNumberMarketing;

  @NonNull
  public final AppCompatEditText etCustomerNameMarketing;

  @NonNull
  public final AppCompatEditText etNameMarketing;

  @NonNull
  public final AppCompatEditText etNumberMarketing;

  @NonNull
  public final AppCompatEditText etSiteLinkMarketing;

  @NonNull
  public final LinearLayout inSideCityMenu;

  @NonNull
  public final ConstraintLayout inSideLoadTypeMenu;

  /**
   * This view and outSideEditText are MultiAutoCompleteTextView, not AppCompatEditText like the et
   * fields.
   */
  @NonNull
  public final MultiAutoCompleteTextView insideEditText;

  @NonNull
  public final TextView itemCountLabel;

  /**
   * Declared as Button despite its prefix. The view with this id must be a Button, or assigning
   * the lookup result throws ClassCastException.
   */
  @NonNull
  public final Button lnrConfirm;

  @NonNull
  public final ImageView loadIcon;

  @NonNull
  public final ImageView loadIcon2;

  @NonNull
  public final TextView loadType;

  @NonNull
  public final TextView loadType2;

  @NonNull
  public final LinearLayout loadTypeContainer;

  @NonNull
  public final LinearLayout loadTypeContainer2;

  @NonNull
  public final LinearLayout loadTypeForm;

  @NonNull
  public final LinearLayout loadTypeForm2;

  @NonNull
  public final TextView loadTypeLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final LinearLayout outSideCityMenu;

  @NonNull
  public final MultiAutoCompleteTextView outSideEditText;

  @NonNull
  public final ConstraintLayout outSideLoadTypeMenu;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView siteLinkLabel;

  /**
   * This holds a nested binding, not a view. Its own fields are resolved by Toolbar2Binding.bind
   * from the child with id toolbar.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  /**
   * The constructor is private and reached only through bind. It performs no null checks of its
   * own and relies on bind having resolved every argument first.
   */
  private ActivityAddCustomerMarketingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView CountLabel2, @NonNull RecyclerView RvInsideLoadSelectRefer,
      @NonNull RecyclerView RvOutsideLoadSelectRefer, @NonNull ImageView chevronIcon,
      @NonNull ImageView chevronIcon2, @NonNull FlexboxLayout chipContainer,
      @NonNull FlexboxLayout chipContainer2, @NonNull TextView companyNumberLabel,
      @NonNull TextView customerNameLabel, @NonNull AppCompatEditText etCompanyNumberMarketing,
      @NonNull AppCompatEditText etCustomerNameMarketing, @NonNull AppCompatEditText etNameMarketing,
      @NonNull AppCompatEditText etNumberMarketing, @NonNull AppCompatEditText etSiteLinkMarketing,
      @NonNull LinearLayout inSideCityMenu, @NonNull ConstraintLayout inSideLoadTypeMenu,
      @NonNull MultiAutoCompleteTextView insideEditText, @NonNull TextView itemCountLabel,
      @NonNull Button lnrConfirm, @NonNull ImageView loadIcon, @NonNull ImageView loadIcon2,
      @NonNull TextView loadType, @NonNull TextView loadType2,
      @NonNull LinearLayout loadTypeContainer, @NonNull LinearLayout loadTypeContainer2,
      @NonNull LinearLayout loadTypeForm, @NonNull LinearLayout loadTypeForm2,
      @NonNull TextView loadTypeLabel, @NonNull TextView nameLabel,
      @NonNull LinearLayout outSideCityMenu, @NonNull MultiAutoCompleteTextView outSideEditText,
      @NonNull ConstraintLayout outSideLoadTypeMenu, @NonNull TextView phoneLabel,
      @NonNull TextView siteLinkLabel, @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.CountLabel2 = CountLabel2;
    this.RvInsideLoadSelectRefer = RvInsideLoadSelectRefer;
    this.RvOutsideLoadSelectRefer = RvOutsideLoadSelectRefer;
    this.chevronIcon = chevronIcon;
    this.chevronIcon2 = chevronIcon2;
    this.chipContainer = chipContainer;
    this.chipContainer2 = chipContainer2;
    this.companyNumberLabel = companyNumberLabel;
    this.customerNameLabel = customerNameLabel;
    this.etCompanyNumberMarketing = etCompanyNumberMarketing;
    this.etCustomerNameMarketing = etCustomerNameMarketing;
    this.etNameMarketing = etNameMarketing;
    this.etNumberMarketing = etNumberMarketing;
    this.etSiteLinkMarketing = etSiteLinkMarketing;
    this.inSideCityMenu = inSideCityMenu;
    this.inSideLoadTypeMenu = inSideLoadTypeMenu;
    this.insideEditText = insideEditText;
    this.itemCountLabel = itemCountLabel;
    this.lnrConfirm = lnrConfirm;
    this.loadIcon = loadIcon;
    this.loadIcon2 = loadIcon2;
    this.loadType = loadType;
    this.loadType2 = loadType2;
    this.loadTypeContainer = loadTypeContainer;
    this.loadTypeContainer2 = loadTypeContainer2;
    this.loadTypeForm = loadTypeForm;
    this.loadTypeForm2 = loadTypeForm2;
    this.loadTypeLabel = loadTypeLabel;
    this.nameLabel = nameLabel;
    this.outSideCityMenu = outSideCityMenu;
    this.outSideEditText = outSideEditText;
    this.outSideLoadTypeMenu = outSideLoadTypeMenu;
    this.phoneLabel = phoneLabel;
    this.siteLinkLabel = siteLinkLabel;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root instance that bind received, cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and attachToParent false. The returned root
   * is detached, and the caller must add it to a window or container, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityAddCustomerMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. Attaching happens separately with addView, so bind
   * always receives the layout's own root.
   */
  @NonNull
  public static ActivityAddCustomerMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to true, LayoutInflater.inflate would return the parent instead of the
    // layout root, and bind would then cast and search the wrong view. Passing the parent with
    // false still lets the root's layout parameters be built for that parent.
    View root = inflater.inflate(R.layout.activity_add_customer_marketing, parent, false);
    // This branch calls addView on parent. attachToParent true with a null parent therefore throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the fields and stop at the first id that is not found. Later
   * ids are not checked, so the error only ever reports one missing id, even when several are
   * missing.
   */
  @NonNull
  public static ActivityAddCustomerMarketingBinding bind(@NonNull View rootView) {
    // id holds the most recent id tried. After a break it still names the view that was not found,
    // and the error message is built from it.
    int id;
    // A break out of this labelled block skips the constructor call and falls through to the throw
    // that follows the block.
    missingId: {
      id = R.id.CountLabel2;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view has
      // the id. That null result is what every check in this block tests.
      TextView CountLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (CountLabel2 == null) {
        break missingId;
      }

      id = R.id.RvInsideLoadSelectRefer;
      RecyclerView RvInsideLoadSelectRefer = ViewBindings.findChildViewById(rootView, id);
      if (RvInsideLoadSelectRefer == null) {
        break missingId;
      }

      id = R.id.RvOutsideLoadSelectRefer;
      RecyclerView RvOutsideLoadSelectRefer = ViewBindings.findChildViewById(rootView, id);
      if (RvOutsideLoadSelectRefer == null) {
        break missingId;
      }

      id = R.id.chevronIcon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.chevronIcon2;
      ImageView chevronIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon2 == null) {
        break missingId;
      }

      id = R.id.chipContainer;
      FlexboxLayout chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.chipContainer2;
      FlexboxLayout chipContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer2 == null) {
        break missingId;
      }

      id = R.id.companyNumberLabel;
      TextView companyNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyNumberLabel == null) {
        break missingId;
      }

      id = R.id.customerNameLabel;
      TextView customerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerNameLabel == null) {
        break missingId;
      }

      // Ids from here through et_site_link_marketing are snake_case in the resources, which is why
      // they differ from the field names.
      id = R.id.et_company_number_marketing;
      AppCompatEditText etCompanyNumberMarketing = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyNumberMarketing == null) {
        break missingId;
      }

      id = R.id.et_customer_name_marketing;
      AppCompatEditText etCustomerNameMarketing = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerNameMarketing == null) {
        break missingId;
      }

      id = R.id.et_name_marketing;
      AppCompatEditText etNameMarketing = ViewBindings.findChildViewById(rootView, id);
      if (etNameMarketing == null) {
        break missingId;
      }

      id = R.id.et_number_marketing;
      AppCompatEditText etNumberMarketing = ViewBindings.findChildViewById(rootView, id);
      if (etNumberMarketing == null) {
        break missingId;
      }

      id = R.id.et_site_link_marketing;
      AppCompatEditText etSiteLinkMarketing = ViewBindings.findChildViewById(rootView, id);
      if (etSiteLinkMarketing == null) {
        break missingId;
      }

      id = R.id.inSideCityMenu;
      LinearLayout inSideCityMenu = ViewBindings.findChildViewById(rootView, id);
      if (inSideCityMenu == null) {
        break missingId;
      }

      id = R.id.inSideLoadTypeMenu;
      ConstraintLayout inSideLoadTypeMenu = ViewBindings.findChildViewById(rootView, id);
      if (inSideLoadTypeMenu == null) {
        break missingId;
      }

      id = R.id.insideEditText;
      MultiAutoCompleteTextView insideEditText = ViewBindings.findChildViewById(rootView, id);
      if (insideEditText == null) {
        break missingId;
      }

      id = R.id.itemCountLabel;
      TextView itemCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemCountLabel == null) {
        break missingId;
      }

      id = R.id.lnrConfirm;
      Button lnrConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lnrConfirm == null) {
        break missingId;
      }

      id = R.id.loadIcon;
      ImageView loadIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadIcon == null) {
        break missingId;
      }

      id = R.id.loadIcon2;
      ImageView loadIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (loadIcon2 == null) {
        break missingId;
      }

      id = R.id.loadType;
      TextView loadType = ViewBindings.findChildViewById(rootView, id);
      if (loadType == null) {
        break missingId;
      }

      id = R.id.loadType2;
      TextView loadType2 = ViewBindings.findChildViewById(rootView, id);
      if (loadType2 == null) {
        break missingId;
      }

      id = R.id.loadTypeContainer;
      LinearLayout loadTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadTypeContainer == null) {
        break missingId;
      }

      id = R.id.loadTypeContainer2;
      LinearLayout loadTypeContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (loadTypeContainer2 == null) {
        break missingId;
      }

      id = R.id.loadTypeForm;
      LinearLayout loadTypeForm = ViewBindings.findChildViewById(rootView, id);
      if (loadTypeForm == null) {
        break missingId;
      }

      id = R.id.loadTypeForm2;
      LinearLayout loadTypeForm2 = ViewBindings.findChildViewById(rootView, id);
      if (loadTypeForm2 == null) {
        break missingId;
      }

      id = R.id.loadTypeLabel;
      TextView loadTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadTypeLabel == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.outSideCityMenu;
      LinearLayout outSideCityMenu = ViewBindings.findChildViewById(rootView, id);
      if (outSideCityMenu == null) {
        break missingId;
      }

      id = R.id.outSideEditText;
      MultiAutoCompleteTextView outSideEditText = ViewBindings.findChildViewById(rootView, id);
      if (outSideEditText == null) {
        break missingId;
      }

      id = R.id.outSideLoadTypeMenu;
      ConstraintLayout outSideLoadTypeMenu = ViewBindings.findChildViewById(rootView, id);
      if (outSideLoadTypeMenu == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.siteLinkLabel;
      TextView siteLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (siteLinkLabel == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because the nested binding needs only its root. The
      // type check happens inside Toolbar2Binding.bind.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is known to be non-null. If the nested bind fails on its
      // own children, its exception passes straight out of this method.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      // The cast to FrameLayout happens only after all 36 lookups succeed. A root of another type
      // therefore fails here with ClassCastException, not with the missing-id error.
      return new ActivityAddCustomerMarketingBinding((FrameLayout) rootView, CountLabel2,
          RvInsideLoadSelectRefer, RvOutsideLoadSelectRefer, chevronIcon, chevronIcon2,
          chipContainer, chipContainer2, companyNumberLabel, customerNameLabel,
          etCompanyNumberMarketing, etCustomerNameMarketing, etNameMarketing, etNumberMarketing,
          etSiteLinkMarketing, inSideCityMenu, inSideLoadTypeMenu, insideEditText, itemCountLabel,
          lnrConfirm, loadIcon, loadIcon2, loadType, loadType2, loadTypeContainer,
          loadTypeContainer2, loadTypeForm, loadTypeForm2, loadTypeLabel, nameLabel, outSideCityMenu,
          outSideEditText, outSideLoadTypeMenu, phoneLabel, siteLinkLabel, binding_toolbar);
    }
    // getResourceName turns the numeric id into the package:type/entry form. For example, if
    // chipContainer2 is missing, the checks from CountLabel2 through chipContainer pass, id
    // becomes R.id.chipContainer2, and the name ends in id/chipContainer2.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so every caller of bind or inflate either gets a
    // binding with all fields set or gets this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
