/*
 * Binds a FrameLayout-rooted layout with an icon image and four text views. inflate creates it
 * from R.layout.frame_text and then calls bind. bind finds each child by ID in a nested chain and
 * builds the binding only once all five exist. The single inflate method always takes a parent and
 * an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.torberel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding implements ViewBinding {
	@NonNull
	public final TextView detailText;

	@NonNull
	public final TextView footerText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	private final FrameLayout root;

	private FrameTextBinding(@NonNull final FrameLayout root, @NonNull final TextView titleText,
			@NonNull final ImageView iconImage, @NonNull final TextView subtitleText,
			@NonNull final TextView detailText, @NonNull final TextView footerText) {
		this.root = root;
		this.titleText = titleText;
		this.iconImage = iconImage;
		this.subtitleText = subtitleText;
		this.detailText = detailText;
		this.footerText = footerText;
	}

	/**
	 * parent may be null only when attachToParent is false; otherwise addView is called on it.
	 */
	@NonNull
	public static FrameTextBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		final var root = inflater.inflate(R.layout.frame_text, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FrameTextBinding bind(@NonNull final View root) {
		// Lookups run in this order: title, icon, subtitle under R.id.infoText, detail, then
		// footer. id tracks the current lookup, so the final throw names the first view not found.
		int id = R.id.frameTitleText;
		final var titleText = (TextView) ViewBindings.findChildViewById(root, id);
		if (titleText != null) {
			id = R.id.frameIconImage;
			final var iconImage = (ImageView) ViewBindings.findChildViewById(root, id);
			if (iconImage != null) {
				id = R.id.infoText;
				final var subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
				if (subtitleText != null) {
					id = R.id.frameDetailText;
					final var detailText = (TextView) ViewBindings.findChildViewById(root, id);
					if (detailText != null) {
						id = R.id.frameFooterText;
						final var footerText = (TextView) ViewBindings.findChildViewById(root, id);
						// The root is cast to FrameLayout here, after all five children are found.
						if (footerText != null)
							return new FrameTextBinding((FrameLayout) root, titleText,
									iconImage, subtitleText, detailText, footerText);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return this.root;
	}
}
