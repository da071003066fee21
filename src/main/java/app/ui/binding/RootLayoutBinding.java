/*
 * Wraps a ConstraintLayout root and keeps no references to child views. inflate creates
 * R.layout.root_layout and optionally adds it to parent, and bind simply casts the view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dk.torberel.app.R;
import androidx.viewbinding.ViewBinding;

public final class RootLayoutBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	private RootLayoutBinding(@NonNull final ConstraintLayout root) {
		this.root = root;
	}

	@NonNull
	public static RootLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static RootLayoutBinding bind(@NonNull final View root) {
		// bind looks up no children, so the only checks are this null test and the cast, which
		// throws ClassCastException for a root that is not a ConstraintLayout.
		if (root == null)
			throw new NullPointerException("rootView");

		return new RootLayoutBinding((ConstraintLayout) root);
	}

	@NonNull
	public static RootLayoutBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// attachToParent true requires a non-null parent, since addView is then called on it.
		final var root = inflater.inflate(R.layout.root_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.root;
	}
}
