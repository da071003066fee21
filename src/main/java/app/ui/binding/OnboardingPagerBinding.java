/*
 * Binds a ConstraintLayout-rooted onboarding layout to title and subtitle text, two image views, a
 * card and a DottedViewPager, all looked up by id. bind walks the six ids in a fixed order, and
 * the first one not found stops it with a NullPointerException naming that resource. After all six
 * succeed, it casts the root and stores every view in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.torberel.app.presentation.widgets.DottedViewPager;
import app.di.ResourceIds;

public final class OnboardingPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView card;

  /**
   * A second ImageView, distinct from image, found under onboarding_indicator.
   */
  @NonNull
  public final ImageView indicator;

  /**
   * A view of another class under onboarding_pager fails the implicit cast with a
   * ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final DottedViewPager pager;

  private OnboardingPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView image, @NonNull CardView card,
      @NonNull ImageView indicator, @NonNull DottedViewPager pager) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.image = image;
    this.card = card;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.onboarding_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.onboarding_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.onboarding_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.onboarding_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.onboarding_indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ResourceIds.onboarding_pager;
      DottedViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast is the last step, so that check happens
      // only once every child is found.
      return new OnboardingPagerBinding((ConstraintLayout) rootView, titleText, subtitleText, image,
          card, indicator, pager);
    }
    // With onboarding_card absent, title, subtitle and image pass and id is left at
    // onboarding_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
