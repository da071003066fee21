/*
 * Binds the fragment_user_survey layout: a LinearLayout root and one Button, userSurveyBtn.
 * inflate creates the tree and passes it to bind, which finds the button by id or throws naming
 * it.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_user_survey.xml that its screen uses.
 */
public final class FragmentUserSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button userSurveyBtn;

  private FragmentUserSurveyBinding(@NonNull LinearLayout rootView, @NonNull Button userSurveyBtn) {
    this.rootView = rootView;
    this.userSurveyBtn = userSurveyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root with addView when attachToParent is true; a null
   * parent there throws NullPointerException.
   */
  @NonNull
  public static FragmentUserSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSurveyBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Only one id is looked up, so the error below always names userSurveyBtn.
    missingId: {
      id = R.id.userSurveyBtn;
      Button userSurveyBtn = ViewBindings.findChildViewById(rootView, id);
      if (userSurveyBtn == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new FragmentUserSurveyBinding((LinearLayout) rootView, userSurveyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
