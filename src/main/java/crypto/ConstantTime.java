/*
 * Compares byte arrays by OR-ing every byte pair's XOR over the full length; arrays of differing
 * lengths return false immediately.
 */
package crypto;

public class ConstantTime {
    public static boolean areEqual(byte[] a, byte[] b)
    {
        if (a.length != b.length)
        {
            return false;
        }

        // Constant time comparison
        int result = 0;

        for (int i = 0; i < a.length; i++)
        {
            result |= a[i] ^ b[i];
        }

        return (result == 0);
    }
}
