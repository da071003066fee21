/*
 * Binds a ConstraintLayout-rooted card with an icon, a badge image, title and subtitle texts, a
 * divider and an action button. bind has no inflate counterpart, so callers pass a root that is
 * already inflated. It looks up six children by ID and fills contentLayout with the root itself
 * rather than with a child, so contentLayout and getRoot return the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import dk.torberel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final AppCompatButton actionButton;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final View divider;

	@NonNull
	public final ImageView badgeImage;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView titleText;

	private ItemCardBinding(@NonNull final ConstraintLayout root, @NonNull final ImageView iconImage,
			@NonNull final View divider, @NonNull final TextView titleText, @NonNull final AppCompatButton actionButton,
			@NonNull final ImageView badgeImage, @NonNull final ConstraintLayout contentLayout,
			@NonNull final TextView subtitleText) {
		this.root = root;
		this.iconImage = iconImage;
		this.divider = divider;
		this.titleText = titleText;
		this.actionButton = actionButton;
		this.badgeImage = badgeImage;
		this.contentLayout = contentLayout;
		this.subtitleText = subtitleText;
	}

	@NonNull
	public static ItemCardBinding bind(@NonNull final View root) {
		int id = R.id.cardIconImage;
		final var iconImage = (ImageView) ViewBindings.findChildViewById(root, id);
		if (iconImage != null) {
			final View divider;
			id = R.id.cardDivider;
			// The divider is kept as a plain View, so any view type under R.id.cardDivider is
			// accepted.
			if ((divider = ViewBindings.findChildViewById(root, id)) != null) {
				id = R.id.cardTitleText;
				final var titleText = (TextView) ViewBindings.findChildViewById(root, id);
				if (titleText != null) {
					id = R.id.cardActionButton;
					final var actionButton = (AppCompatButton) ViewBindings.findChildViewById(root, id);
					if (actionButton != null) {
						id = R.id.cardBadgeImage;
						final var badgeImage = (ImageView) ViewBindings.findChildViewById(root, id);
						if (badgeImage != null) {
							// No lookup is done for the content layout: it is the root cast to
							// ConstraintLayout, and id is left unchanged. This step cannot trigger
							// the missing-view message; a root of another type throws
							// ClassCastException instead.
							final var contentLayout = (ConstraintLayout) root;
							id = R.id.cardSubtitleText;
							final var subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
							if (subtitleText != null)
								return new ItemCardBinding((ConstraintLayout) root, iconImage, divider,
										titleText, actionButton, badgeImage, contentLayout,
										subtitleText);
						}
					}
				}
			}
		}
		// id holds the last ID tried; for example, it is R.id.cardSubtitleText when only the
		// subtitle is absent.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.root;
	}
}
