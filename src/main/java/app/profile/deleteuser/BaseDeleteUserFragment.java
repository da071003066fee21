package app.profile.deleteuser;

import dk.torberel.app.presentation.base.BaseFragment;

/**
 * Hilt base of DeleteUserMsgFragment: injects it once, through the fragment component.
 */
public abstract class BaseDeleteUserFragment extends BaseFragment {
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeleteUserMsgFragmentInjector) generatedComponent()).inject((DeleteUserMsgFragment) this);
    }
  }
}
