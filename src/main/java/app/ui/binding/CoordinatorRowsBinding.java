/*
 * Binds an already inflated view tree whose root is a CoordinatorLayout, holding two LinearLayout
 * rows, two images and three text views. bind runs seven ID lookups in a fixed order. It either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first ID not found. There is no inflate method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorRowsBinding implements ViewBinding {
    @NonNull private final CoordinatorLayout rootView;

    @NonNull public final LinearLayout firstRow;

    @NonNull public final TextView firstText;

    @NonNull public final ImageView imageView;

    @NonNull public final TextView secondText;

    @NonNull public final LinearLayout secondRow;

    @NonNull public final ImageView thirdImage;

    @NonNull public final TextView titleText;

    /**
     * Parameters are positional and several share a type, so passing two TextViews or two
     * ImageViews in swapped order still compiles but wires the wrong fields.
     */
    private CoordinatorRowsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout firstRow, @NonNull TextView firstText,
            @NonNull ImageView imageView,
            @NonNull TextView secondText, @NonNull LinearLayout secondRow,
            @NonNull ImageView thirdImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.firstText = firstText;
        this.imageView = imageView;
        this.secondText = secondText;
        this.secondRow = secondRow;
        this.thirdImage = thirdImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoordinatorRowsBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order here differs from the field and constructor order and decides which
        // missing view gets reported when several are absent. Example: with both rowsImage and
        // rowsTitleText missing, the message names rowsImage, because it is checked first.
        missingId: {
            id = ResourceIds.rowsImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.rowsFirstRow;
            LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = ResourceIds.rowsFirstText;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ResourceIds.rowsSecondRow;
            LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            // secondText is looked up under ResourceIds.extraText and thirdImage under
            // ResourceIds.contentImage, IDs that ConstraintThreeTextBinding and
            // ConstraintImageBinding also use.
            id = ResourceIds.extraText;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ResourceIds.contentImage;
            ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = ResourceIds.rowsTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only here, after all seven views were found, so a root that is not
            // a CoordinatorLayout gives ClassCastException rather than the missing-view message.
            return new CoordinatorRowsBinding((CoordinatorLayout) rootView, firstRow, firstText,
                    imageView, secondText, secondRow, thirdImage, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
