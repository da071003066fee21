/*
 * Binds the folder_row layout: a name and badge count, edit, arrow and chevron images, a selection
 * image button, detailsLayout and frame containers, and the plain views topFullLineV,
 * underFullLineV and underLineV, all under a LinearLayout root. Only bind is provided, so callers
 * pass a row view that is already inflated. bind resolves the eleven children in field order and
 * stops at the first missing one, throwing with its resource name. Otherwise it builds the binding
 * in one constructor call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.torberel.app.R;

/**
 * Binding for folder_row.xml: one folder in a folder list, as FolderRowModel binds it.
 */
public final class FolderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView badgeCountTv;

  @NonNull
  public final ImageButton checkboxIb;

  @NonNull
  public final ImageView chevronRightIv;

  /**
   * A LinearLayout nested inside the LinearLayout root. Each field type must match the layout's
   * view class, because the assignments in bind cast every found view.
   */
  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView nameTv;

  /**
   * This field and the two after it are plain View, so bind accepts any view class for these ids.
   */
  @NonNull
  public final View topFullLineV;

  @NonNull
  public final View underFullLineV;

  @NonNull
  public final View underLineV;

  private FolderRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowView, @NonNull TextView badgeCountTv, @NonNull ImageButton checkboxIb, @NonNull ImageView chevronRightIv, @NonNull LinearLayout detailsLayout, @NonNull ImageView editIv, @NonNull FrameLayout frame, @NonNull TextView nameTv, @NonNull View topFullLineV, @NonNull View underFullLineV, @NonNull View underLineV) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.badgeCountTv = badgeCountTv;
    this.checkboxIb = checkboxIb;
    this.chevronRightIv = chevronRightIv;
    this.detailsLayout = detailsLayout;
    this.editIv = editIv;
    this.frame = frame;
    this.nameTv = nameTv;
    this.topFullLineV = topFullLineV;
    this.underFullLineV = underFullLineV;
    this.underLineV = underLineV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The given view must already be a folder_row tree whose root is a LinearLayout, and its
   * descendants must carry all eleven ids.
   */
  @NonNull
  public static FolderRowBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    missingId: {
      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }
      id = R.id.badgeCountTv;
      TextView badgeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeCountTv == null) {
        break missingId;
      }
      id = R.id.checkboxIb;
      // FolderMessageRowBinding types the same id name as CheckBox. Here the view must be an
      // ImageButton or a subclass of it, or the assignment throws ClassCastException.
      ImageButton checkboxIb = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIb == null) {
        break missingId;
      }
      id = R.id.chevronRightIv;
      ImageView chevronRightIv = ViewBindings.findChildViewById(rootView, id);
      if (chevronRightIv == null) {
        break missingId;
      }
      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.editIv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }
      id = R.id.topFullLineV;
      View topFullLineV = ViewBindings.findChildViewById(rootView, id);
      if (topFullLineV == null) {
        break missingId;
      }
      id = R.id.underFullLineV;
      View underFullLineV = ViewBindings.findChildViewById(rootView, id);
      if (underFullLineV == null) {
        break missingId;
      }
      id = R.id.underLineV;
      View underLineV = ViewBindings.findChildViewById(rootView, id);
      if (underLineV == null) {
        break missingId;
      }
      // All eleven views were found, so the only failure left is the root cast, which throws
      // ClassCastException for a root that is not a LinearLayout.
      return new FolderRowBinding((LinearLayout) rootView, arrowView, badgeCountTv, checkboxIb, chevronRightIv, detailsLayout, editIv, frame, nameTv, topFullLineV, underFullLineV, underLineV);
    }
    // id holds the last id tried. For example, a row lacking both editIv and nameTv reports
    // editIv, because editIv is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
