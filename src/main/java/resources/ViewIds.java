package resources;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class ViewIds {
  public static int action_edit = R.id.action_edit;
  public static int contentFragmentFl = R.id.contentFragmentFl;
  public static int epoxyController = R.id.epoxyController;
  public static int fragmentContainer = R.id.fragmentContainer;
  public static int popupLoginContainer = R.id.popupLoginContainer;
  public static int toolbar = R.id.toolbar;
}
