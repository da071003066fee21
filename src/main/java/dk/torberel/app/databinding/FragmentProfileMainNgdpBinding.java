/*
 * Wraps the main profile layout: a LinearLayout root and nineteen child views. These are settings
 * rows (about, consents, language, notifications, security, support and others), a group of ngdp
 * views (title, body, status, primary button, account, contact, settings group), a version label
 * and a ProgressBar. Both inflate overloads lead to bind. bind resolves every child by id in
 * alphabetical order of the id names. It builds the binding only when all nineteen are found;
 * otherwise it throws a NullPointerException naming the first id not found. Several fields are
 * typed as plain View, so callers can use only View methods on them without a cast.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_profile_main_ngdp.xml that its screen uses.
 */
public final class FragmentProfileMainNgdpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever class the layout uses for this row, only View methods such as
   * click listeners and visibility are available without a cast.
   */
  @NonNull
  public final View aboutItem;

  @NonNull
  public final TextView appVersionTv;

  @NonNull
  public final View consentsItem;

  /**
   * A TextView, unlike most rows here; bind throws ClassCastException if the view under this id is
   * not a TextView or a subclass.
   */
  @NonNull
  public final TextView deleteAccountItem;

  @NonNull
  public final View languageItem;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final TextView myInfoItem;

  @NonNull
  public final View nemSmsItem;

  @NonNull
  public final TextView ngdpAccountItem;

  @NonNull
  public final TextView ngdpBodyTv;

  @NonNull
  public final View ngdpContactItem;

  @NonNull
  public final Button ngdpPrimaryBtn;

  /**
   * A plain View, so toggling this group is done through the methods every View has, such as
   * setVisibility.
   */
  @NonNull
  public final View ngdpSettingsGroup;

  @NonNull
  public final TextView ngdpStatusContainer;

  @NonNull
  public final TextView ngdpTitleTv;

  @NonNull
  public final View notificationsItem;

  /**
   * The only ProgressBar here; if the view under this id is of another class, bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar progressPb;

  @NonNull
  public final View securityItem;

  @NonNull
  public final View supportItem;

  /**
   * Private, with twenty parameters. The call in bind must list the arguments in this exact order.
   * Many neighbouring parameters share a type, such as aboutItem and consentsItem as View, so a
   * swap would still compile but put the wrong view in a field.
   */
  private FragmentProfileMainNgdpBinding(@NonNull LinearLayout rootView, @NonNull View aboutItem, @NonNull TextView appVersionTv, @NonNull View consentsItem, @NonNull TextView deleteAccountItem, @NonNull View languageItem, @NonNull TextView languageTv, @NonNull TextView myInfoItem, @NonNull View nemSmsItem, @NonNull TextView ngdpAccountItem, @NonNull TextView ngdpBodyTv, @NonNull View ngdpContactItem, @NonNull Button ngdpPrimaryBtn, @NonNull View ngdpSettingsGroup, @NonNull TextView ngdpStatusContainer, @NonNull TextView ngdpTitleTv, @NonNull View notificationsItem, @NonNull ProgressBar progressPb, @NonNull View securityItem, @NonNull View supportItem) {
    this.rootView = rootView;
    this.aboutItem = aboutItem;
    this.appVersionTv = appVersionTv;
    this.consentsItem = consentsItem;
    this.deleteAccountItem = deleteAccountItem;
    this.languageItem = languageItem;
    this.languageTv = languageTv;
    this.myInfoItem = myInfoItem;
    this.nemSmsItem = nemSmsItem;
    this.ngdpAccountItem = ngdpAccountItem;
    this.ngdpBodyTv = ngdpBodyTv;
    this.ngdpContactItem = ngdpContactItem;
    this.ngdpPrimaryBtn = ngdpPrimaryBtn;
    this.ngdpSettingsGroup = ngdpSettingsGroup;
    this.ngdpStatusContainer = ngdpStatusContainer;
    this.ngdpTitleTv = ngdpTitleTv;
    this.notificationsItem = notificationsItem;
    this.progressPb = progressPb;
    this.securityItem = securityItem;
    this.supportItem = supportItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileMainNgdpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is left without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileMainNgdpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given; the parent only supplies layout params, and
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_profile_main_ngdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileMainNgdpBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // The nineteen lookups run in alphabetical order of the id names and stop at the first miss.
    // For example, if languageTv is missing, aboutItem through languageItem (five views) were
    // found, id holds R.id.languageTv, and the thirteen ids after it are never searched.
    missingId: {
      id = R.id.aboutItem;
      // With View as the target type any view class matches, so this step only checks that the id
      // exists under the root.
      View aboutItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutItem == null) {
        break missingId;
      }
      id = R.id.appVersionTv;
      // With TextView as the target type, a view of an unrelated class throws ClassCastException
      // on assignment, before the null check is reached.
      TextView appVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTv == null) {
        break missingId;
      }
      id = R.id.consentsItem;
      View consentsItem = ViewBindings.findChildViewById(rootView, id);
      if (consentsItem == null) {
        break missingId;
      }
      id = R.id.deleteAccountItem;
      TextView deleteAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountItem == null) {
        break missingId;
      }
      id = R.id.languageItem;
      View languageItem = ViewBindings.findChildViewById(rootView, id);
      if (languageItem == null) {
        break missingId;
      }
      id = R.id.languageTv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }
      id = R.id.myInfoItem;
      TextView myInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (myInfoItem == null) {
        break missingId;
      }
      id = R.id.nemSmsItem;
      View nemSmsItem = ViewBindings.findChildViewById(rootView, id);
      if (nemSmsItem == null) {
        break missingId;
      }
      id = R.id.ngdpAccountItem;
      TextView ngdpAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (ngdpAccountItem == null) {
        break missingId;
      }
      id = R.id.ngdpBodyTv;
      TextView ngdpBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (ngdpBodyTv == null) {
        break missingId;
      }
      id = R.id.ngdpContactItem;
      View ngdpContactItem = ViewBindings.findChildViewById(rootView, id);
      if (ngdpContactItem == null) {
        break missingId;
      }
      id = R.id.ngdpPrimaryBtn;
      // Button extends TextView, so a TextView that is not a Button under this id fails the cast
      // here, not the null check.
      Button ngdpPrimaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (ngdpPrimaryBtn == null) {
        break missingId;
      }
      id = R.id.ngdpSettingsGroup;
      View ngdpSettingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (ngdpSettingsGroup == null) {
        break missingId;
      }
      id = R.id.ngdpStatusContainer;
      TextView ngdpStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (ngdpStatusContainer == null) {
        break missingId;
      }
      id = R.id.ngdpTitleTv;
      TextView ngdpTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ngdpTitleTv == null) {
        break missingId;
      }
      id = R.id.notificationsItem;
      View notificationsItem = ViewBindings.findChildViewById(rootView, id);
      if (notificationsItem == null) {
        break missingId;
      }
      id = R.id.progressPb;
      // Same pattern with ProgressBar: a wrong class throws ClassCastException, and an absent id
      // breaks out with id set to R.id.progressPb.
      ProgressBar progressPb = ViewBindings.findChildViewById(rootView, id);
      if (progressPb == null) {
        break missingId;
      }
      id = R.id.securityItem;
      View securityItem = ViewBindings.findChildViewById(rootView, id);
      if (securityItem == null) {
        break missingId;
      }
      id = R.id.supportItem;
      // supportItem is the last lookup; if it alone is missing, the other eighteen views have been
      // found, but no binding is returned.
      View supportItem = ViewBindings.findChildViewById(rootView, id);
      if (supportItem == null) {
        break missingId;
      }
      // The arguments follow the constructor's order, which is also the alphabetical lookup order,
      // after the root. The root cast is unchecked, so a root of another class throws
      // ClassCastException.
      return new FragmentProfileMainNgdpBinding((LinearLayout) rootView, aboutItem, appVersionTv, consentsItem, deleteAccountItem, languageItem, languageTv, myInfoItem, nemSmsItem, ngdpAccountItem, ngdpBodyTv, ngdpContactItem, ngdpPrimaryBtn, ngdpSettingsGroup, ngdpStatusContainer, ngdpTitleTv, notificationsItem, progressPb, securityItem, supportItem);
    }
    // getResourceName turns the integer left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
