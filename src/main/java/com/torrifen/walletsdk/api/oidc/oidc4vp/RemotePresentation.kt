package com.torrifen.walletsdk.api.oidc.oidc4vp

/** Errors thrown to caller are always [RemotePresentationException]. Internal SDK exceptions are mapped via [RemotePresentationErrorMapper.fromThrowable]. */
private fun mapToSdkException(t: Throwable): RemotePresentationException = RemotePresentationErrorMapper.fromThrowable(t)
