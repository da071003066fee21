// Stand-in for the R class of the androidx.pdf viewer library (not served): the ids of its views that the
// app looks up. The stand-in viewer has no edit button, so its id finds no view.
package androidx.pdf;

import android.view.View;

public final class R {
    public static final class id {
        public static int c = View.NO_ID;
    }
}
