/*
 * Binds a ScrollView-rooted form with header and footer texts, a guideline, three text inputs each
 * paired with a TextInputLayout, an action button, a progress bar and an included sub-layout. bind
 * runs eleven child lookups in a fixed nested order. It then resolves the included view, wraps it
 * in ContentStateBinding and constructs the binding. Only bind is provided, so callers must
 * inflate the layout themselves. scrollView and the private root end up referring to the same
 * ScrollView.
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

public final class ProgressFormBinding implements ViewBinding {
	@NonNull
	public final Button actionButton;

	/**
	 * Set from the root itself, not from a child lookup, so it is the same object getRoot returns.
	 */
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
	public final TextInputEditText inputThree;

	@NonNull
	public final TextInputEditText inputTwo;

	@NonNull
	public final TextInputLayout inputLayoutOne;

	@NonNull
	public final TextInputLayout inputLayoutThree;

	@NonNull
	public final TextInputLayout inputLayoutTwo;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	private final ScrollView root;

	@NonNull
	public final ContentStateBinding includedLayout;

	private ProgressFormBinding(@NonNull final ScrollView root, @NonNull final Button actionButton,
			@NonNull final TextView headerText, @NonNull final Guideline guideline,
			@NonNull final TextView footerText, @NonNull final TextInputEditText inputOne,
			@NonNull final TextInputLayout inputLayoutOne, @NonNull final TextInputEditText inputTwo,
			@NonNull final TextInputEditText inputThree, @NonNull final TextInputLayout inputLayoutTwo,
			@NonNull final TextInputLayout inputLayoutThree, @NonNull final ProgressBar progressBar,
			@NonNull final ScrollView scrollView, @NonNull final ContentStateBinding includedLayout) {
		this.root = root;
		this.actionButton = actionButton;
		this.headerText = headerText;
		this.guideline = guideline;
		this.footerText = footerText;
		this.inputOne = inputOne;
		this.inputLayoutOne = inputLayoutOne;
		this.inputTwo = inputTwo;
		this.inputThree = inputThree;
		this.inputLayoutTwo = inputLayoutTwo;
		this.inputLayoutThree = inputLayoutThree;
		this.progressBar = progressBar;
		this.scrollView = scrollView;
		this.includedLayout = includedLayout;
	}

	@NonNull
	public static ProgressFormBinding bind(@NonNull final View root) {
		// id is reassigned before every lookup, so whichever find returns null leaves its ID in id
		// for the message thrown at the end of the method.
		int id = R.id.actionButton;
		final var actionButton = (Button) ViewBindings.findChildViewById(root, id);
		if (actionButton != null) {
			id = R.id.headerText;
			final var headerText = (TextView) ViewBindings.findChildViewById(root, id);
			if (headerText != null) {
				id = R.id.guideline;
				final var guideline = (Guideline) ViewBindings.findChildViewById(root, id);
				if (guideline != null) {
					id = R.id.infoText;
					final var footerText = (TextView) ViewBindings.findChildViewById(root, id);
					if (footerText != null) {
						id = R.id.inputOne;
						final var inputOne = (TextInputEditText) ViewBindings.findChildViewById(root, id);
						if (inputOne != null) {
							id = R.id.inputLayoutOne;
							final var inputLayoutOne = (TextInputLayout) ViewBindings.findChildViewById(root, id);
							if (inputLayoutOne != null) {
								id = R.id.inputTwo;
								final var inputTwo = (TextInputEditText) ViewBindings.findChildViewById(root, id);
								if (inputTwo != null) {
									// Inputs are looked up as edit text two, edit text three, then
									// layout two and layout three, the same order the constructor
									// parameters follow.
									id = R.id.inputThree;
									final var inputThree = (TextInputEditText) ViewBindings.findChildViewById(root, id);
									if (inputThree != null) {
										id = R.id.inputLayoutTwo;
										final var inputLayoutTwo = (TextInputLayout) ViewBindings.findChildViewById(root, id);
										if (inputLayoutTwo != null) {
											id = R.id.inputLayoutThree;
											final var inputLayoutThree = (TextInputLayout) ViewBindings.findChildViewById(root, id);
											if (inputLayoutThree != null) {
												final ScrollView scrollView;
												View includedLayout;
												final ProgressBar progressBar;
												id = R.id.progressBar;
												if ((progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id)) != null) {
													// scrollView needs no lookup: the root is cast
													// directly, and a root that is not a ScrollView
													// throws ClassCastException here rather than the
													// missing-view error.
													scrollView = (ScrollView) root;
													id = R.id.contentState;

													// The included layout is the one lookup that throws
													// on the spot instead of falling through to the
													// shared throw; the message text is the same either
													// way.
													if ((includedLayout = ViewBindings.findChildViewById(root, id)) == null)
														throw new NullPointerException("Missing required view with ID: "
																.concat(root.getResources().getResourceName(id)));

													// Binding the included view checks its own children;
													// a failure there propagates, and no
													// ProgressFormBinding is built.
													final var contentBinding = ContentStateBinding.bind(includedLayout);
													return new ProgressFormBinding(
															(ScrollView) root,
															actionButton,
															headerText,
															guideline,
															footerText,
															inputOne,
															inputLayoutOne,
															inputTwo,
															inputThree,
															inputLayoutTwo,
															inputLayoutThree,
															progressBar,
															scrollView,
															contentBinding);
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
		// Reached when any of the first eleven lookups returns null. For example, with the
		// progress bar absent, id is R.id.progressBar and the message names that resource.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}

	@Override
	@NonNull
	public ScrollView getRoot() {
		return this.root;
	}
}
