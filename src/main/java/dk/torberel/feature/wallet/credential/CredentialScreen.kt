/*
 * Renders a credential's detail page from the view model's collected UI state: a top bar whose
 * title depends on whether the credential is an age credential, the card scaled to fit the window,
 * action rows, a remove entry and a disclaimer. The passport image is refreshed through the view
 * model whenever the refresh trigger changes to zero, and again on each resume. Removal runs
 * through a dialog driven by showRemoveDialog and ends in onClose once credentialDeleted turns
 * true. The layout is a card-only view for phones in landscape and a scrolling column otherwise,
 * with the card's scale computed from the available constraints.
 */
package dk.torberel.feature.wallet.credential

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.nfc.NfcAdapter
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import button.CardScale
import button.TorbeRelAlertDialog
import dk.taltaren.nstack.kotlin.util.extensions.getNSString
import strings.WalletResourceIds
import theme.ThemeColors
import util.lifecycle.LocalLifecycleOwner

/**
 * Credential detail screen: shows the credential card with an actions card below.
 *
 * @param viewModel         Drives credential operations and state.
 * @param onKeySelected     Called with the credential id when the first action row is tapped.
 * @param onPrimaryAction   Called when the second action row is tapped.
 * @param onClose           Called when the user closes the screen or the flow has completed.
 * @param modifier          Optional Compose modifier.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CredentialScreen(
  viewModel: CredentialViewModel,
  onKeySelected: (String) -> Unit = {},
  onPrimaryAction: () -> Unit = {},
  onClose: () -> Unit = {},
  modifier: Modifier = Modifier,
) {
  // Every read of uiState below goes through this State, so the screen recomposes on each new
  // emission of the view model's flow.
  val uiState by viewModel.uiState.collectAsState()
  val configuration = LocalConfiguration.current

  val passportRefreshTrigger = uiState.passportRefreshTrigger
  // Keyed on the trigger, so the block reruns whenever it changes. It only asks for a refresh when
  // a credential is loaded and the trigger is 0, so a nonzero trigger never starts one here.
  LaunchedEffect(passportRefreshTrigger) {
    if (uiState.credential != null && uiState.passportRefreshTrigger == 0L) {
      viewModel.refreshPassportImage()
    }
  }

  val credentialId = uiState.credential?.id
  val lifecycleOwner = LocalLifecycleOwner.current
  // Keyed on the lifecycle owner and the credential id, so the observer is removed and added again
  // when either changes. A newly added observer is brought up to the current lifecycle state, so
  // registering while the screen is resumed also delivers ON_RESUME and triggers a refresh.
  DisposableEffect(lifecycleOwner, credentialId) {
    val observer =
      LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && uiState.credential != null) {
          viewModel.refreshPassportImage()
        }
      }
    lifecycleOwner.lifecycle.addObserver(observer)

    // Removing the observer keeps it from outliving this composition or firing twice after the
    // keys change.
    onDispose {
      lifecycleOwner.lifecycle.removeObserver(observer)
    }
  }

  Scaffold(
    topBar = {
      TopAppBar(
        title = {
          val title =
            if (uiState.credential?.isAgeCredential == true) {
              // Only an explicit true selects the age title; a null credential or false falls back
              // to the general title.
              WalletLocalization.walletText(WalletResourceIds.ageCredentialTitle)
            } else {
              WalletLocalization.walletText(WalletResourceIds.credentialTitle)
            }
          Text(
            text = title,
            color = ThemeColors.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge,
          )
        },
        navigationIcon = {
          IconButton(onClick = onClose) {
            Icon(
              imageVector = Icons.Default.Close,
              contentDescription = null,
            )
          }
        },
        colors =
        TopAppBarDefaults.topAppBarColors(
          containerColor = Color.White,
          titleContentColor = ThemeColors.primary,
        ),
      )
    },
    containerColor = ThemeColors.background,
    content = { paddingValues ->
      BoxWithConstraints(
        modifier =
        modifier
          .fillMaxSize()
          .padding(paddingValues),
      ) {
        // The 600dp smallest-width threshold does not change with rotation. Landscape is judged
        // from this box's own constraints, and a square box counts as portrait.
        val isTablet = configuration.smallestScreenWidthDp >= 600
        val isLandscape = maxWidth > maxHeight
        // Phones in portrait fit the card to the width minus 32dp, the 16dp column padding on each
        // side. For example, a 392dp wide box gives (392 − 32) / cardWidth. Tablets and landscape
        // layouts pass both dimensions to CardScale.calculateScale.
        val scale =
          if (isTablet || isLandscape) {
            CardScale.calculateScale(maxWidth, maxHeight, isTablet, isLandscape)
          } else {
            (maxWidth - 32.dp) / CardScale.cardWidth
          }

        // Tablets in landscape fall through to the column, so they keep the actions, the remove
        // entry and the disclaimer.
        if (!isTablet && isLandscape) {
          // Phones in landscape only show the card
          Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
          ) {
            ScaledCredentialCardContainer(
              credential = uiState.credential,
              photo = uiState.passportImageBitmap,
              scale = scale,
            )
          }
        } else {
          Column(
            modifier =
            Modifier
              .fillMaxSize()
              .verticalScroll(rememberScrollState())
              .padding(horizontal = 16.dp)
              .padding(top = 26.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
          ) {
            ScaledCredentialCardContainer(
              credential = uiState.credential,
              photo = uiState.passportImageBitmap,
              scale = scale,
            )

            // showSecondary comes from canAddPassportPhoto. onPrimary forwards the credential id
            // only when one is loaded, so a tap with no credential does nothing, and onSecondary
            // is wired to onPrimaryAction.
            ActionButtonsSection(
              showSecondary = uiState.canAddPassportPhoto,
              onPrimary = {
                uiState.credential?.id?.let { onKeySelected(it) }
              },
              onSecondary = onPrimaryAction,
            )

            // The tap only calls viewModel.showLoading(). The dialog below appears whenever the
            // state sets showRemoveDialog.
            RemoveCredentialButton(
              onClick = { viewModel.showLoading() },
            )

            FooterDisclaimer(
              credential = uiState.credential,
            )
          }
        }
      }
    },
  )

  // Dismissing the dialog and pressing cancel both call resetState; only the confirm button calls
  // removeCredential.
  if (uiState.showRemoveDialog) {
    TorbeRelAlertDialog(
      onDismissRequest = { viewModel.resetState() },
      title = { Text(text = WalletLocalization.walletText(WalletResourceIds.removeDialogTitle)) },
      text = { Text(text = WalletLocalization.walletText(WalletResourceIds.removeDialogText)) },
      confirmButton = {
        TextButton(onClick = { viewModel.removeCredential() }) {
          Text(text = WalletLocalization.walletText(WalletResourceIds.removeDialogConfirm))
        }
      },
      dismissButton = {
        TextButton(onClick = { viewModel.resetState() }) {
          Text(text = WalletLocalization.walletText(WalletResourceIds.removeDialogCancel))
        }
      },
    )
  }

  // Keyed on the flag, so onClose runs once each time credentialDeleted changes to true rather
  // than on every recomposition.
  LaunchedEffect(uiState.credentialDeleted) {
    if (uiState.credentialDeleted) {
      onClose()
    }
  }
}

@Composable
private fun RemoveCredentialButton(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Box(
    modifier =
    modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(8.dp))
      .background(Color.White)
      .clickable(onClick = onClick)
      .padding(horizontal = 16.dp, vertical = 12.dp),
  ) {
    Text(
      text = WalletLocalization.walletText(WalletResourceIds.removeCredential),
      color = ThemeColors.error,
      style = MaterialTheme.typography.bodyLarge,
    )
  }
}

@Composable
private fun ScaledCredentialCardContainer(
  credential: Credential?,
  photo: Bitmap?,
  scale: Float,
  modifier: Modifier = Modifier,
) {
  // Space is reserved at the scaled height because graphicsLayer scaling changes only drawing, not
  // the measured size of the card.
  val scaledSize = CardScale.scaledSize(scale)
  // With a null credential nothing is emitted and no space is taken.
  if (credential != null) {
    // requiredWidth and requiredHeight make the card ignore this box's narrower constraints and
    // keep its full layout size. Centre alignment keeps the oversized card, and so its scaled
    // drawing, centred in the box.
    Box(
      modifier = modifier.fillMaxWidth().height(scaledSize.height),
      contentAlignment = Alignment.Center,
    ) {
      // The card is laid out at full size and scaled down when drawn
      walletCard(
        credential = credential,
        photoBitmap = photo,
        modifier =
        Modifier
          .requiredWidth(CardScale.cardWidth)
          .requiredHeight(CardScale.cardHeight)
          .graphicsLayer {
            // Both axes use the same factor, so the card keeps its proportions, and the default
            // pivot is the layer's centre.
            scaleX = scale
            scaleY = scale
          },
      )
    }
  }
}

@Composable
private fun ActionButtonsSection(
  showSecondary: Boolean,
  onPrimary: () -> Unit,
  onSecondary: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val context = LocalContext.current
  // The first row is only offered when the device has NFC turned on
  val isNfcEnabled =
    remember(context) {
      // hasSystemFeature excludes devices without NFC hardware. getDefaultAdapter can return null,
      // which the safe call turns into false. The result is computed once per context and is not
      // read again on later recompositions.
      context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC) &&
        NfcAdapter
          .getDefaultAdapter(context)
        ?.isEnabled == true
    }
  // The first row needs both the caller's flag and NFC; the key picker row below is always shown.
  val showSelectedKeyOption = showSecondary && isNfcEnabled
  Column(
    modifier =
    modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(8.dp))
      .background(Color.White),
    verticalArrangement = Arrangement.spacedBy(0.dp),
  ) {
    if (showSelectedKeyOption) {
      ActionRow(
        title = WalletLocalization.walletText(WalletResourceIds.passportPhotoTitle),
        subtitle = WalletLocalization.walletText(WalletResourceIds.passportPhotoSubtitle),
        onClick = onPrimary,
      )

      // The divider appears only when there are two rows, inset 16dp at the start to line up with
      // the row text.
      Divider(modifier = Modifier.padding(start = 16.dp, top = 0.dp), 0.5.dp, color = ThemeColors.outline.copy(alpha = 0.2f))
    }

    ActionRow(
      title = WalletLocalization.walletText(WalletResourceIds.keyPickerTitle),
      subtitle = WalletLocalization.walletText(WalletResourceIds.keyPickerSubtitle),
      onClick = onSecondary,
    )
  }
}

@Composable
private fun ActionRow(
  title: String,
  subtitle: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier =
    modifier
      .fillMaxWidth()
      .clickable(onClick = onClick)
      .padding(horizontal = 16.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The weight lets the texts take all remaining width, so the chevron stays at the end even
    // with long titles.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
      Text(
        text = title,
        color = ThemeColors.primary,
        style = MaterialTheme.typography.bodyLarge,
      )
      Text(
        text = subtitle,
        color = ThemeColors.outline,
        style = MaterialTheme.typography.bodySmall,
      )
    }
    Icon(
      imageVector = Icons.Default.ChevronRight,
      contentDescription = null,
      tint = ThemeColors.outline,
    )
  }
}

@Composable
private fun FooterDisclaimer(
  credential: Credential?,
  modifier: Modifier = Modifier,
) {
  val context = LocalContext.current
  // Unlike the other texts, the disclaimer is read through getNSString on the context. A null
  // credential gets the general disclaimer.
  val disclaimer =
    if (credential?.isAgeCredential == true) {
      context.getNSString(WalletResourceIds.ageCredentialDisclaimer)
    } else {
      context.getNSString(WalletResourceIds.credentialDisclaimer)
    }

  val disclaimerText =
    buildAnnotatedString {
      // A single span colours the whole disclaimer with the outline colour.
      withStyle(SpanStyle(color = ThemeColors.outline)) {
        append(disclaimer)
      }
    }
  Text(
    text = disclaimerText,
    modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
    style = MaterialTheme.typography.bodySmall,
  )
}
