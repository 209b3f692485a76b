package crypto.util;

import java.math.BigInteger;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

/**
 * Elliptic-curve point validation utilities.
 */
public class EcCurveCheck {

    /**
     * Checks whether the affine point <code>(x, y)</code> lies on the short-Weierstrass curve
     * <code>y² ≡ x³ + a·x + b (mod p)</code> described by the given parameters.
     *
     * @param x    the affine x-coordinate
     * @param y    the affine y-coordinate
     * @param spec the curve parameters
     * @return <code>true</code> iff the point satisfies the curve equation
     */
    public static boolean isOnCurve(BigInteger x, BigInteger y, ECParameterSpec spec) {
        EllipticCurve curve = spec.getCurve();
        BigInteger a = curve.getA();
        BigInteger b = curve.getB();
        // The cast accepts only prime fields. A curve over a binary field throws
        // ClassCastException here.
        BigInteger p = ((ECFieldFp) curve.getField()).getP();
        BigInteger lhs = y.pow(2).mod(p);
        // Both sides are reduced mod p, and BigInteger.mod never returns a negative value, so a
        // negative a or coordinates at least p still compare correctly. For example, with p=17,
        // a=2, b=2 and the point (5,1), lhs is 1 and rhs is 137 mod 17 = 1.
        BigInteger rhs = x.pow(3).add(a.multiply(x)).add(b).mod(p);
        return lhs.equals(rhs);
    }

    /**
     * Validates that the <i>public point</i> of an {@link ECPublicKey} lies on the given curve.
     *
     * @param publicKey the EC public key to validate
     * @param spec      the curve parameters for which the point should satisfy the equation
     * @return <code>true</code> iff the public point is on the curve
     */
    public static boolean isPublicKeyOnCurve(ECPublicKey publicKey, ECParameterSpec spec) {
        ECPoint w = publicKey.getW();
        return isOnCurve(w.getAffineX(), w.getAffineY(), spec);
    }
}
