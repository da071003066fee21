/*
 * Wraps an int in a new SelectionBoundary through its int constructor.
 */
package androidx.pdf;

import android.graphics.pdf.models.selection.SelectionBoundary;

public final class D_2 {
    public static SelectionBoundary a(int i) {
        return new SelectionBoundary(i);
    }
}
