package dk.torberel.app.presentation.ui.senders.screens.detail;

/**
 * Implemented by the object generatedComponent() returns; SenderDetailFragmentBase calls it once per fragment.
 */
public interface SenderDetailInfoFragmentInjector {
  void inject(SenderDetailInfoFragment fragment);
}
