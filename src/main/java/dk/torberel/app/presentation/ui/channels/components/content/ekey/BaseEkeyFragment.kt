/*
 * Fragment base whose host activity is exposed as EkeyContentActivity, or as null when the host is
 * missing or of another type.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey

import dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentActivity

abstract class BaseEkeyFragment : EkeyFragmentBase {

    constructor() : super()

    constructor(resId: Int) : super(resId)

    val ekeyActivity: EkeyContentActivity?
        get() = baseActivity as? EkeyContentActivity
}
