/*
 * Lists the banner variants, and WalletPromoBanner picks its headline and button label by each
 * one.
 */
package credential.ui

enum class BannerType {
    CREATE_CREDENTIALS,

    NGDP_LOGIN_REQUIRED,
}
