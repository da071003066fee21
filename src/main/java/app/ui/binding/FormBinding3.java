/*
 * Collects the back button, five text inputs each paired with its TextInputLayout, an image button
 * and a progress bar of a LinearLayout-rooted form. bind finds each one by resource id in
 * declaration order. It stops at the first absent view and throws a NullPointerException that
 * names its resource. Only after all thirteen are found is the root cast and the private
 * constructor given every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.di.ResourceIds;

public final class FormBinding3 implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, narrowing the View type declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  /**
   * fourthInput, fourthButton and fourthInputLayout are three independent lookups; nothing here
   * checks that the button sits inside that input's layout.
   */
  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final ImageButton fourthButton;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final TextInputLayout fifthInputLayout;

  /**
   * Private; every argument arrives already checked by bind, and the fields are final, so each
   * public field stays non-null for the object's lifetime.
   */
  private FormBinding3(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull TextInputEditText firstInput, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputEditText secondInput, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextInputEditText thirdInput, @NonNull TextInputLayout thirdInputLayout,
      @NonNull TextInputEditText fourthInput, @NonNull ImageButton fourthButton,
      @NonNull TextInputLayout fourthInputLayout, @NonNull ProgressBar progressBar,
      @NonNull TextInputEditText fifthInput, @NonNull TextInputLayout fifthInputLayout) {
    this.root = rootView;
    this.backButton = backButton;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInput = fourthInput;
    this.fourthButton = fourthButton;
    this.fourthInputLayout = fourthInputLayout;
    this.progressBar = progressBar;
    this.fifthInput = fifthInput;
    this.fifthInputLayout = fifthInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FormBinding3 bind(@NonNull View rootView) {
    int id;
    // Each missing child view breaks out to the shared error below.
    missingId: {
      // Uses ResourceIds.formBackButton, a different constant from the one DetailScreenBinding
      // uses for its back button.
      id = ResourceIds.formBackButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Each input is found before its TextInputLayout: with firstInput present but
      // firstInputLayout absent, id holds ResourceIds.firstInputLayout when the break runs and the
      // error names that resource.
      id = ResourceIds.firstInput;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.secondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.thirdInput;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ResourceIds.thirdInputLayout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.fourthInput;
      TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      // Resolved between fourthInput and fourthInputLayout, so a missing button is reported ahead
      // of a missing fourth layout.
      id = ResourceIds.fourthButton;
      ImageButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ResourceIds.fourthInputLayout;
      TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      // The progress bar is required like every other view; a layout without it fails here even
      // when all the inputs exist.
      id = ResourceIds.formProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.fifthInput;
      TextInputEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = ResourceIds.fifthInputLayout;
      TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of the wrong type is reported only after all
      // thirteen children were found.
      return new FormBinding3((LinearLayout) rootView, backButton, firstInput, firstInputLayout,
          secondInput, secondInputLayout, thirdInput, thirdInputLayout, fourthInput, fourthButton,
          fourthInputLayout, progressBar, fifthInput, fifthInputLayout);
    }
    // Reached only through a break, with id naming the first view in the order above that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
