/*
 * Gathers nineteen required views of a FrameLayout-rooted settings layout into public final
 * fields. These are three LinearLayout groups, a list with title and subtitle, two rows of label,
 * switch and description, and an icon, button, progress bar and footer row. inflate reads
 * LayoutIds.layoutPreferences and forwards the root to bind; there is no overload without a
 * parent, so callers always pass a parent and an attach flag. bind walks the ids in declaration
 * order, throws NullPointerException naming the first one it cannot find, and otherwise hands
 * every reference to the private constructor in that same order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds;
import app.di.ResourceIds;

import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreferencesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final LinearLayout firstGroup;

  @NonNull
  public final LinearLayout secondGroup;

  @NonNull
  public final LinearLayout thirdGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatTextView primaryLabel;

  @NonNull
  public final MaterialSwitch primarySwitch;

  @NonNull
  public final AppCompatTextView primaryDescription;

  /**
   * The row container is found by its own id, separately from its label, switch and description.
   * bind looks up each of those four directly from rootView, so where they sit in the tree does
   * not affect the lookup.
   */
  @NonNull
  public final ConstraintLayout primaryRow;

  @NonNull
  public final AppCompatTextView secondaryLabel;

  @NonNull
  public final MaterialSwitch secondarySwitch;

  @NonNull
  public final AppCompatTextView secondaryDescription;

  @NonNull
  public final ConstraintLayout secondaryRow;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ConstraintLayout footerRow;

  /**
   * Parameters must be passed in exactly this order. Many share a type, so swapping two in either
   * place would compile but wire the wrong view. For example, primaryRow, secondaryRow and
   * footerRow are all ConstraintLayout, and firstGroup, secondGroup and thirdGroup are all
   * LinearLayout.
   */
  private PreferencesBinding(@NonNull FrameLayout root, @NonNull FrameLayout headerLayout,
      @NonNull LinearLayout firstGroup, @NonNull LinearLayout secondGroup,
      @NonNull LinearLayout thirdGroup, @NonNull TextView titleText,
      @NonNull RecyclerView listView, @NonNull TextView subtitleText,
      @NonNull AppCompatTextView primaryLabel, @NonNull MaterialSwitch primarySwitch,
      @NonNull AppCompatTextView primaryDescription, @NonNull ConstraintLayout primaryRow,
      @NonNull AppCompatTextView secondaryLabel, @NonNull MaterialSwitch secondarySwitch,
      @NonNull AppCompatTextView secondaryDescription, @NonNull ConstraintLayout secondaryRow,
      @NonNull ImageView iconView, @NonNull Button actionButton, @NonNull ProgressBar loadingBar,
      @NonNull ConstraintLayout footerRow) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.titleText = titleText;
    this.listView = listView;
    this.subtitleText = subtitleText;
    this.primaryLabel = primaryLabel;
    this.primarySwitch = primarySwitch;
    this.primaryDescription = primaryDescription;
    this.primaryRow = primaryRow;
    this.secondaryLabel = secondaryLabel;
    this.secondarySwitch = secondarySwitch;
    this.secondaryDescription = secondaryDescription;
    this.secondaryRow = secondaryRow;
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.loadingBar = loadingBar;
    this.footerRow = footerRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned, not parent. When parent is
    // non-null, the inflater still builds layout params from it.
    View root = inflater.inflate(LayoutIds.layoutPreferences, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencesBinding bind(@NonNull View rootView) {
    // Each required child view must be present; the first missing one ends the lookup.
    int id;
    missingId: {
      // The header is looked up first. If both the header and the action button are absent, the
      // message names the header's id.
      id = ResourceIds.preferencesHeaderLayout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.preferencesFirstGroup;
      LinearLayout firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = ResourceIds.preferencesSecondGroup;
      LinearLayout secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = ResourceIds.preferencesThirdGroup;
      LinearLayout thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = ResourceIds.preferencesTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.preferencesListView;
      // Like every lookup here, this searches all descendants of rootView but not rootView itself.
      // A view with this id that is not a RecyclerView throws ClassCastException instead of being
      // reported as missing.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ResourceIds.preferencesSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The primary row's children come before the row container itself. A layout missing the
      // whole row therefore reports primaryLabel's id, not primaryRow's.
      id = ResourceIds.primaryLabel;
      AppCompatTextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = ResourceIds.primarySwitch;
      MaterialSwitch primarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (primarySwitch == null) {
        break missingId;
      }

      id = ResourceIds.primaryDescription;
      AppCompatTextView primaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (primaryDescription == null) {
        break missingId;
      }

      id = ResourceIds.primaryRow;
      ConstraintLayout primaryRow = ViewBindings.findChildViewById(rootView, id);
      if (primaryRow == null) {
        break missingId;
      }

      // The secondary row repeats the primary row's pattern with its own ids, again with the
      // children before the container.
      id = ResourceIds.secondaryLabel;
      AppCompatTextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = ResourceIds.secondarySwitch;
      MaterialSwitch secondarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondarySwitch == null) {
        break missingId;
      }

      id = ResourceIds.secondaryDescription;
      AppCompatTextView secondaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondaryDescription == null) {
        break missingId;
      }

      id = ResourceIds.secondaryRow;
      ConstraintLayout secondaryRow = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRow == null) {
        break missingId;
      }

      id = ResourceIds.preferencesIconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.preferencesActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // This reuses the ResourceIds.loadingBar constant that DetailBinding also looks up. Both
      // bindings only require a ProgressBar with that id somewhere below their root.
      id = ResourceIds.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = ResourceIds.footerRow;
      ConstraintLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      // rootView must be a FrameLayout. The arguments follow the lookup order, which also matches
      // the constructor's parameter order.
      return new PreferencesBinding((FrameLayout) rootView, headerLayout, firstGroup, secondGroup,
          thirdGroup, titleText, listView, subtitleText, primaryLabel, primarySwitch,
          primaryDescription, primaryRow, secondaryLabel, secondarySwitch, secondaryDescription,
          secondaryRow, iconView, actionButton, loadingBar, footerRow);
    }
    // id still holds the last id assigned before the break, so the message names exactly the first
    // view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
