/*
 * Draws a Material 3 button whose colors, height, padding, corner shape and text style all come
 * from a ButtonStyle. PrimaryButton and SecondaryButton are thin wrappers that fix that style.
 * Button first chooses colors for the enabled state and builds the size modifier, then passes
 * everything to the material3 Button. It wraps onClick so that the invokeClickIfDisabled flag can
 * drop clicks, and it stacks the label and an optional progress indicator in one centered slot.
 */
package button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    style: ButtonStyle,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    // When true, clicks are ignored and a progress indicator is shown in place of the text
    invokeClickIfDisabled: Boolean = false,
    fillMaxWidth: Boolean = true
) {
    // Disabled colors are chosen here by hand as well as passed below, so the explicit Text color
    // also follows the disabled state.
    val background = if (enabled) style.containerColor else style.disabledContainerColor
    val contentColor = if (enabled) style.contentColor else style.disabledContentColor
    // The caller's modifier comes first, then the optional full width, then the style's fixed
    // height; INLINE, for example, gives 32.dp.
    val buttonModifier = modifier
        .then(if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier)
        .height(style.height.dp)
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = background,
        contentColor = contentColor,
        disabledContainerColor = style.disabledContainerColor,
        disabledContentColor = style.disabledContentColor
    )
    // The name is fully qualified because the unqualified Button in this package is the function
    // declared here.
    androidx.compose.material3.Button(
        onClick = {
            if (!invokeClickIfDisabled) {
                // This runs only while invokeClickIfDisabled is false; the material button itself
                // stays enabled, so taps are still received and then ignored here.
                onClick.invoke()
            }
        },
        modifier = buttonModifier,
        colors = buttonColors,
        enabled = enabled,
        contentPadding = style.contentPadding,
        shape = RoundedCornerShape(style.minHeight.dp)
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The text stays laid out but invisible so the button keeps its size
            Text(
                text = text,
                modifier = Modifier.graphicsLayer { alpha = if (invokeClickIfDisabled) 0f else 1f },
                color = contentColor,
                style = style.titleTextStyle()
            )
            // It is placed after the Text in the same centered Box, so it is drawn on top of the
            // hidden label, in contentColor.
            if (invokeClickIfDisabled) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = contentColor,
                    strokeWidth = 2.dp
                )
            }
        }
    }
}

/**
 * This is Button with the style fixed to PRIMARY; every other argument passes through unchanged.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    invokeClickIfDisabled: Boolean = false,
    fillMaxWidth: Boolean = true
) {
    Button(
        text = text,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        invokeClickIfDisabled = invokeClickIfDisabled,
        fillMaxWidth = fillMaxWidth,
        style = ButtonStyle.PRIMARY
    )
}

/**
 * This is Button with the style fixed to SECONDARY.
 */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    invokeClickIfDisabled: Boolean = false,
    fillMaxWidth: Boolean = true
) {
    Button(
        text = text,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        invokeClickIfDisabled = invokeClickIfDisabled,
        fillMaxWidth = fillMaxWidth,
        style = ButtonStyle.SECONDARY
    )
}
