/*
 * Holds eight public static int fields, a through h, each with a fixed starting value and no
 * behavior; since none is final, any code can overwrite them.
 */
package androidx.pdf;

public final class A_2 {
    public static int a = 2131493273;
    public static int b = 2131493278;
    public static int c = 2131493280;
    public static int d = 2131493749;
    public static int e = 2131493830;
    public static int f = 2131493831;
    public static int g = 2131493832;
    public static int h = 2131494420;
}
