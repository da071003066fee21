/*
 * Subclasses Android's Dialog, passing null to its context-taking constructor.
 */
package app.dialog

import android.app.Dialog

class BaseDialog protected constructor() : Dialog(null)
