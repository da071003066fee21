/*
 * Holds typed references to the views of a row layout whose root is a LinearLayout with two
 * buttons, two labels and a content container. The only way to get an instance is bind. It looks
 * each child up by ID under a root that is already inflated and passes the results to the private
 * constructor. Because no inflate method is offered, callers must inflate the layout themselves
 * first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dk.torberel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionRowBinding implements ViewBinding {
	@NonNull
	public final Button firstButton;

	@NonNull
	public final Button secondButton;

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final TextView firstLabel;

	@NonNull
	public final TextView secondLabel;

	@NonNull
	private final LinearLayout root;

	private ActionRowBinding(@NonNull final LinearLayout root, @NonNull final LinearLayout contentLayout,
			@NonNull final Button firstButton, @NonNull final TextView firstLabel,
			@NonNull final Button secondButton, @NonNull final TextView secondLabel) {
		this.root = root;
		this.contentLayout = contentLayout;
		this.firstButton = firstButton;
		this.firstLabel = firstLabel;
		this.secondButton = secondButton;
		this.secondLabel = secondLabel;
	}

	@NonNull
	public static ActionRowBinding bind(@NonNull final View root) {
		// id is reassigned before each lookup. When a lookup returns null, control falls through
		// to the throw with id still holding the missing ID; for example, if the first label is
		// absent, the message names R.id.actionFirstLabel.
		int id = R.id.actionContentLayout;
		final var contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
		if (contentLayout != null) {
			id = R.id.actionFirstButton;
			final var firstButton = (Button) ViewBindings.findChildViewById(root, id);
			if (firstButton != null) {
				id = R.id.actionFirstLabel;
				final var firstLabel = (TextView) ViewBindings.findChildViewById(root, id);
				if (firstLabel != null) {
					id = R.id.actionSecondButton;
					final var secondButton = (Button) ViewBindings.findChildViewById(root, id);
					if (secondButton != null) {
						id = R.id.actionSecondLabel;
						final var secondLabel = (TextView) ViewBindings.findChildViewById(root, id);
						// The root is cast to LinearLayout only after all five children are found;
						// a root of another type fails here with ClassCastException instead of the
						// missing-view error.
						if (secondLabel != null)
							return new ActionRowBinding((LinearLayout) root,
									contentLayout, firstButton, firstLabel, secondButton,
									secondLabel);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return this.root;
	}
}
