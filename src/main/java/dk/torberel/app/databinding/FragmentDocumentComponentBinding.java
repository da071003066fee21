/*
 * Inflates or binds a LinearLayout-rooted layout and requires two FrameLayouts and two TextViews
 * under it, returning them in one holder. The static inflate overloads delegate to bind, which
 * looks each id up in a fixed order and either builds the holder with all four or throws naming
 * the first absent one.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_document_component.xml that its screen uses.
 */
public final class FragmentDocumentComponentBinding implements ViewBinding {
  /**
   * The cast in bind makes this the same object passed in, so getRoot hands back exactly what was
   * inflated or bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout documentContainer;

  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView titleTv;

  private FragmentDocumentComponentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout documentContainer, @NonNull FrameLayout itemContainer, @NonNull TextView sizeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.documentContainer = documentContainer;
    this.itemContainer = itemContainer;
    this.sizeTv = sizeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attach.
   */
  @NonNull
  public static FragmentDocumentComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root; had the inflater
    // attached it, it would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_document_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentComponentBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Lookups run documentContainer, itemContainer, sizeTv, titleTv; if the first two exist but
    // sizeTv does not, the break leaves id on sizeTv and titleTv is not checked.
    missingId: {
      id = R.id.documentContainer;
      FrameLayout documentContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentContainer == null) {
        break missingId;
      }
      id = R.id.itemContainer;
      FrameLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }
      id = R.id.sizeTv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      return new FragmentDocumentComponentBinding((LinearLayout) rootView, documentContainer, itemContainer, sizeTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
