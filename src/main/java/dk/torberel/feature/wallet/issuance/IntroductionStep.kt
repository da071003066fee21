/*
 * Renders the introduction step of the wallet issuance flow: a white 244 dp header with card
 * previews above a text column that ends in a primary button. IntroductionStep picks title, body
 * and button string ids from the IssuanceScope and resolves them, along with both card labels,
 * through issuanceText. IssuanceCardPreview then shows either a single tilted card or
 * CredentialCardsStack, which layers two cards with an offset. PreviewCard draws each card from a
 * CardStyle: background image, logo at the top and a label at the bottom.
 */
package dk.torberel.feature.wallet.issuance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import button.CardDimensions
import button.CardStyle
import button.PrimaryButton

import images.CardImages

import strings.ResourceIds

import theme.ThemeColors

/**
 * enabled defaults to false, so the button stays disabled unless the caller passes true. A null
 * ageText hides the optional third paragraph together with its spacer.
 */
@Composable
fun IntroductionStep(
    issuanceVariant: IssuanceScope,
    onNext: () -> Unit,
    enabled: Boolean = false,
    ageText: String? = null,
    modifier: Modifier = Modifier
) {
    // These when expressions have no else branch, so each must cover every IssuanceScope value;
    // adding a scope fails to compile until all three mappings handle it.
    val titleId: Int = when (issuanceVariant) {
        IssuanceScope.BOTH -> ResourceIds.introductionTitleBoth
        IssuanceScope.TORBEREL_ID_ONLY -> ResourceIds.introductionTitleTorberelId
        IssuanceScope.AGE_CREDENTIAL_ONLY -> ResourceIds.introductionTitleAgeCredential
    }
    val bodyId: Int = when (issuanceVariant) {
        IssuanceScope.BOTH -> ResourceIds.introductionBodyBoth
        IssuanceScope.TORBEREL_ID_ONLY -> ResourceIds.introductionBodyTorberelId
        IssuanceScope.AGE_CREDENTIAL_ONLY -> ResourceIds.introductionBodyAgeCredential
    }
    val ctaId: Int = when (issuanceVariant) {
        IssuanceScope.BOTH -> ResourceIds.introductionButtonBoth
        IssuanceScope.TORBEREL_ID_ONLY -> ResourceIds.introductionButtonTorberelId
        IssuanceScope.AGE_CREDENTIAL_ONLY -> ResourceIds.introductionButtonAgeCredential
    }
    val title: String = issuanceText(titleId)
    val body: String = issuanceText(bodyId)
    val cta: String = issuanceText(ctaId)
    // Both card labels are resolved for every scope, because CredentialCardsStack needs both while
    // the single-card branches use only one.
    val ebokIdText: String = issuanceText(ResourceIds.torberelIdCardText)
    val ageCredentialText: String = issuanceText(ResourceIds.ageCredentialCardText)
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ThemeColors.tertiary)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(244.dp)
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            IssuanceCardPreview(
                issuanceVariant = issuanceVariant,
                ebokIdText = ebokIdText,
                ageCredentialText = ageCredentialText
            )
        }
        // weight(1f) gives this column all height left under the fixed 244 dp header, which the
        // weighted Spacer below needs in order to push the button down.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(24.dp))
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = ThemeColors.error,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.headlineMedium
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = body,
                modifier = Modifier.fillMaxWidth(),
                color = ThemeColors.primary,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyLarge
            )
            // The spacer sits inside the null check so that no extra 16 dp gap appears when there
            // is no age text.
            if (ageText != null) {
                Spacer(Modifier.height(16.dp))
                Text(
                    text = ageText,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Gray,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // A weighted spacer takes only the height left after the texts are measured, so the
            // button sits at the bottom of the column whatever the text lengths.
            Spacer(Modifier.weight(1f))
            // This padding adds to the column's 24 dp, so the button is inset 34 dp from each side
            // and lifted 20 dp from the bottom.
            PrimaryButton(
                cta,
                onNext,
                Modifier
                    .padding(horizontal = 10.dp)
                    .padding(bottom = 20.dp),
                enabled = enabled
            )
        }
    }
}

@Composable
private fun IssuanceCardPreview(
    issuanceVariant: IssuanceScope,
    ebokIdText: String,
    ageCredentialText: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        when (issuanceVariant) {
            IssuanceScope.BOTH -> {
                CredentialCardsStack(
                    ebokIdText = ebokIdText,
                    ageCredentialText = ageCredentialText
                )
            }
            // graphicsLayer rotation changes only drawing, not layout, so the centred box
            // positions the card by its unrotated bounds.
            IssuanceScope.TORBEREL_ID_ONLY -> {
                PreviewCard(
                    text = ebokIdText,
                    resId = CardImages.torberelIdCard,
                    style = CardDimensions.torberelIdCardStyle,
                    modifier = Modifier.graphicsLayer(rotationZ = CardDimensions.cardRotation)
                )
            }
            IssuanceScope.AGE_CREDENTIAL_ONLY -> {
                PreviewCard(
                    text = ageCredentialText,
                    resId = CardImages.ageCredentialCard,
                    style = CardDimensions.ageCredentialCardStyle,
                    modifier = Modifier.graphicsLayer(rotationZ = CardDimensions.cardRotation)
                )
            }
        }
    }
}

@Composable
private fun CredentialCardsStack(
    ebokIdText: String,
    ageCredentialText: String,
    modifier: Modifier = Modifier
) {
    // cardRadius holds CardDimensions.cardRotation and is used as the rotationZ for both stacked
    // cards.
    val cardRadius = CardDimensions.cardRotation
    val parallaxX = CardDimensions.stackOffsetX
    val parallaxY = CardDimensions.stackOffsetY
    val cardPadding = CardDimensions.stackPadding
    // offset moves the front card without growing this Box, so the padding reserves that shift on
    // the matching side. For example, stackOffsetX 12 dp and stackOffsetY -8 dp give end 12 dp and
    // top 8 dp, with start and bottom 0, before stackPadding is added on all sides.
    Box(
        modifier = modifier
            // Reserve room on the side the front card is shifted towards
            .padding(
                start = if (parallaxX < 0.dp) -parallaxX else 0.dp,
                top = if (parallaxY < 0.dp) -parallaxY else 0.dp,
                end = if (parallaxX > 0.dp) parallaxX else 0.dp,
                bottom = if (parallaxY > 0.dp) parallaxY else 0.dp
            )
            .padding(cardPadding)
    ) {
        // Box draws children in order, so this age card is painted first and ends up behind the
        // shifted card.
        PreviewCard(
            text = ageCredentialText,
            resId = CardImages.ageCredentialCard,
            style = CardDimensions.stackedAgeCredentialCardStyle,
            modifier = Modifier.graphicsLayer(rotationZ = cardRadius)
        )
        // offset comes before graphicsLayer, so the card is shifted first and then rotated about
        // its own centre.
        PreviewCard(
            text = ebokIdText,
            resId = CardImages.torberelIdCard,
            style = CardDimensions.stackedTorberelIdCardStyle,
            modifier = Modifier
                .offset(parallaxX, parallaxY)
                .graphicsLayer(rotationZ = cardRadius)
        )
    }
}

@Composable
private fun PreviewCard(
    text: String,
    resId: Int,
    style: CardStyle,
    modifier: Modifier = Modifier
) {
    // Inner padding comes from the card's own width and height, so it follows whichever CardStyle
    // (single or stacked) is passed in.
    val outerPadX = CardDimensions.horizontalPadding(style.width)
    val outerPadY = CardDimensions.verticalPadding(style.height)
    // clip follows the size modifiers, so the rounded corners cut the background image, logo and
    // text to the card bounds.
    Box(
        modifier = modifier
            .width(style.width)
            .height(style.height)
            .clip(RoundedCornerShape(CardDimensions.cornerRadius))
    ) {
        // Crop scales the image to cover the whole card while keeping its aspect ratio, trimming
        // whatever overflows.
        Image(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = outerPadX,
                    top = outerPadY,
                    end = outerPadX,
                    bottom = outerPadY
                )
        ) {
            Image(
                painter = painterResource(CardImages.cardLogo),
                contentDescription = null,
                modifier = Modifier
                    .width(style.logoWidth)
                    .height(style.logoHeight)
            )
            // The weighted spacer pushes the label to the bottom of the padded area, leaving the
            // logo at the top.
            Spacer(Modifier.weight(1f))
            // The label is end-aligned and capped at style.maxLines, and style.fontSize replaces
            // the bodyMedium size while keeping its other settings.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.End,
                maxLines = style.maxLines,
                style = MaterialTheme.typography.bodyMedium.copy(fontSize = style.fontSize)
            )
        }
    }
}
