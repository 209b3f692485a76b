package crypto.util;

/**
 * Timing-attack-resistant comparison helpers.
 */
public class ConstantTime {

    /**
     * Compares two byte arrays in constant time (with respect to the contents).
     * The comparison runs in time proportional to the array length and does not short-circuit
     * on the first differing byte, mitigating timing-based side-channel attacks.
     *
     * @param expected the expected value
     * @param actual   the value under test
     * @return <code>true</code> iff both arrays have the same length and the same contents
     */
    public static boolean constantTimeEquals(byte[] expected, byte[] actual) {
        // Arrays of different lengths return false at once, so only the contents are compared
        // without an early exit. A null argument throws NullPointerException.
        if (expected.length != actual.length) {
            return false;
        }
        int diff = 0;
        for (int i = 0; i < expected.length; i++) {
            // OR-ing each XOR keeps any differing bit set, so one mismatch anywhere makes diff
            // nonzero. The loop never exits early.
            diff |= expected[i] ^ actual[i];
        }
        return diff == 0;
    }
}
