/*
 * Holds mutable public static int fields and int arrays with fixed starting values. Fields with no
 * initializer (b, f and s) start at zero, so b to c, f to p and s to u each count up from zero in
 * steps of one; for example, f is 0, g is 1 and p is 10.
 */
package androidx.pdf;

public final class C_2 {
    public static int b;
    public static int c = 1;
    public static int f;
    public static int g = 1;
    public static int h = 2;
    public static int i = 3;
    public static int j = 4;
    public static int k = 5;
    public static int l = 6;
    public static int m = 7;
    public static int n = 8;
    public static int o = 9;
    public static int p = 10;
    public static int s;
    public static int t = 1;
    public static int u = 2;
    /**
     * The arrays are shared mutable objects, so writing an element through any reference changes
     * it for every reader.
     */
    public static int[] a = {2130969740, 2130969741};
    public static int[] d = {2130968999};
    public static int[] e = {2130969142, 2130969143, 2130969144, 2130969145, 2130969239, 2130969277, 2130969501, 2130969563, 2130969658, 2130970122, 2130970125};
    public static int[] q = {2130968600, 2130968601, 2130968603, 2130968605};
    public static int[] r = {2130969502, 2130969564, 2130969729};
}
