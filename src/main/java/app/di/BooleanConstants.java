/*
 * Holds boxed Boolean constants and two timing values. Each TRUE_ALIAS_n leads back through the
 * chain to TRUE, and each FALSE_ALIAS_n leads back to FALSE. Every alias therefore holds the same
 * Boolean object as its root.
 */
package app.di;

public final class BooleanConstants {
  public static final Boolean TRUE = true;

  /**
   * Each alias is initialized from a field declared above it, so moving one above the field it
   * reads would not compile.
   */
  public static final Boolean TRUE_ALIAS = TRUE;

  public static final Boolean TRUE_ALIAS_2 = TRUE_ALIAS;

  public static final Boolean TRUE_ALIAS_3 = TRUE_ALIAS_2;

  public static final Boolean TRUE_ALIAS_4 = TRUE_ALIAS_3;

  public static final Boolean TRUE_ALIAS_5 = TRUE_ALIAS_4;

  public static final Boolean TRUE_ALIAS_6 = TRUE_ALIAS_5;

  public static final Boolean FALSE = false;

  public static final Boolean FALSE_ALIAS = FALSE;

  public static final Boolean TRUE_ALIAS_7 = TRUE_ALIAS_6;

  public static final Boolean TRUE_ALIAS_8 = TRUE_ALIAS_7;

  public static final Boolean TRUE_ALIAS_9 = TRUE_ALIAS_8;

  public static final Boolean TRUE_ALIAS_10 = TRUE_ALIAS_9;

  public static final Boolean FALSE_ALIAS_2 = FALSE_ALIAS;

  public static final Boolean FALSE_ALIAS_3 = FALSE_ALIAS_2;

  public static final Boolean TRUE_ALIAS_11 = TRUE_ALIAS_10;

  public static final Long TIMEOUT_VALUE = 2100L;

  // How long the notes field waits after the last keystroke before it saves the note (ms)
  public static final long INPUT_VALIDATION_DELAY = 500L;
}
