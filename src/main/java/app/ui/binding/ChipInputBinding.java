/*
 * Binds a LinearLayout-rooted input layout with a chip, a constraint container, a message
 * EditText, a linear progress indicator, a status text and an included sub-layout. inflate creates
 * the view from R.layout.chip_input and then calls bind. bind looks up the children in order and
 * wraps the included view in its own ContentStateBinding, so that nested binding is built before
 * this one and shares the same view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import dk.torberel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChipInputBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout chipContainer;

	@NonNull
	public final EditText etMessage;

	@NonNull
	public final LinearProgressIndicator progress;

	@NonNull
	public final TextView statusText;

	@NonNull
	private final LinearLayout root;

	@NonNull
	public final Chip chip;

	@NonNull
	public final ContentStateBinding includedLayout;

	private ChipInputBinding(@NonNull final LinearLayout root, @NonNull final Chip chip,
			@NonNull final ConstraintLayout container, @NonNull final EditText editText,
			@NonNull final LinearProgressIndicator progressIndicator,
			@NonNull final ContentStateBinding includedLayout, @NonNull final TextView statusText) {
		this.root = root;
		this.chip = chip;
		this.chipContainer = container;
		this.etMessage = editText;
		this.progress = progressIndicator;
		this.includedLayout = includedLayout;
		this.statusText = statusText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return this.root;
	}

	@NonNull
	public static ChipInputBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ChipInputBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// Inflation never attaches directly; when attachToParent is true, the view is added
		// afterwards, so bind sees the same view either way. attachToParent true with a null
		// parent fails at addView with a NullPointerException.
		final var root = inflater.inflate(R.layout.chip_input, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ChipInputBinding bind(@NonNull final View root) {
		int id = R.id.chip;
		final var chip = (Chip) ViewBindings.findChildViewById(root, id);
		if (chip != null) {
			ConstraintLayout container;
			id = R.id.chipContainer;
			if ((container = (ConstraintLayout) ViewBindings.findChildViewById(root, id)) != null) {
				id = R.id.chipEditText;
				final var editText = (EditText) ViewBindings.findChildViewById(root, id);
				if (editText != null) {
					final View includedLayout;
					final LinearProgressIndicator progressIndicator;
					id = R.id.chipProgressIndicator;
					// Unlike the nested checks around them, the progress indicator and included
					// layout checks throw on the spot, each with id already set to the view that
					// was missing.
					if ((progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(root, id)) == null)
						throw new NullPointerException("Missing required view with ID: "
								.concat(root.getResources().getResourceName(id)));

					id = R.id.contentState;

					if ((includedLayout = ViewBindings.findChildViewById(root, id)) == null)
						throw new NullPointerException("Missing required view with ID: "
								.concat(root.getResources().getResourceName(id)));

					// Any failure inside ContentStateBinding.bind propagates out of this method
					// before the status text is checked.
					final var binding = ContentStateBinding.bind(includedLayout);
					id = R.id.chipStatusText;
					final var statusText = (TextView) ViewBindings.findChildViewById(root, id);
					if (statusText != null)
						return new ChipInputBinding((LinearLayout) root, chip, container, editText,
								progressIndicator, binding, statusText);
				}
			}
		}
		// Reached when the chip, container, edit text or status text is absent; id names whichever
		// lookup ran last.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
}
