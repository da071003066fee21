/*
 * Renders the wallet's horizontal strip of credential cards. The list of credential ids is turned
 * into CredentialOption values, and a LazyRow draws one card composable per option. Each card
 * sends its click back through a callback, with the credential id where the card has one. The four
 * card composables share the same shadow colour, elevation and rounded shape from
 * WalletCardDimens. They differ in size tokens, background and label colour.
 */
package credential.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dk.torberel.app.R
import designsystem.WalletCardDimens
import dk.torberel.feature.wallet.credential.localizedString

/**
 * Shadow tint shared by every card below, used for both the ambient and the spot shadow.
 */
private val cardShadowColor = Color(0x26004872)

/**
 * An id becomes an Age card if it is in ageCredentialIds or contains "AgeCredential" in any case;
 * every other id becomes an Identification card, in input order. Example: ["pid-1",
 * "myAgeCredential"] gives Identification then Age with no Add card. An empty list gives an empty
 * row.
 */
@Composable
fun WalletCardsSection(
    credentialIds: List<String>,
    ageCredentialIds: Set<String> = emptySet(),
    onSignInCardClick: () -> Unit,
    onIdentificationCardClick: (credentialId: String) -> Unit,
    onAgeCardClick: (credentialId: String) -> Unit,
    onAddCardClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Ids listed in ageCredentialIds or named like an age credential are shown as age cards
    val cards: MutableList<CredentialOption> = credentialIds.map { id ->
        if (id !in ageCredentialIds &&
            !id.contains("AnonymousAgeCredential", ignoreCase = true) &&
            !id.contains("AgeCredential", ignoreCase = true)
        ) {
            // Subtitles are left empty.
            CredentialOption.Identification(
                title = localizedString(R.string.wallet_identification_card_title),
                subtitle = "",
                credentialId = id
            )
        } else {
            CredentialOption.Age(
                title = localizedString(R.string.wallet_age_card_title),
                subtitle = "",
                credentialId = id
            )
        }
    }.toMutableList()
    // The Add card is appended only when exactly one credential exists. ["pid-1"] gives
    // Identification then Add, while zero or two or more ids give no Add card.
    if (credentialIds.size == 1) {
        cards.add(CredentialOption.Add)
    }
    // The horizontal content padding keeps the first and last cards off the screen edge. spacedBy
    // puts 12dp only between neighbouring cards.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // LazyRow keys must be unique, so the type prefix keeps the same id from clashing across
        // card types. Duplicate ids of the same type would still clash.
        items(
            items = cards,
            key = { card ->
                when (card) {
                    is CredentialOption.SignIn -> "signin:${card.credentialId}"
                    is CredentialOption.Identification -> "identification:${card.credentialId}"
                    is CredentialOption.Age -> "age:${card.credentialId}"
                    // Add is matched as an object rather than with is, so the single key "add" is
                    // enough.
                    CredentialOption.Add -> "add"
                }
            }) { card ->
            when (card) {
                is CredentialOption.SignIn -> SignInCard(
                    title = card.title,
                    onClick = { onSignInCardClick() },
                )
                is CredentialOption.Identification -> IdentificationCard(
                    title = card.title,
                    subtitle = card.subtitle,
                    onClick = { onIdentificationCardClick(card.credentialId) },
                )
                is CredentialOption.Age -> AgeCard(
                    title = card.title,
                    subtitle = card.subtitle,
                    onClick = { onAgeCardClick(card.credentialId) },
                )
                // Add takes the callback as is because it carries no credential id; the other
                // cases wrap theirs to pass card.credentialId.
                CredentialOption.Add -> AddCard(onClick = onAddCardClick)
            }
        }
    }
}

/**
 * Grey card with an icon at the top-left and a right-aligned title at the bottom, sized by the
 * standard card tokens.
 */
@Composable
private fun SignInCard(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val cardTokens = WalletCardDimens.standardCardSize
    // One shape instance serves both the shadow and the clip, so the shadow outline matches the
    // visible corners.
    val cardShape = RoundedCornerShape(WalletCardDimens.cornerRadius)

    // The modifier order matters here. The shadow comes before clip so it is not cut off. The
    // background comes after clip so the fill follows the rounded corners. clickable comes before
    // padding so the whole card, padding included, reacts to taps.
    Box(
        modifier = modifier
            .shadow(
                elevation = 6.dp,
                shape = cardShape,
                ambientColor = cardShadowColor,
                spotColor = cardShadowColor,
            )
            .width(cardTokens.width)
            .height(cardTokens.height)
            .clip(cardShape)
            .background(color = Color(0xFFE5E5E5))
            .clickable(onClick = onClick)
            .padding(
                start = WalletCardDimens.horizontalContentPadding(cardTokens.width),
                end = WalletCardDimens.horizontalContentPadding(cardTokens.width),
                top = WalletCardDimens.verticalContentPadding(cardTokens.height),
                bottom = WalletCardDimens.verticalContentPadding(cardTokens.height),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Inside the padded Box, the weighted Spacer takes all leftover height, pinning the icon
        // to the top and the title to the bottom.
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Image(
                painter = painterResource(R.drawable.ic_wallet_sign_in),
                contentDescription = null,
                modifier = Modifier.width(cardTokens.iconWidth).height(cardTokens.iconHeight)
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodySmall.copy(fontSize = cardTokens.labelFontSize),
                color = Color.Black,
                textAlign = TextAlign.End,
                maxLines = cardTokens.maxLines,
            )
        }
    }
}

/**
 * Same layout as SignInCard, but a drawable fills the background and the title is white. The
 * subtitle is accepted but not drawn.
 */
@Composable
private fun IdentificationCard(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val cardTokens = WalletCardDimens.standardCardSize
    // No padding on the Box, so the background image reaches the card edges. The padding is
    // applied on the inner Column instead.
    Box(
        modifier = modifier
            .shadow(
                elevation = 6.dp,
                shape = RoundedCornerShape(WalletCardDimens.cornerRadius),
                ambientColor = cardShadowColor,
                spotColor = cardShadowColor,
            )
            .width(cardTokens.width)
            .height(cardTokens.height)
            .clip(RoundedCornerShape(WalletCardDimens.cornerRadius))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {

        // matchParentSize sizes the image to the Box after the Box is measured, so the image does
        // not change the card size. FillBounds stretches it to both dimensions.
        Image(
            painter = painterResource(R.drawable.bg_wallet_identification_card),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        // Content insets are computed from the card's own width and height, so they scale with the
        // token size.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = WalletCardDimens.horizontalContentPadding(cardTokens.width),
                    end = WalletCardDimens.horizontalContentPadding(cardTokens.width),
                    top = WalletCardDimens.verticalContentPadding(cardTokens.height),
                    bottom = WalletCardDimens.verticalContentPadding(cardTokens.height),
                ),
        ) {
            Image(
                painter = painterResource(R.drawable.ic_wallet_card),
                contentDescription = null,
                modifier = Modifier.width(cardTokens.iconWidth).height(cardTokens.iconHeight)
            )
            // Pushes the title down to the bottom padding edge.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodySmall.copy(fontSize = cardTokens.labelFontSize),
                color = Color.White,
                textAlign = TextAlign.End,
                maxLines = cardTokens.maxLines,
            )
        }
    }
}

/**
 * Same structure as IdentificationCard, but uses ageCardSize tokens and the age background
 * drawable. The subtitle is likewise not drawn.
 */
@Composable
private fun AgeCard(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val cardTokens = WalletCardDimens.ageCardSize
    Box(
        modifier = modifier
            .shadow(
                elevation = 6.dp,
                shape = RoundedCornerShape(WalletCardDimens.cornerRadius),
                ambientColor = cardShadowColor,
                spotColor = cardShadowColor,
            )
            .width(cardTokens.width)
            .height(cardTokens.height)
            .clip(RoundedCornerShape(WalletCardDimens.cornerRadius))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {

        // Stretched to the age card size exactly as in the identification card.
        Image(
            painter = painterResource(R.drawable.bg_wallet_age_card),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        // Padding is computed from ageCardSize rather than standardCardSize.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = WalletCardDimens.horizontalContentPadding(cardTokens.width),
                    end = WalletCardDimens.horizontalContentPadding(cardTokens.width),
                    top = WalletCardDimens.verticalContentPadding(cardTokens.height),
                    bottom = WalletCardDimens.verticalContentPadding(cardTokens.height),
                ),
        ) {
            // Uses the same card icon as the identification card.
            Image(
                painter = painterResource(R.drawable.ic_wallet_card),
                contentDescription = null,
                modifier = Modifier.width(cardTokens.iconWidth).height(cardTokens.iconHeight)
            )
            // Keeps the title at the bottom of the age card.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodySmall.copy(fontSize = cardTokens.labelFontSize),
                color = Color.White,
                textAlign = TextAlign.End,
                maxLines = cardTokens.maxLines,
            )
        }
    }
}

/**
 * Light card with a dashed outline and a centred add icon, using the standard card size so it
 * lines up with identification cards in the row.
 */
@Composable
private fun AddCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Refers to the WalletCardDimens object itself, not one size entry, so size and corner radius
    // are both read through it.
    val cardTokens = WalletCardDimens
    val cardShape = RoundedCornerShape(cardTokens.cornerRadius)
    Box(
        modifier = modifier
            .shadow(
                elevation = 6.dp,
                shape = cardShape,
                ambientColor = cardShadowColor,
                spotColor = cardShadowColor,
            )
            .width(cardTokens.standardCardSize.width)
            .height(cardTokens.standardCardSize.height)
            .clip(cardShape)
            .background(color = Color(0xFFF3F4F5))
            .drawBehind {
                // Dashed outline drawn half a stroke inside the bounds so it is not clipped
                val borderSize = 1.dp.toPx()
                // Uses the same radius as the clip shape, so the dashed corners follow the clipped
                // outline.
                val cornerRadius = cardTokens.cornerRadius.toPx()
                // The dash pattern repeats an 8dp dash and a 6dp gap along the path, starting with
                // a dash.
                val dashLength = 8.dp.toPx()
                val gapLength = 6.dp.toPx()

                // A stroke is centred on its path. At density 2, borderSize is 2px, topLeft is
                // (1,1) and the size is width-2 by height-2, so the stroke covers exactly 0 to
                // width. drawBehind follows background in the chain, so the dashes are painted
                // over the fill and under the icon.
                drawRoundRect(
                    color = Color(0xFFBFC4C8),
                    topLeft = Offset(borderSize / 2, borderSize / 2),
                    size = Size(
                        (size.width - borderSize),
                        (size.height - borderSize)
                    ),
                    cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                    style = Stroke(
                        width = borderSize,
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(dashLength, gapLength)
                        )
                    )
                )
            }
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The icon is fixed at 24dp and centred by the Box's contentAlignment.
        Image(
            painter = painterResource(R.drawable.ic_wallet_add_card),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
