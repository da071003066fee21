/*
 * Binds a CoordinatorLayout-rooted screen that holds an EpoxyRecyclerView and an included
 * sub-layout wrapped in its own ContentStateBinding. inflate builds R.layout.coordinator_recycler
 * and hands it to bind. bind checks the recycler first and the included view second, throwing as
 * soon as either is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import dk.torberel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorRecyclerBinding implements ViewBinding {
	@NonNull
	private final CoordinatorLayout root;

	@NonNull
	public final ContentStateBinding contentBinding;

	@NonNull
	public final EpoxyRecyclerView recyclerView;

	private CoordinatorRecyclerBinding(@NonNull final CoordinatorLayout root,
			@NonNull final EpoxyRecyclerView recyclerView,
			@NonNull final ContentStateBinding contentBinding) {
		this.root = root;
		this.recyclerView = recyclerView;
		this.contentBinding = contentBinding;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return this.root;
	}

	@NonNull
	public static CoordinatorRecyclerBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CoordinatorRecyclerBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// Inflates without attaching and adds the view afterwards only if attachToParent is true,
		// which then requires a non-null parent.
		final var root = inflater.inflate(R.layout.coordinator_recycler, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CoordinatorRecyclerBinding bind(@NonNull final View root) {
		int id = R.id.recyclerView;

		// Each lookup throws immediately on null rather than nesting. The order therefore decides
		// which ID the error names when both are absent: the recycler's.
		final var recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(root, id);
		if (recyclerView == null)
			throw new NullPointerException("Missing required view with ID: "
					.concat(root.getResources().getResourceName(id)));

		final View form;

		id = R.id.contentState;

		if ((form = ViewBindings.findChildViewById(root, id)) == null)
			throw new NullPointerException("Missing required view with ID: "
					.concat(root.getResources().getResourceName(id)));

		// The included view is bound separately, so its own children must also be present or that
		// call fails before this instance is created; the root is cast to CoordinatorLayout last.
		final var contentBinding = ContentStateBinding.bind(form);
		return new CoordinatorRecyclerBinding((CoordinatorLayout) root, recyclerView, contentBinding);
	}
}
