/*
 * Holds menu resource ids from the app's generated R in public static int fields, each copied once
 * when the class is first loaded, so code in this package can name a menu without importing R.
 */
package app.di;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class MenuRes {
  public static int FOLDERS_MENU = R.menu.folders_menu;
  public static int MAIL_OVERVIEW = R.menu.mail_overview;
  public static int MENU_PENDING = R.menu.menu_pending;
  public static int channelOverviewMenu = R.menu.channel_overview_menu;
  /**
   * Holds the same id as FOLDERS_MENU, so either name gives the same menu.
   */
  public static int foldersMenu = R.menu.folders_menu;
  public static int loginMenu = R.menu.login_menu;
  public static int navBar = R.menu.nav_bar;
  public static int nemsms = R.menu.nemsms;
  public static int ngdp_account = R.menu.ngdp_account;
  public static int profileMain = R.menu.profile_main;
  public static int selectSenderSubjectMenu = R.menu.select_sender_subject_menu;
  public static int sendersOverview = R.menu.senders_overview;
  public static int settingsAbout = R.menu.settings_about;
}
