/*
 * Inflates or binds a screen whose root is a ConstraintLayout holding three buttons, an EditText
 * and a RecyclerView. Both inflate overloads inflate LayoutIds.editRecyclerScreen and pass the
 * result to bind. bind looks the five views up by ID in turn and stores them through the private
 * constructor. The first ID not found is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditRecyclerScreenBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final Button firstButton;

    @NonNull public final EditText inputField;

    @NonNull public final Button secondButton;

    @NonNull public final Button thirdButton;

    @NonNull public final RecyclerView recyclerView;

    private EditRecyclerScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button firstButton, @NonNull EditText inputField,
            @NonNull Button secondButton, @NonNull Button thirdButton,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.inputField = inputField;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditRecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned root is detached and the caller must add it
        // to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditRecyclerScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater build layout params
        // from the parent but still return the layout's own root, which bind needs; the optional
        // addView then attaches it. A null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.editRecyclerScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditRecyclerScreenBinding bind(@NonNull View rootView) {
        int id;
        // Views are checked in the order first button, input, second button, third button, list.
        // The first miss ends the block with its ID still in id, and the throw below puts that ID
        // into the message.
        missingId: {
            id = ResourceIds.editRecyclerFirstButton;
            Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ResourceIds.editRecyclerInput;
            EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = ResourceIds.editRecyclerSecondButton;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ResourceIds.editRecyclerThirdButton;
            Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = ResourceIds.editRecyclerList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new EditRecyclerScreenBinding((ConstraintLayout) rootView, firstButton,
                    inputField, secondButton, thirdButton, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
