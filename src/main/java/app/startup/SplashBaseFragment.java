package app.startup;

import dk.torberel.app.presentation.base.BaseFragment;

/**
 * SplashFragment's base: it inflates the given layout, and ComponentFragment wraps its context and
 * injects it through the component on attach.
 */
public abstract class SplashBaseFragment extends BaseFragment {
    SplashBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
