/*
 * Checks a JWS signature against one fixed RSA public key. verify first asks the critical-header
 * checker whether the header is acceptable. It then gets a Signature from SignatureFactory for the
 * header's algorithm and the context's provider, initializes it with the key, feeds in the signing
 * input and checks the decoded signature.
 */
package auth.jws;

import jose.JwsHeader;

import jose.JwsVerifier;
import jose.JoseException;

import crypto.SignatureFactory;
import crypto.BaseJwsVerifier;
import crypto.CriticalHeaderChecker;

import jwk.RsaKeyHolder;

import java.security.InvalidKeyException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPublicKey;
import java.util.Objects;
import java.util.Set;

public class RsaSignatureVerifier extends BaseJwsVerifier implements JwsVerifier {
  private final RSAPublicKey publicKey;
  private final CriticalHeaderChecker claimsChecker = new CriticalHeaderChecker();

  public RsaSignatureVerifier(RSAPublicKey key) {
    this(key, null);
  }

  public RsaSignatureVerifier(RsaKeyHolder rsaPublicKey) throws JoseException {
    this(rsaPublicKey.toRsaPublicKey(), null);
  }

  public RsaSignatureVerifier(RSAPublicKey key, Set<String> headers) {
    // A null key fails here, when the object is built, and not later during verify.
    this.publicKey = Objects.requireNonNull(key);
    this.claimsChecker.setDeferredHeaders(headers);
  }

  @Override
  public boolean verify(JwsHeader header, byte[] signatureInput, com.nimbusds.jose.util.Base64URL signature) throws JoseException {
    // A header the checker rejects yields false without the key ever being used.
    if (this.claimsChecker.accepts(header)) {
      Signature signer = SignatureFactory.create(header.getAlgorithm(), this.getContext().getProvider());

      try {
        signer.initVerify(this.publicKey);
      } catch (InvalidKeyException e) {
        // A key the Signature refuses is reported as an exception. A signature that fails while
        // being processed only yields false below.
        throw new JoseException("Invalid public RSA key: " + e.getMessage(), e);
      }

      try {
        signer.update(signatureInput);
        return signer.verify(signature.decode());
      } catch (SignatureException e) {
        return false;
      }
    } else {
      return false;
    }
  }
}
