/*
 * Collects the views of the new-message screen under a LinearLayout root: subject and body text
 * views, a chip group, a click catcher, and a sender row with its select button. inflate builds
 * the layout and calls bind. bind resolves the six ids in declaration order and creates a binding
 * only when all six are present; otherwise it throws a NullPointerException naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_communication_newmsg.xml that its screen uses.
 */
public final class FragmentCommunicationNewmsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyEditText;

  /**
   * Declared as LinearLayout, so the view behind chipGroup must be one. The generic lookup result
   * is cast on assignment, and a different type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout chipGroup;

  /**
   * clickCatcher and selectSenderRow are held as plain View, so any view type satisfies these ids.
   */
  @NonNull
  public final View clickCatcher;

  @NonNull
  public final Button selectSenderButton;

  @NonNull
  public final View selectSenderRow;

  @NonNull
  public final TextView subjectEditText;

  private FragmentCommunicationNewmsgBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyEditText, @NonNull LinearLayout chipGroup, @NonNull View clickCatcher, @NonNull Button selectSenderButton, @NonNull View selectSenderRow, @NonNull TextView subjectEditText) {
    this.rootView = rootView;
    this.bodyEditText = bodyEditText;
    this.chipGroup = chipGroup;
    this.clickCatcher = clickCatcher;
    this.selectSenderButton = selectSenderButton;
    this.selectSenderRow = selectSenderRow;
    this.subjectEditText = subjectEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunicationNewmsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunicationNewmsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching returns the new root and gives it parent's
    // layout params. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_communication_newmsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunicationNewmsgBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Lookups run in the order bodyEditText, chipGroup, clickCatcher, selectSenderButton,
    // selectSenderRow, subjectEditText, and id keeps the last one tried. So if chipGroup is
    // missing, the error names chipGroup and the remaining four are never searched.
    missingId: {
      id = R.id.bodyEditText;
      TextView bodyEditText = ViewBindings.findChildViewById(rootView, id);
      if (bodyEditText == null) {
        break missingId;
      }
      id = R.id.chipGroup;
      LinearLayout chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }
      id = R.id.clickCatcher;
      View clickCatcher = ViewBindings.findChildViewById(rootView, id);
      if (clickCatcher == null) {
        break missingId;
      }
      id = R.id.selectSenderButton;
      Button selectSenderButton = ViewBindings.findChildViewById(rootView, id);
      if (selectSenderButton == null) {
        break missingId;
      }
      id = R.id.selectSenderRow;
      View selectSenderRow = ViewBindings.findChildViewById(rootView, id);
      if (selectSenderRow == null) {
        break missingId;
      }
      id = R.id.subjectEditText;
      TextView subjectEditText = ViewBindings.findChildViewById(rootView, id);
      if (subjectEditText == null) {
        break missingId;
      }
      return new FragmentCommunicationNewmsgBinding((LinearLayout) rootView, bodyEditText, chipGroup, clickCatcher, selectSenderButton, selectSenderRow, subjectEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
