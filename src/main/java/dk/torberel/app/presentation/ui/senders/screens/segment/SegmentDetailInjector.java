package dk.torberel.app.presentation.ui.senders.screens.segment;

/**
 * Implemented by the object h3() returns; SegmentDetailBase calls it once per activity.
 */
public interface SegmentDetailInjector {
  void inject(SegmentDetailActivity activity);
}
