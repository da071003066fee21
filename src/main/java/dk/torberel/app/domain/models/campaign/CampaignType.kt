/*
 * Campaign parcels store these constants by name, so renaming one changes what valueOf accepts.
 */
package dk.torberel.app.domain.models.campaign

enum class CampaignType {
        SeeMore,
        Information,
        NgDP,
        Wallet,
        PrivateRegisterAll,
        AddressLookup,
        TermsOfUse,
        CprAddressConsent,
        PublicDeleteMail,
        Newsletter,
        Download
}
