/*
 * Renders a white rounded promo card with a headline and a pill-shaped button on the left and two
 * overlapping, tilted credential cards on the right. WalletPromoBanner resolves all four strings
 * first. It then passes the card captions to HomeBannerCredentialStack, which draws
 * HomeBannerCredentialCard twice: the back card first, then the offset front card on top. All card
 * geometry comes from CredentialCardDimensions, so the stack and both cards share one rotation,
 * offset and size set. The button only forwards clicks to the caller's lambda.
 */
package credential.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cards.CredentialCardDimensions
import cards.CredentialCardStyle
import colors.PromoButtonColor
import colors.PromoTextColor
import dk.torberel.feature.wallet.credential.walletStringResource
import drawables.WalletDrawables
import strings.WalletStrings

/**
 * Promotional banner with a headline, a call-to-action button and a two-card stack illustration.
 *
 * The headline and button text are selected by [type].
 */
@Composable
fun WalletPromoBanner(
    type: BannerType = BannerType.CREATE_CREDENTIALS,
    onGetYourTorbeRelIDClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This when is used as an expression, so it must cover every BannerType. Adding an entry fails
    // to compile until that entry gets a headline here and a button label below.
    val headline = when (type) {
        BannerType.CREATE_CREDENTIALS -> walletStringResource(WalletStrings.createCredentialsTitle)
        BannerType.NGDP_LOGIN_REQUIRED -> walletStringResource(WalletStrings.loginRequiredTitle)
    }
    val buttonText = when (type) {
        BannerType.CREATE_CREDENTIALS -> walletStringResource(WalletStrings.createCredentialsButton)
        BannerType.NGDP_LOGIN_REQUIRED -> walletStringResource(WalletStrings.loginRequiredButton)
    }
    val frontCardText = walletStringResource(WalletStrings.frontCardText)
    val backCardText = walletStringResource(WalletStrings.backCardText)

    // Padding comes before background, so the 16 dp side margins and 8 dp top and bottom margins
    // stay transparent. The white rounded fill is drawn only inside them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(Color.White, RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Row measures the unweighted card stack first, so this weighted column gets whatever
        // width is left after the stack and the 32 dp gap.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Headline
            Text(
                text = headline,
                color = PromoTextColor,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp,
                ),
            )
            // CTA button
            Button(
                onClick = onGetYourTorbeRelIDClick,
                modifier = Modifier.height(32.dp),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = PromoButtonColor,
                    contentColor = PromoTextColor,
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp),
            ) {
                Text(
                    text = buttonText,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
        // The end padding keeps the tilted cards away from the banner's right edge.
        HomeBannerCredentialStack(
            frontText = frontCardText,
            backText = backCardText,
            modifier = Modifier.padding(end = 12.dp),
        )
    }
}

/**
 * Stacks two cards in one Box at the same rotation, with the front card shifted by the configured
 * offset. Offset and graphicsLayer rotation do not change measured size, so without the outer
 * padding the shifted card would spill past the Box bounds.
 */
@Composable
private fun HomeBannerCredentialStack(
    frontText: String,
    backText: String,
    modifier: Modifier = Modifier,
) {
    val dimensions = CredentialCardDimensions
    val rotation = dimensions.rotation
    val offsetX = dimensions.frontCardOffsetX
    val offsetY = dimensions.frontCardOffsetY
    // For example, offsetX = -6 dp and offsetY = 4 dp give a start padding of 6 dp, a bottom
    // padding of 4 dp and zero on the other two sides. stackPadding is then added on all four
    // sides.
    val stackPadding = dimensions.stackPadding

    // Reserve room on the side the front card is offset to
    Box(
        modifier = modifier
            .padding(
                start = if (offsetX < 0.dp) -offsetX else 0.dp,
                top = if (offsetY < 0.dp) -offsetY else 0.dp,
                end = if (offsetX > 0.dp) offsetX else 0.dp,
                bottom = if (offsetY > 0.dp) offsetY else 0.dp,
            )
            .padding(stackPadding),
    ) {
        // This card is drawn first, so the front card below paints over it. It stays at the
        // unshifted position.
        HomeBannerCredentialCard(
            text = backText,
            backgroundRes = WalletDrawables.credentialCardBack,
            style = dimensions.backCardStyle,
            modifier = Modifier.graphicsLayer(rotationZ = rotation),
        )
        // The card is moved by the offset and then turned about its own centre, by the same angle
        // as the back card.
        HomeBannerCredentialCard(
            text = frontText,
            backgroundRes = WalletDrawables.credentialCardFront,
            style = dimensions.frontCardStyle,
            modifier = Modifier
                .offset(offsetX, offsetY)
                .graphicsLayer(rotationZ = rotation),
        )
    }
}

/**
 * Draws one card: a background image clipped to rounded corners, the logo at the top start and the
 * caption centred along the bottom inset.
 */
@Composable
private fun HomeBannerCredentialCard(
    text: String,
    backgroundRes: Int,
    style: CredentialCardStyle,
    modifier: Modifier = Modifier,
) {
    val dimensions = CredentialCardDimensions
    val horizontalPadding = dimensions.horizontalPadding(style.width)
    // The insets are computed from the card's own width and height, so they follow the size of the
    // chosen style.
    val verticalPadding = dimensions.verticalPadding(style.height)

    // The clip comes after the fixed size, so both the background image and the content are cut to
    // the corner radius.
    Box(
        modifier = modifier
            .width(style.width)
            .height(style.height)
            .clip(RoundedCornerShape(dimensions.cornerRadius)),
    ) {
        // A null content description marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(backgroundRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = horizontalPadding,
                    top = verticalPadding,
                    end = horizontalPadding,
                    bottom = verticalPadding,
                ),
        ) {
            Image(
                painter = painterResource(WalletDrawables.credentialCardLogo),
                contentDescription = null,
                modifier = Modifier
                    .width(style.iconWidth)
                    .height(style.iconHeight),
            )
            // The weighted spacer takes all free height, which pushes the caption down to the
            // bottom inset while the logo stays at the top.
            Spacer(modifier = Modifier.weight(1f))
            // The caption is cut off at style.maxLines lines. The 9 sp line height stays the same
            // for every style.fontSize.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = style.maxLines,
                style = MaterialTheme.typography.labelLarge.copy(
                    fontSize = style.fontSize,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 9.sp,
                ),
            )
        }
    }
}
