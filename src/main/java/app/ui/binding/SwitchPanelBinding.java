/*
 * Binds a LinearLayout panel holding a title, three MaterialSwitches, a progress bar and a summary
 * text. bind is the only factory. It resolves six ids in order and throws NullPointerException
 * naming the first absent view; otherwise it passes all six to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.di.ResourceIds;

import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView titleText;

  /**
   * The three switches are separate fields with distinct ids. Callers must pick the right one,
   * since all three share the MaterialSwitch type.
   */
  @NonNull
  public final MaterialSwitch firstSwitch;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final MaterialSwitch secondSwitch;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final MaterialSwitch thirdSwitch;

  private SwitchPanelBinding(@NonNull LinearLayout root, @NonNull TextView titleText,
      @NonNull MaterialSwitch firstSwitch, @NonNull ProgressBar loadingBar,
      @NonNull MaterialSwitch secondSwitch, @NonNull TextView summaryText,
      @NonNull MaterialSwitch thirdSwitch) {
    this.root = root;
    this.titleText = titleText;
    this.firstSwitch = firstSwitch;
    this.loadingBar = loadingBar;
    this.secondSwitch = secondSwitch;
    this.summaryText = summaryText;
    this.thirdSwitch = thirdSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwitchPanelBinding bind(@NonNull View rootView) {
    // Each required child view must be present; the first missing one ends the lookup.
    int id;
    missingId: {
      id = ResourceIds.switchPanelTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Switch lookups are interleaved with the other views in field order. If the second and
      // third switches are both missing, the message names the second switch's id.
      id = ResourceIds.firstSwitch;
      MaterialSwitch firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so a root that carried this id would not satisfy
      // the lookup.
      id = ResourceIds.switchPanelLoadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = ResourceIds.secondSwitch;
      MaterialSwitch secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = ResourceIds.switchPanelSummaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ResourceIds.thirdSwitch;
      MaterialSwitch thirdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Three arguments share the MaterialSwitch type, so their
      // order here must match the constructor's parameters exactly.
      return new SwitchPanelBinding((LinearLayout) rootView, titleText, firstSwitch, loadingBar,
          secondSwitch, summaryText, thirdSwitch);
    }
    // id holds the value assigned just before the break, so the message names the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
