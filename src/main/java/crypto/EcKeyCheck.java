/*
 * Checks that an EC public key's affine point satisfies y² = x³ + ax + b over a prime field.
 * hasSameCurve passes the private key's parameters to isPublicKeyOnCurve, which passes the point's
 * coordinates to isOnCurve.
 */
package crypto;

import java.math.BigInteger;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public class EcKeyCheck {

    /**
     * With p = 17, a = 2, b = 2 and point (5, 1), y² mod 17 is 1, and 125 + 10 + 2 = 137, which
     * mod 17 is 1, so the result is true.
     */
    public static boolean isOnCurve(BigInteger x, BigInteger y, ECParameterSpec spec)
    {
        EllipticCurve curve = spec.getCurve();
        BigInteger a        = curve.getA();
        BigInteger b        = curve.getB();
        // Only prime fields are handled: a curve over any other field type fails this cast with
        // ClassCastException.
        BigInteger p        = ((ECFieldFp)curve.getField()).getP();

        // y^2 == x^3 + a*x + b (mod p)
        return y.pow(2).mod(p).equals(x.pow(3).add(a.multiply(x)).add(b).mod(p));
    }

    /**
     * The result is true when the public point lies on the private key's curve.
     */
    public static boolean hasSameCurve(ECPublicKey pub, ECPrivateKey priv){
        return isPublicKeyOnCurve(pub, priv.getParams());
    }

    public static boolean isPublicKeyOnCurve(ECPublicKey pub, ECParameterSpec ecSpec) {
        ECPoint w = pub.getW();
        BigInteger x = w.getAffineX();
        BigInteger y = w.getAffineY();

        return isOnCurve(x, y, ecSpec);
    }
}
