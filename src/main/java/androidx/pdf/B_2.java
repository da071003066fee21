/*
 * Holds fifty-one public static int fields, A through Y and a through z, each with a fixed
 * starting value, and no methods. None of the fields is final, so any code in the program can
 * overwrite one, and every reader then sees whatever value was stored last.
 */
package androidx.pdf;

public final class B_2 {
    /**
     * Within the uppercase group the values rise with the letter, though not always by one: B
     * skips a value after A, and P jumps well ahead of O.
     */
    public static int A = 2131886295;
    public static int B = 2131886297;
    public static int C = 2131886298;
    public static int D = 2131886299;
    public static int E = 2131886300;
    public static int F = 2131886301;
    public static int G = 2131886302;
    public static int H = 2131886303;
    public static int I = 2131886304;
    public static int J = 2131886305;
    public static int K = 2131886306;
    public static int L = 2131886307;
    public static int M = 2131886308;
    public static int N = 2131886309;
    public static int O = 2131886310;
    public static int P = 2131886345;
    public static int Q = 2131886346;
    public static int R = 2131886347;
    public static int S = 2131886348;
    public static int T = 2131886350;
    public static int U = 2131886434;
    public static int V = 2131886459;
    public static int W = 2131886460;
    public static int X = 2131888027;
    public static int Y = 2131888080;
    /**
     * The lowercase group also rises with the letter, and z holds the value just below A's.
     * Sorting all fields by value therefore gives a through z first and then A through Y.
     */
    public static int a = 2131886155;
    public static int b = 2131886156;
    public static int c = 2131886165;
    public static int d = 2131886170;
    public static int e = 2131886195;
    public static int f = 2131886203;
    public static int g = 2131886204;
    public static int h = 2131886205;
    public static int i = 2131886206;
    public static int j = 2131886208;
    public static int k = 2131886210;
    public static int l = 2131886211;
    public static int m = 2131886212;
    public static int n = 2131886213;
    public static int o = 2131886214;
    public static int p = 2131886217;
    public static int q = 2131886218;
    public static int r = 2131886219;
    public static int s = 2131886222;
    public static int t = 2131886223;
    public static int u = 2131886224;
    public static int v = 2131886238;
    public static int w = 2131886267;
    public static int x = 2131886292;
    public static int y = 2131886293;
    public static int z = 2131886294;
}
