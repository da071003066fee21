/*
 * Holds drawable resource ids as static int fields. First comes a block of raw hexadecimal
 * literals, then named fields copied from R.drawable when the class is initialized. Several named
 * fields point at the same resource under two spellings, so changing a mapping means changing each
 * twin as well.
 */
package app.di;

import dk.torberel.app.R;

public final class ResDrawable {
  /**
   * Each literal is a fixed number with no link to R, so it matches a drawable only while the
   * resource table keeps that id.
   */
  public static int DRAWABLE_7F08015F = 0x7f08015f;

  public static int DRAWABLE_7F080160 = 0x7f080160;

  public static int DRAWABLE_7F080162 = 0x7f080162;

  public static int DRAWABLE_7F080163 = 0x7f080163;

  public static int DRAWABLE_7F080164 = 0x7f080164;

  public static int DRAWABLE_7F080166 = 0x7f080166;

  public static int DRAWABLE_7F080167 = 0x7f080167;

  public static int DRAWABLE_7F080168 = 0x7f080168;

  public static int DRAWABLE_7F08016F = 0x7f08016f;

  public static int DRAWABLE_7F080171 = 0x7f080171;

  public static int DRAWABLE_7F080177 = 0x7f080177;

  public static int DRAWABLE_7F080178 = 0x7f080178;

  public static int DRAWABLE_7F080179 = 0x7f080179;

  public static int DRAWABLE_7F08017C = 0x7f08017c;

  public static int DRAWABLE_7F08017E = 0x7f08017e;

  public static int DRAWABLE_7F08017F = 0x7f08017f;

  public static int DRAWABLE_7F080182 = 0x7f080182;

  public static int DRAWABLE_7F080183 = 0x7f080183;

  public static int DRAWABLE_7F080184 = 0x7f080184;

  public static int DRAWABLE_7F080185 = 0x7f080185;

  public static int DRAWABLE_7F080188 = 0x7f080188;

  public static int DRAWABLE_7F080189 = 0x7f080189;

  public static int DRAWABLE_7F08018D = 0x7f08018d;

  public static int DRAWABLE_7F080190 = 0x7f080190;

  public static int DRAWABLE_7F080191 = 0x7f080191;

  public static int DRAWABLE_7F080195 = 0x7f080195;

  /**
   * From here, the lower literals starting at 0x7f0800a9 are interleaved with the higher ones
   * instead of sorted. Each field stands alone, so the order has no effect.
   */
  public static int DRAWABLE_7F0800A9 = 0x7f0800a9;

  public static int DRAWABLE_7F080196 = 0x7f080196;

  public static int DRAWABLE_7F0800B6 = 0x7f0800b6;

  public static int DRAWABLE_7F080198 = 0x7f080198;

  public static int DRAWABLE_7F0800BA = 0x7f0800ba;

  public static int DRAWABLE_7F080199 = 0x7f080199;

  public static int DRAWABLE_7F0800BC = 0x7f0800bc;

  public static int DRAWABLE_7F08019C = 0x7f08019c;

  public static int DRAWABLE_7F0800BE = 0x7f0800be;

  public static int DRAWABLE_7F08019D = 0x7f08019d;

  public static int DRAWABLE_7F0800E8 = 0x7f0800e8;

  public static int DRAWABLE_7F08019E = 0x7f08019e;

  public static int DRAWABLE_7F0800EA = 0x7f0800ea;

  public static int DRAWABLE_7F080207 = 0x7f080207;

  public static int DRAWABLE_7F0800EB = 0x7f0800eb;

  public static int DRAWABLE_7F080220 = 0x7f080220;

  public static int DRAWABLE_7F0800F0 = 0x7f0800f0;

  public static int DRAWABLE_7F080223 = 0x7f080223;

  public static int DRAWABLE_7F0800F6 = 0x7f0800f6;

  public static int DRAWABLE_7F08011A = 0x7f08011a;

  public static int DRAWABLE_7F08011F = 0x7f08011f;

  public static int DRAWABLE_7F080120 = 0x7f080120;

  public static int DRAWABLE_7F080131 = 0x7f080131;

  public static int DRAWABLE_7F080132 = 0x7f080132;

  public static int DRAWABLE_7F08013A = 0x7f08013a;

  public static int DRAWABLE_7F08013D = 0x7f08013d;

  public static int DRAWABLE_7F08013F = 0x7f08013f;

  public static int DRAWABLE_7F080140 = 0x7f080140;

  public static int DRAWABLE_7F08014D = 0x7f08014d;

  public static int DRAWABLE_7F08014E = 0x7f08014e;

  public static int DRAWABLE_7F08014F = 0x7f08014f;

  public static int DRAWABLE_7F080150 = 0x7f080150;

  public static int DRAWABLE_7F080151 = 0x7f080151;

  public static int DRAWABLE_7F08015B = 0x7f08015b;

  public static int DRAWABLE_7F08015E = 0x7f08015e;

  // Named members that the callers use.
  public static int CUSTOMER_LOGO_PLACEHOLDER = R.drawable.customer_logo_placeholder;
  /**
   * The R-based fields are plain static ints. They are assigned in declaration order when the
   * class is first initialized, and nothing stops other code from reassigning them.
   */
  public static int DEFAULT_AVATAR = R.drawable.default_avatar;
  public static int DEFAULT_SENDER_LOGO = R.drawable.default_sender_logo;
  /**
   * DRAWABLE_BACK and DRAWABLE_NAV_BACK read different resources, as do NAVIGATION_BACK and
   * icBack, so none of them are aliases of one another.
   */
  public static int DRAWABLE_BACK = R.drawable.drawable_back;
  public static int DRAWABLE_NAV_BACK = R.drawable.drawable_nav_back;
  public static int EDIT_MODE_NAVIGATION_ICON = R.drawable.edit_mode_navigation_icon;
  public static int ICON_ARCHIVE = R.drawable.icon_archive;
  public static int ICON_DRAFTS = R.drawable.icon_drafts;
  public static int ICON_FOLDER = R.drawable.icon_folder;
  public static int ICON_HIGHLIGHTS = R.drawable.icon_highlights;
  public static int ICON_INBOX = R.drawable.icon_inbox;
  public static int ICON_KEY = R.drawable.icon_key;
  public static int ICON_NOTE = R.drawable.icon_note;
  /**
   * The ICON_ fields each read their own drawable, and no lower-camel field shares an id with any
   * of them.
   */
  public static int ICON_PIN = R.drawable.icon_pin;
  public static int ICON_SENT = R.drawable.icon_sent;
  public static int ICON_TRASH = R.drawable.icon_trash;
  public static int ICON_UPLOADS = R.drawable.icon_uploads;
  /**
   * MARK_READ_ICON shares its id with markReadIcon. Likewise NAVIGATION_BACK shares with
   * navigationBack, NAVIGATION_ICON with navigationIcon and SENDER_LOGO_PLACEHOLDER with
   * senderLogoPlaceholder.
   */
  public static int MARK_READ_ICON = R.drawable.mark_read_icon;
  public static int MULTI_CHOICE_INDICATOR = R.drawable.multi_choice_indicator;
  public static int NAVIGATION_BACK = R.drawable.navigation_back;
  public static int NAVIGATION_ICON = R.drawable.navigation_icon;
  public static int NOTIFICATION_ICON = R.drawable.notification_icon;
  /**
   * SENDER_LOGO_PLACEHOLDER, DEFAULT_SENDER_LOGO and senderLogo each read a separate drawable, so
   * pick one by its R name, not by how similar the field names look.
   */
  public static int SENDER_LOGO_PLACEHOLDER = R.drawable.sender_logo_placeholder;
  public static int SINGLE_CHOICE_INDICATOR = R.drawable.single_choice_indicator;
  public static int TOOLBAR_ICON = R.drawable.toolbar_icon;
  public static int defaultChannelLogo = R.drawable.default_channel_logo;
  /**
   * This divider is a drawable id, distinct from ResColor.divider, which reads R.color.divider, so
   * the two are not interchangeable.
   */
  public static int divider = R.drawable.divider;
  /**
   * icBack and ic_back are two names for the same R.drawable.ic_back id.
   */
  public static int icBack = R.drawable.ic_back;
  public static int ic_back = R.drawable.ic_back;
  public static int ic_delete = R.drawable.ic_delete;
  public static int ic_more = R.drawable.ic_more;
  public static int ic_move = R.drawable.ic_move;
  public static int ic_navigation = R.drawable.ic_navigation;
  public static int markReadIcon = R.drawable.mark_read_icon;
  public static int navigationBack = R.drawable.navigation_back;
  /**
   * navigationIcon equals NAVIGATION_ICON, while toolbarNavigationIcon and
   * EDIT_MODE_NAVIGATION_ICON each read a separate drawable.
   */
  public static int navigationIcon = R.drawable.navigation_icon;
  public static int recalledMessageImage = R.drawable.recalled_message_image;
  public static int senderLogo = R.drawable.sender_logo;
  public static int senderLogoPlaceholder = R.drawable.sender_logo_placeholder;
  public static int settingsIcon = R.drawable.settings_icon;
  public static int toolbarNavigationIcon = R.drawable.toolbar_navigation_icon;
  /**
   * uploadIcon reads R.drawable.upload_icon, a different resource from the one ICON_UPLOADS reads.
   */
  public static int uploadIcon = R.drawable.upload_icon;
}
