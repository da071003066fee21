/*
 * Wraps an existing FrameLayout root and binds eight children: a button, a NestedScrollView, three
 * texts, a RecyclerView, a progress bar and a SwipeRefreshLayout. bind looks them up in that
 * order, nesting each lookup inside the success of the previous one, and throws a
 * NullPointerException naming the first absent ID. Some IDs here are also read by other bindings
 * in this package, so one resource name can be expected as different widget types in different
 * layouts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class ScrollListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button button;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Private; instances come only from bind once all eight children are present.
     */
    private ScrollListBinding(
            @NonNull FrameLayout rootView,
            @NonNull Button button,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull RecyclerView recyclerView,
            @NonNull ProgressBar progressBar,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.button = button;
        this.scrollView = scrollView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ScrollListBinding bind(@NonNull View rootView) {
        // Records the ID of each lookup as it runs, for use in the exception message.
        int id;

        Button button = ViewBindings.findChildViewById(rootView, id = ResourceIds.listButton);

        if (button != null) {
            // ResourceIds.contentContainer is typed as a NestedScrollView here, while
            // FragmentProgressBinding reads the same ID as a FragmentContainerView; a view of
            // another type under this ID throws ClassCastException.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id = ResourceIds.contentContainer);

            if (scrollView != null) {
                TextView firstText = ViewBindings.findChildViewById(rootView, id = ResourceIds.listFirstText);

                if (firstText != null) {
                    // secondText is read from ResourceIds.summaryText, the same ID
                    // RecyclerCardBinding uses for its summary text.
                    TextView secondText = ViewBindings.findChildViewById(rootView, id = ResourceIds.summaryText);

                    if (secondText != null) {
                        TextView thirdText = ViewBindings.findChildViewById(rootView, id = ResourceIds.listThirdText);

                        if (thirdText != null) {
                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id = ResourceIds.listRecyclerView);

                            if (recyclerView != null) {
                                // Uses ResourceIds.progressBar, the same ID that
                                // FrameProgressBinding and WebViewBinding4 look up.
                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id = ResourceIds.progressBar);

                                if (progressBar != null) {
                                    SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id = ResourceIds.refreshLayout);

                                    if (refreshLayout != null) {
                                        // The FrameLayout root cast happens only after all eight
                                        // children were found.
                                        return new ScrollListBinding(
                                                (FrameLayout) rootView,
                                                button,
                                                scrollView,
                                                firstText,
                                                secondText,
                                                thirdText,
                                                recyclerView,
                                                progressBar,
                                                refreshLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the button, scroll view and first text are found but summaryText is missing, id
        // equals ResourceIds.summaryText and the message names it; the remaining four lookups
        // never run.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
