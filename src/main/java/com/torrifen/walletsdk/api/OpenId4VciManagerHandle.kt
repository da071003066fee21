/*
 * Wraps an OpenId4VciManager that only code in this module can construct or read.
 */
package com.torrifen.walletsdk.api

import eu.europa.ec.eudi.wallet.issue.openid4vci.OpenId4VciManager

class OpenId4VciManagerHandle
internal constructor(
    internal val openId4VciManager: OpenId4VciManager,
)
