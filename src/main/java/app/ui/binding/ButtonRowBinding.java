/*
 * Binds a LinearLayout-rooted row with three buttons, two labels, a text input with its
 * TextInputLayout wrapper, a FrameLayout and a content container. bind checks nine children in a
 * fixed order, content layout first and frame container last, and stops at the first one that is
 * absent. Only when all nine are found does it cast the root and build the instance through the
 * private constructor. The fields are final and public so callers read the views directly, while
 * the root is reached through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dk.torberel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding implements ViewBinding {
	@NonNull
	public final Button primaryButton;

	@NonNull
	public final Button secondaryButton;

	@NonNull
	public final TextView primaryLabel;

	@NonNull
	public final TextView secondaryLabel;

	@NonNull
	public final TextInputEditText editText;

	@NonNull
	public final Button tertiaryButton;

	@NonNull
	public final FrameLayout frameContainer;

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final TextInputLayout editLayout;

	/**
	 * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
	 * LinearLayout.
	 */
	@NonNull
	private final LinearLayout root;

	private ButtonRowBinding(@NonNull final LinearLayout root, @NonNull final LinearLayout contentLayout,
			@NonNull final Button primaryButton, @NonNull final TextView primaryLabel,
			@NonNull final Button secondaryButton, @NonNull final TextView secondaryLabel,
			@NonNull final TextInputEditText editText, @NonNull final TextInputLayout editLayout,
			@NonNull final Button tertiaryButton, @NonNull final FrameLayout frameContainer) {
		this.root = root;
		this.contentLayout = contentLayout;
		this.primaryButton = primaryButton;
		this.primaryLabel = primaryLabel;
		this.secondaryButton = secondaryButton;
		this.secondaryLabel = secondaryLabel;
		this.editText = editText;
		this.editLayout = editLayout;
		this.tertiaryButton = tertiaryButton;
		this.frameContainer = frameContainer;
	}

	@NonNull
	public static ButtonRowBinding bind(@NonNull final View root) {
		// Lookups run in a fixed sequence, and id always names the one being checked. A null
		// result skips every later lookup and goes to the single throw at the end.
		int id = R.id.rowContentLayout;
		final var contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
		if (contentLayout != null) {
			id = R.id.rowPrimaryButton;
			final var primaryButton = (Button) ViewBindings.findChildViewById(root, id);
			if (primaryButton != null) {
				id = R.id.rowPrimaryLabel;
				final var primaryLabel = (TextView) ViewBindings.findChildViewById(root, id);
				if (primaryLabel != null) {
					id = R.id.rowSecondaryButton;
					final var secondaryButton = (Button) ViewBindings.findChildViewById(root, id);
					if (secondaryButton != null) {
						id = R.id.rowSecondaryLabel;
						final var secondaryLabel = (TextView) ViewBindings.findChildViewById(root, id);
						if (secondaryLabel != null) {
							id = R.id.rowEditText;
							final var editText = (TextInputEditText) ViewBindings.findChildViewById(root, id);
							if (editText != null) {
								// The edit field and its wrapping layout are looked up separately
								// by their own IDs; nothing here checks that one sits inside the
								// other.
								id = R.id.rowEditLayout;
								final var editLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
								if (editLayout != null) {
									id = R.id.rowTertiaryButton;
									final var tertiaryButton = (Button) ViewBindings.findChildViewById(root, id);
									if (tertiaryButton != null) {
										id = R.id.rowFrameContainer;
										final var frameContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
										// Reaching here means the first eight views exist. If the
										// frame container is absent, nothing is returned, and id
										// still equals R.id.rowFrameContainer for the error
										// message.
										if (frameContainer != null)
											return new ButtonRowBinding(
													(LinearLayout) root,
													contentLayout,
													primaryButton,
													primaryLabel,
													secondaryButton,
													secondaryLabel,
													editText,
													editLayout,
													tertiaryButton,
													frameContainer);
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName turns the numeric ID back into its resource name for the message; for
		// example, a missing tertiary button reports the full resource name of rowTertiaryButton.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return this.root;
	}
}
