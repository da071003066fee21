/*
 * Binds a ScrollView-rooted layout with an action button, header and footer texts, a guideline,
 * one text input with its TextInputLayout, a progress bar and an included sub-layout. bind
 * resolves seven children in nested order, then the included view, which it wraps in
 * ContentStateBinding before constructing the binding. It looks views up under IDs such as
 * R.id.actionButton, R.id.guideline and R.id.progressBar, which ProgressFormBinding also uses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dk.torberel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressScrollBinding implements ViewBinding {
	@NonNull
	public final Button actionButton;

	@NonNull
	public final ScrollView scrollView;

	@NonNull
	public final TextView footerText;

	@NonNull
	public final TextView headerText;

	@NonNull
	public final Guideline guideline;

	@NonNull
	public final TextInputEditText inputOne;

	@NonNull
	public final TextInputLayout inputLayoutOne;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	private final ScrollView root;

	@NonNull
	public final ContentStateBinding includedLayout;

	/**
	 * Parameter names differ from the fields they fill: button, title and subtitle go to
	 * actionButton, headerText and footerText.
	 */
	private ProgressScrollBinding(@NonNull final ScrollView root, @NonNull final Button button,
			@NonNull final TextView title, @NonNull final Guideline guideline,
			@NonNull final TextView subtitle, @NonNull final TextInputEditText inputOne,
			@NonNull final TextInputLayout inputLayoutOne, @NonNull final ProgressBar progressBar,
			@NonNull final ScrollView scrollView, @NonNull final ContentStateBinding includedLayout) {
		this.root = root;
		this.actionButton = button;
		this.headerText = title;
		this.guideline = guideline;
		this.footerText = subtitle;
		this.inputOne = inputOne;
		this.inputLayoutOne = inputLayoutOne;
		this.progressBar = progressBar;
		this.scrollView = scrollView;
		this.includedLayout = includedLayout;
	}

	@NonNull
	public static ProgressScrollBinding bind(@NonNull final View root) {
		// Each lookup sets id first, so when one returns null, the shared throw at the end names
		// that ID.
		int id = R.id.actionButton;
		final var button = (Button) ViewBindings.findChildViewById(root, id);
		if (button != null) {
			id = R.id.headerText;
			final var title = (TextView) ViewBindings.findChildViewById(root, id);
			if (title != null) {
				id = R.id.guideline;
				final var guideline = (Guideline) ViewBindings.findChildViewById(root, id);
				if (guideline != null) {
					id = R.id.infoText;
					final var subtitle = (TextView) ViewBindings.findChildViewById(root, id);
					if (subtitle != null) {
						id = R.id.inputTwo;
						final var inputOne = (TextInputEditText) ViewBindings.findChildViewById(root, id);
						if (inputOne != null) {
							id = R.id.inputLayoutThree;
							final var inputLayoutOne = (TextInputLayout) ViewBindings.findChildViewById(root, id);
							if (inputLayoutOne != null) {
								final ScrollView scrollView;
								View includedLayout;
								final ProgressBar progressBar;
								id = R.id.progressBar;
								if ((progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id)) != null) {
									// The root doubles as scrollView; this cast throws
									// ClassCastException if the root is some other view type.
									scrollView = (ScrollView) root;
									id = R.id.contentState;

									if ((includedLayout = ViewBindings.findChildViewById(root, id)) == null)
										throw new NullPointerException("Missing required view with ID: "
												.concat(root.getResources().getResourceName(id)));

									// Any failure while binding the included view's own children
									// escapes from here, so a partly filled binding is never
									// returned.
									final var contentBinding = ContentStateBinding.bind(includedLayout);
									return new ProgressScrollBinding((ScrollView) root,
											button, title, guideline, subtitle, inputOne,
											inputLayoutOne, progressBar, scrollView,
											contentBinding);
								}
							}
						}
					}
				}
			}
		}
		// Reached when one of the seven nested lookups returns null; getResourceName converts the
		// failing integer ID to its resource name for the message.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}

	@Override
	@NonNull
	public ScrollView getRoot() {
		return this.root;
	}
}
