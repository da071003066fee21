package app.profile.deleteuser;

/**
 * Implemented by the fragment component; called once per fragment from BaseDeleteUserFragment.
 */
public interface DeleteUserMsgFragmentInjector {
  void inject(DeleteUserMsgFragment fragment);
}
