package extensions

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import config.AppConfig

/** A CPR field takes digits only, as many as the country's CPR has. */
fun EditText.configureCprInput(appConfig: AppConfig) {
    inputType = InputType.TYPE_CLASS_NUMBER
    filters = arrayOf(InputFilter.LengthFilter(appConfig.cprConfig.length))
}
