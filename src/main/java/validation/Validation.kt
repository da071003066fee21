package validation

import android.util.Patterns
import app.presentation.common.isValidCpr
import config.AppConfig

fun CharSequence.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun AppConfig.isValidCpr(cpr: String?): Boolean = isValidCpr(cpr)
