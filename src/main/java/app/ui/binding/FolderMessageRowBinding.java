/*
 * Binds the folder_message_row layout: one message row with a SwipeLayout, action views, a
 * selection checkbox, icons and text fields, all under a LinearLayout root. inflate builds the row
 * and calls bind. bind resolves seventeen children one after another, in the same order as the
 * fields, and constructs the binding only when every one exists. The first missing child ends the
 * lookup and becomes the id named in the thrown error, so a row is either fully bound or not bound
 * at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daimajia.swipe.SwipeLayout;
import dk.torberel.app.R;

/**
 * Typed handles to the views of folder_message_row.xml that its screen uses.
 */
public final class FolderMessageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, like deleteView, leftActionView, moveView and surface. These five are
   * used only through View methods unless a caller casts them.
   */
  @NonNull
  public final View rightActionView;

  @NonNull
  public final CheckBox checkboxIb;

  @NonNull
  public final ImageView clipIv;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final View deleteView;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final View leftActionView;

  @NonNull
  public final ImageView markReadIv;

  @NonNull
  public final TextView markReadTv;

  @NonNull
  public final View moveView;

  @NonNull
  public final ImageView senderLogoIv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final View surface;

  /**
   * The SwipeLayout from the com.daimajia.swipe library; it is found like the other views, by id
   * under the root.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView urgentTv;

  /**
   * Takes the root and seventeen views in lookup order. The constructor is private, so bind is the
   * only way to create an instance.
   */
  private FolderMessageRowBinding(@NonNull LinearLayout rootView, @NonNull View rightActionView, @NonNull CheckBox checkboxIb, @NonNull ImageView clipIv, @NonNull FrameLayout contentLayout, @NonNull TextView dateTv, @NonNull View deleteView, @NonNull ImageView flagIv, @NonNull View leftActionView, @NonNull ImageView markReadIv, @NonNull TextView markReadTv, @NonNull View moveView, @NonNull ImageView senderLogoIv, @NonNull TextView subtitleTv, @NonNull View surface, @NonNull SwipeLayout swipeLayout, @NonNull TextView titleTv, @NonNull TextView urgentTv) {
    this.rootView = rootView;
    this.rightActionView = rightActionView;
    this.checkboxIb = checkboxIb;
    this.clipIv = clipIv;
    this.contentLayout = contentLayout;
    this.dateTv = dateTv;
    this.deleteView = deleteView;
    this.flagIv = flagIv;
    this.leftActionView = leftActionView;
    this.markReadIv = markReadIv;
    this.markReadTv = markReadTv;
    this.moveView = moveView;
    this.senderLogoIv = senderLogoIv;
    this.subtitleTv = subtitleTv;
    this.surface = surface;
    this.swipeLayout = swipeLayout;
    this.titleTv = titleTv;
    this.urgentTv = urgentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderMessageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.folder_message_row, parent, false);
    // With a parent and attachToParent false, the row gets layout params from that parent but is
    // left for the caller to add. With true, addView attaches it right away.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderMessageRowBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    missingId: {
      id = R.id.rightActionView;
      // Looked up first, out of alphabetical order with the rest. The lookup order matches the
      // field order and decides which id is named when several are missing.
      View rightActionView = ViewBindings.findChildViewById(rootView, id);
      if (rightActionView == null) {
        break missingId;
      }
      id = R.id.checkboxIb;
      // Cast to CheckBox here, while FolderRowBinding types the same id name as ImageButton. That
      // works because each binding searches only its own root.
      CheckBox checkboxIb = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIb == null) {
        break missingId;
      }
      id = R.id.clipIv;
      ImageView clipIv = ViewBindings.findChildViewById(rootView, id);
      if (clipIv == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }
      id = R.id.deleteView;
      View deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }
      id = R.id.flagIv;
      ImageView flagIv = ViewBindings.findChildViewById(rootView, id);
      if (flagIv == null) {
        break missingId;
      }
      id = R.id.leftActionView;
      View leftActionView = ViewBindings.findChildViewById(rootView, id);
      if (leftActionView == null) {
        break missingId;
      }
      id = R.id.markReadIv;
      ImageView markReadIv = ViewBindings.findChildViewById(rootView, id);
      if (markReadIv == null) {
        break missingId;
      }
      id = R.id.markReadTv;
      TextView markReadTv = ViewBindings.findChildViewById(rootView, id);
      if (markReadTv == null) {
        break missingId;
      }
      id = R.id.moveView;
      View moveView = ViewBindings.findChildViewById(rootView, id);
      if (moveView == null) {
        break missingId;
      }
      id = R.id.senderLogoIv;
      ImageView senderLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (senderLogoIv == null) {
        break missingId;
      }
      id = R.id.subtitleTv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }
      id = R.id.surface;
      View surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }
      id = R.id.swipeLayout;
      // Every lookup searches the whole subtree under the root, so a view nested inside the
      // SwipeLayout is found the same way as one beside it.
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.urgentTv;
      TextView urgentTv = ViewBindings.findChildViewById(rootView, id);
      if (urgentTv == null) {
        break missingId;
      }
      return new FolderMessageRowBinding((LinearLayout) rootView, rightActionView, checkboxIb, clipIv, contentLayout, dateTv, deleteView, flagIv, leftActionView, markReadIv, markReadTv, moveView, senderLogoIv, subtitleTv, surface, swipeLayout, titleTv, urgentTv);
    }
    // With seventeen checks, id here is the first absent one. For example, a row lacking only
    // urgentTv passes sixteen checks and reports urgentTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
