package security.verify

import auth.SignatureVerifier

class NoOpVerifier : SignatureVerifier
