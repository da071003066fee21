/*
 * Binds a LinearLayout-rooted screen with two included sections, a FrameLayout, four TextViews,
 * two buttons and a SwipeRefreshLayout. bind walks the ten ids in a set order; the two includes
 * are first found as plain views and then wrapped by HomeChannelsSectionBinding.bind and
 * HomeMailSectionBinding.bind, so the holder exposes nested bindings for them. The first id not
 * found ends the walk with an exception naming it, and no holder is built.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_home.xml that its screen uses.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view under R.id.channelsSection, not a View.
   */
  @NonNull
  public final HomeChannelsSectionBinding channelsSection;

  @NonNull
  public final FrameLayout mailContainer;

  @NonNull
  public final TextView mailHeader;

  /**
   * Likewise a nested binding, made from the view under R.id.mailSection.
   */
  @NonNull
  public final HomeMailSectionBinding mailSection;

  @NonNull
  public final TextView ngdpInfoBox;

  @NonNull
  public final TextView ngdpInfoMessageTv;

  @NonNull
  public final Button ngdpInfoPrimaryBtn;

  @NonNull
  public final Button ngdpInfoSecondaryBtn;

  @NonNull
  public final TextView ngdpInfoTitleTv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private; reached only from bind once every one of the ten lookups has returned a view.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull HomeChannelsSectionBinding channelsSection, @NonNull FrameLayout mailContainer, @NonNull TextView mailHeader, @NonNull HomeMailSectionBinding mailSection, @NonNull TextView ngdpInfoBox, @NonNull TextView ngdpInfoMessageTv, @NonNull Button ngdpInfoPrimaryBtn, @NonNull Button ngdpInfoSecondaryBtn, @NonNull TextView ngdpInfoTitleTv, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.channelsSection = channelsSection;
    this.mailContainer = mailContainer;
    this.mailHeader = mailHeader;
    this.mailSection = mailSection;
    this.ngdpInfoBox = ngdpInfoBox;
    this.ngdpInfoMessageTv = ngdpInfoMessageTv;
    this.ngdpInfoPrimaryBtn = ngdpInfoPrimaryBtn;
    this.ngdpInfoSecondaryBtn = ngdpInfoSecondaryBtn;
    this.ngdpInfoTitleTv = ngdpInfoTitleTv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false the inflater returns the layout root for bind; the flag then
    // triggers a manual addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Labeled block whose breaks exit to the error path with id still holding the lookup that
    // returned null.
    missingId: {
      id = R.id.channelsSection;
      View channelsSectionView = ViewBindings.findChildViewById(rootView, id);
      if (channelsSectionView == null) {
        break missingId;
      }
      // Wrapped right after its lookup, so if this nested bind throws, mailContainer and every
      // later id are never searched.
      HomeChannelsSectionBinding channelsSection = HomeChannelsSectionBinding.bind(channelsSectionView);
      id = R.id.mailContainer;
      FrameLayout mailContainer = ViewBindings.findChildViewById(rootView, id);
      if (mailContainer == null) {
        break missingId;
      }
      id = R.id.mailHeader;
      TextView mailHeader = ViewBindings.findChildViewById(rootView, id);
      if (mailHeader == null) {
        break missingId;
      }
      id = R.id.mailSection;
      View mailSectionView = ViewBindings.findChildViewById(rootView, id);
      if (mailSectionView == null) {
        break missingId;
      }
      // Second nested bind; ngdpInfoBox and the ids after it are checked only once this returns.
      HomeMailSectionBinding mailSection = HomeMailSectionBinding.bind(mailSectionView);
      id = R.id.ngdpInfoBox;
      TextView ngdpInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (ngdpInfoBox == null) {
        break missingId;
      }
      id = R.id.ngdpInfoMessageTv;
      TextView ngdpInfoMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (ngdpInfoMessageTv == null) {
        break missingId;
      }
      id = R.id.ngdpInfoPrimaryBtn;
      Button ngdpInfoPrimaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (ngdpInfoPrimaryBtn == null) {
        break missingId;
      }
      id = R.id.ngdpInfoSecondaryBtn;
      Button ngdpInfoSecondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (ngdpInfoSecondaryBtn == null) {
        break missingId;
      }
      id = R.id.ngdpInfoTitleTv;
      TextView ngdpInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ngdpInfoTitleTv == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // The cast to LinearLayout happens last, after all ten children were found, so a root of
      // another type fails here rather than at the first lookup.
      return new FragmentHomeBinding((LinearLayout) rootView, channelsSection, mailContainer, mailHeader, mailSection, ngdpInfoBox, ngdpInfoMessageTv, ngdpInfoPrimaryBtn, ngdpInfoSecondaryBtn, ngdpInfoTitleTv, refreshLayout);
    }
    // Example: with every view present except ngdpInfoSecondaryBtn, the break leaves id equal to
    // R.id.ngdpInfoSecondaryBtn and the message names that id; ngdpInfoTitleTv and refreshLayout
    // are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
