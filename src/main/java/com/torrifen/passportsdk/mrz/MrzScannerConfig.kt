package com.torrifen.passportsdk.mrz

/** Config to tweak stability/performance. */
data class MrzScannerConfig(
    val minOcrIntervalMs: Long    = 100L,
    val requiredStable: Int       = 2,
    val yGroupToleranceRatio: Float = 0.015f,
    val bandHeightRatio: Float    = 0.10f,
    // Debounce overlay
    val showAfterFrames: Int      = 1,     // consecutive qualify frames to show
    val hideAfterFrames: Int      = 2,     // consecutive miss frames to hide
    val minVisibleMs: Long        = 150L,
    val maxParallel: Int          = 1,
    val maxQueue: Int             = 1,
    val emitIntervalMs: Long      = 0L
)
