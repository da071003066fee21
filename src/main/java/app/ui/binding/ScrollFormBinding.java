/*
 * Binds a ScrollView-rooted form with a title, three buttons, three text inputs with their
 * TextInputLayouts, a button row, a constraint container and a frame. bind checks thirteen
 * children by ID in one nested chain and builds the binding only when every lookup succeeds; the
 * first null ends the chain and leads to a single throw. No inflate method is offered, so the
 * caller supplies an inflated root, which is cast to ScrollView only at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dk.torberel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding implements ViewBinding {
	@NonNull
	public final Button firstButton;

	@NonNull
	public final Button secondButton;

	@NonNull
	public final LinearLayout buttonRow;

	@NonNull
	public final TextInputEditText inputOne;

	@NonNull
	public final TextInputEditText inputTwo;

	@NonNull
	public final TextInputLayout inputLayoutOne;

	@NonNull
	public final Button thirdButton;

	@NonNull
	public final TextInputEditText inputThree;

	@NonNull
	public final TextInputLayout inputLayoutTwo;

	@NonNull
	public final TextInputLayout inputLayoutThree;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final FrameLayout frame;

	@NonNull
	public final TextView titleText;

	@NonNull
	private final ScrollView root;

	private ScrollFormBinding(@NonNull final ScrollView root, @NonNull final Button firstButton,
			@NonNull final Button secondButton, @NonNull final LinearLayout buttonRow,
			@NonNull final TextInputEditText inputOne, @NonNull final TextInputEditText inputTwo,
			@NonNull final TextInputLayout inputLayoutOne, @NonNull final Button thirdButton,
			@NonNull final TextInputEditText inputThree, @NonNull final TextInputLayout inputLayoutTwo,
			@NonNull final TextInputLayout inputLayoutThree, @NonNull final ConstraintLayout container,
			@NonNull final FrameLayout frame, @NonNull final TextView titleText) {
		this.root = root;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.buttonRow = buttonRow;
		this.inputOne = inputOne;
		this.inputTwo = inputTwo;
		this.inputLayoutOne = inputLayoutOne;
		this.thirdButton = thirdButton;
		this.inputThree = inputThree;
		this.inputLayoutTwo = inputLayoutTwo;
		this.inputLayoutThree = inputLayoutThree;
		this.container = container;
		this.frame = frame;
		this.titleText = titleText;
	}

	@NonNull
	public static ScrollFormBinding bind(@NonNull final View root) {
		// id always holds the ID under test, so on any null result it still names that view when
		// control reaches the throw at the end.
		int id = R.id.formFirstButton;
		final var firstButton = (Button) ViewBindings.findChildViewById(root, id);
		if (firstButton != null) {
			id = R.id.formSecondButton;
			final var secondButton = (Button) ViewBindings.findChildViewById(root, id);
			if (secondButton != null) {
				id = R.id.formButtonRow;
				final var buttonRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
				if (buttonRow != null) {
					// The lookup order mixes inputs, layouts and the third button. When several
					// views are absent, the message names the earliest one in this chain.
					id = R.id.formInputOne;
					final var inputOne = (TextInputEditText) ViewBindings.findChildViewById(root, id);
					if (inputOne != null) {
						id = R.id.formInputTwo;
						final var inputTwo = (TextInputEditText) ViewBindings.findChildViewById(root, id);
						if (inputTwo != null) {
							id = R.id.formInputLayoutOne;
							final var inputLayoutOne = (TextInputLayout) ViewBindings.findChildViewById(root, id);
							if (inputLayoutOne != null) {
								id = R.id.formThirdButton;
								final var thirdButton = (Button) ViewBindings.findChildViewById(root, id);
								if (thirdButton != null) {
									id = R.id.formInputThree;
									final var inputThree = (TextInputEditText) ViewBindings.findChildViewById(root, id);
									if (inputThree != null) {
										id = R.id.formInputLayoutTwo;
										final var inputLayoutTwo = (TextInputLayout) ViewBindings.findChildViewById(root, id);
										if (inputLayoutTwo != null) {
											id = R.id.formInputLayoutThree;
											final var inputLayoutThree = (TextInputLayout) ViewBindings.findChildViewById(root, id);
											if (inputLayoutThree != null) {
												// container is a separate child found by its own ID;
												// it is not the root itself.
												id = R.id.formContainer;
												final var container = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
												if (container != null) {
													id = R.id.formFrame;
													final var frame = (FrameLayout) ViewBindings.findChildViewById(root, id);
													if (frame != null) {
														id = R.id.formTitleText;
														final var titleText = (TextView) ViewBindings.findChildViewById(root, id);
														// Only after all thirteen lookups succeed is the
														// root cast to ScrollView; a root of another type
														// throws ClassCastException rather than the
														// missing-view error.
														if (titleText != null)
															return new ScrollFormBinding(
																	(ScrollView) root,
																	firstButton,
																	secondButton,
																	buttonRow,
																	inputOne,
																	inputTwo,
																	inputLayoutOne,
																	thirdButton,
																	inputThree,
																	inputLayoutTwo,
																	inputLayoutThree,
																	container,
																	frame,
																	titleText);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// If, for example, the frame is absent, lookups stop at R.id.formFrame and the title is
		// never searched, so the message names formFrame even if the title is missing too.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}

	@Override
	@NonNull
	public ScrollView getRoot() {
		return this.root;
	}
}
