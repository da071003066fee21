package com.torrifen.passportsdk.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dk.torberel.app.R

/**
 * Check icon shown inside the animated MRZ scan success overlay.
 */
internal val mrzScanSuccessIcon: @Composable AnimatedVisibilityScope.() -> Unit = { ->
    Icon(
        painter = painterResource(R.drawable.check_24),
        contentDescription = "MRZ scan success",
        modifier = Modifier.size(72.dp),
        tint = Color.Unspecified
    )
}
