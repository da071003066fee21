package images;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class CardImages {
  public static int ageCredentialCard = R.drawable.age_credential_card;
  public static int cardLogo = R.drawable.card_logo;
  public static int torberelIdCard = R.drawable.torberel_id_card;
}
