/*
 * Pairs a FragmentContainerView with a PDFView under a FrameLayout root. bind finds both by id,
 * fragment container first, and throws NullPointerException naming whichever one is absent first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.github.barteksc.pdfviewer.PDFView;

import app.di.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PdfViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final PDFView pdfView;

  private PdfViewerBinding(@NonNull FrameLayout root,
      @NonNull FragmentContainerView fragmentContainer, @NonNull PDFView pdfView) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PdfViewerBinding bind(@NonNull View rootView) {
    // Each required child view must be present; the first missing one ends the lookup.
    int id;
    missingId: {
      id = ResourceIds.pdfFragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.pdfView;
      // A view with this id that is not a PDFView fails with ClassCastException at this assignment
      // rather than being reported as missing.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws.
      return new PdfViewerBinding((FrameLayout) rootView, fragmentContainer, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
