package dk.torberel.app.presentation.ui.senders.screens.segment;

/**
 * Implemented by the object generatedComponent() returns; SegmentDetailBase calls it once per activity.
 */
public interface SegmentDetailInjector {
  void inject(SegmentDetailActivity activity);
}
