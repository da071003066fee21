package validation

import android.util.Patterns

fun CharSequence.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
