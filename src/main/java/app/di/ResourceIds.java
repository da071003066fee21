/*
 * Holds a flat table of public static int identifiers with no methods and no behavior of its own.
 * The first 992 fields are fixed integer literals named by a letter-case, letter and suffix
 * pattern. The 596 named fields after them copy entries from the imported R class's id table. The
 * JVM assigns all of them in textual order the first time the class is initialized. Every field is
 * static and none is final, so all callers share one copy of each value, and any write is seen by
 * every later read.
 */
package app.di;

import dk.torberel.app.R;

/**
 * Declares no constructor, so the implicit public one exists, but an instance carries no state
 * because every member is static. Since no field is final, none is a compile-time constant: other
 * classes cannot have these values inlined, cannot use them as switch case labels or annotation
 * values, and fetch the current value on each read.
 */
public final class ResourceIds {

    /**
     * Holds the literal 2131296356 rather than an R.id lookup, so its value does not depend on
     * what the imported R class declares; only the named fields at the end follow R. The 26
     * single-letter upper fields, A to Z, hold the values from this one up to resourceIdUpperZ.
     */
    public static int resourceIdUpperA = 2131296356;

    /**
     * The steps from resourceIdUpperA through resourceIdUpperJ are each exactly 1, so B is
     * 2131296356 + 1 = 2131296357; the run breaks after J, so no formula on the letter yields
     * every field.
     */
    public static int resourceIdUpperB = 2131296357;

    public static int resourceIdUpperC = 2131296358;

    public static int resourceIdUpperD = 2131296359;

    public static int resourceIdUpperE = 2131296360;

    public static int resourceIdUpperF = 2131296361;

    public static int resourceIdUpperG = 2131296362;

    public static int resourceIdUpperH = 2131296363;

    public static int resourceIdUpperI = 2131296364;

    public static int resourceIdUpperJ = 2131296365;

    /**
     * This value is two above resourceIdUpperJ (2131296365), not one. Computing it as
     * resourceIdUpperA + 10 would give 2131296366, which no literal field in this class holds, so
     * code must read this field by name rather than derive it.
     */
    public static int resourceIdUpperK = 2131296367;

    public static int resourceIdUpperL = 2131296368;

    public static int resourceIdUpperM = 2131296369;

    public static int resourceIdUpperN = 2131296370;

    public static int resourceIdUpperO = 2131296371;

    /**
     * Another break in the run: resourceIdUpperO is 2131296371 and this field is 2131296374, a
     * step of 3. After it, Q to Y rise by 1 each, up to 2131296383.
     */
    public static int resourceIdUpperP = 2131296374;

    public static int resourceIdUpperQ = 2131296375;

    public static int resourceIdUpperR = 2131296376;

    public static int resourceIdUpperS = 2131296377;

    public static int resourceIdUpperT = 2131296378;

    public static int resourceIdUpperU = 2131296379;

    public static int resourceIdUpperV = 2131296380;

    public static int resourceIdUpperW = 2131296381;

    public static int resourceIdUpperX = 2131296382;

    public static int resourceIdUpperY = 2131296383;

    /**
     * Ends the single-letter upper run at 2131296386, three above resourceIdUpperY. The
     * two-character fields begin one higher, at resourceIdLowerA0 = 2131296387. The lower single
     * letters (up to 2131296355), the upper single letters and the two-character fields therefore
     * occupy adjacent ranges that do not overlap.
     */
    public static int resourceIdUpperZ = 2131296386;

    /**
     * Opens 26 upper rows, A to Z, each with 18 fields whose suffix runs 0 to 9 and then a to h,
     * which gives 468 fields through resourceIdUpperZh. Along this A row each value is larger than
     * the one before, from 2131296458 here to 2131298094 at resourceIdUpperAh.
     */
    public static int resourceIdUpperA0 = 2131296458;

    /**
     * Steps along a row are uneven: A0 to A1 is 2131296533 − 2131296458 = 75, and A1 to A2 is
     * 2131296697 − 2131296533 = 164, so the suffix does not give a fixed offset from A0.
     */
    public static int resourceIdUpperA1 = 2131296533;

    public static int resourceIdUpperA2 = 2131296697;

    /**
     * The suffix-3 upper column starts here at 2131296775, two above resourceIdLowerZ3 at
     * 2131296773. Every lower-case suffix-3 field therefore lies below every upper-case suffix-3
     * field.
     */
    public static int resourceIdUpperA3 = 2131296775;

    public static int resourceIdUpperA4 = 2131296885;

    public static int resourceIdUpperA5 = 2131296985;

    public static int resourceIdUpperA6 = 2131297066;

    public static int resourceIdUpperA7 = 2131297177;

    public static int resourceIdUpperA8 = 2131297310;

    public static int resourceIdUpperA9 = 2131297390;

    /**
     * After resourceIdUpperA9 (2131297390) the A row continues with letter suffixes, this one 121
     * higher at 2131297511. In this row, every letter suffix ranks after every digit suffix.
     */
    public static int resourceIdUpperAa = 2131297511;

    public static int resourceIdUpperAb = 2131297588;

    public static int resourceIdUpperAc = 2131297640;

    public static int resourceIdUpperAd = 2131297709;

    public static int resourceIdUpperAe = 2131297815;

    public static int resourceIdUpperAf = 2131297876;

    public static int resourceIdUpperAg = 2131297991;

    /**
     * Last and largest of the A row at 2131298094. resourceIdUpperBh is 2131298095, one higher,
     * and the suffix-h upper column keeps rising in letter order down to resourceIdUpperZh at
     * 2131298132, as the suffix-0 column does.
     */
    public static int resourceIdUpperAh = 2131298094;

    /**
     * One above resourceIdUpperA0 (2131296458), while B1 in its own row is 75 higher at
     * 2131296534. Here, neighbours within a suffix column are much closer in value than neighbours
     * within a row.
     */
    public static int resourceIdUpperB0 = 2131296459;

    public static int resourceIdUpperB1 = 2131296534;

    public static int resourceIdUpperB2 = 2131296698;

    public static int resourceIdUpperB3 = 2131296776;

    public static int resourceIdUpperB4 = 2131296886;

    /**
     * Three above resourceIdUpperA5 (2131296985), so even within a column the step is not always
     * 1, and B5 cannot be computed from A5.
     */
    public static int resourceIdUpperB5 = 2131296988;

    public static int resourceIdUpperB6 = 2131297069;

    public static int resourceIdUpperB7 = 2131297178;

    public static int resourceIdUpperB8 = 2131297312;

    public static int resourceIdUpperB9 = 2131297391;

    public static int resourceIdUpperBa = 2131297513;

    public static int resourceIdUpperBb = 2131297589;

    public static int resourceIdUpperBc = 2131297641;

    public static int resourceIdUpperBd = 2131297710;

    public static int resourceIdUpperBe = 2131297816;

    public static int resourceIdUpperBf = 2131297878;

    public static int resourceIdUpperBg = 2131297992;

    public static int resourceIdUpperBh = 2131298095;

    /**
     * Jumps 6 from resourceIdUpperB0 (2131296459 to 2131296465). That is the widest step in the
     * suffix-0 upper column before the step of 9 from Y0 (2131296492) to Z0 (2131296501).
     */
    public static int resourceIdUpperC0 = 2131296465;

    public static int resourceIdUpperC1 = 2131296535;

    public static int resourceIdUpperC2 = 2131296701;

    public static int resourceIdUpperC3 = 2131296777;

    public static int resourceIdUpperC4 = 2131296888;

    public static int resourceIdUpperC5 = 2131296989;

    public static int resourceIdUpperC6 = 2131297070;

    public static int resourceIdUpperC7 = 2131297179;

    public static int resourceIdUpperC8 = 2131297313;

    public static int resourceIdUpperC9 = 2131297392;

    public static int resourceIdUpperCa = 2131297515;

    public static int resourceIdUpperCb = 2131297590;

    public static int resourceIdUpperCc = 2131297642;

    public static int resourceIdUpperCd = 2131297711;

    public static int resourceIdUpperCe = 2131297817;

    public static int resourceIdUpperCf = 2131297880;

    public static int resourceIdUpperCg = 2131297994;

    public static int resourceIdUpperCh = 2131298096;

    public static int resourceIdUpperD0 = 2131296466;

    public static int resourceIdUpperD1 = 2131296536;

    /**
     * At 2131296706 this is five above resourceIdUpperC2 (2131296701), which is itself three above
     * resourceIdUpperB2 (2131296698), so the gaps in the suffix-2 column vary from row to row.
     */
    public static int resourceIdUpperD2 = 2131296706;

    public static int resourceIdUpperD3 = 2131296778;

    public static int resourceIdUpperD4 = 2131296889;

    public static int resourceIdUpperD5 = 2131296990;

    public static int resourceIdUpperD6 = 2131297077;

    public static int resourceIdUpperD7 = 2131297180;

    public static int resourceIdUpperD8 = 2131297314;

    public static int resourceIdUpperD9 = 2131297393;

    public static int resourceIdUpperDa = 2131297516;

    public static int resourceIdUpperDb = 2131297591;

    public static int resourceIdUpperDc = 2131297643;

    public static int resourceIdUpperDd = 2131297717;

    public static int resourceIdUpperDe = 2131297818;

    public static int resourceIdUpperDf = 2131297883;

    public static int resourceIdUpperDg = 2131297999;

    public static int resourceIdUpperDh = 2131298097;

    public static int resourceIdUpperE0 = 2131296467;

    public static int resourceIdUpperE1 = 2131296537;

    public static int resourceIdUpperE2 = 2131296707;

    public static int resourceIdUpperE3 = 2131296779;

    public static int resourceIdUpperE4 = 2131296890;

    public static int resourceIdUpperE5 = 2131296991;

    public static int resourceIdUpperE6 = 2131297083;

    public static int resourceIdUpperE7 = 2131297181;

    public static int resourceIdUpperE8 = 2131297315;

    public static int resourceIdUpperE9 = 2131297394;

    public static int resourceIdUpperEa = 2131297517;

    public static int resourceIdUpperEb = 2131297592;

    public static int resourceIdUpperEc = 2131297644;

    public static int resourceIdUpperEd = 2131297718;

    public static int resourceIdUpperEe = 2131297819;

    public static int resourceIdUpperEf = 2131297892;

    public static int resourceIdUpperEg = 2131298005;

    public static int resourceIdUpperEh = 2131298098;

    public static int resourceIdUpperF0 = 2131296468;

    public static int resourceIdUpperF1 = 2131296538;

    public static int resourceIdUpperF2 = 2131296708;

    public static int resourceIdUpperF3 = 2131296780;

    public static int resourceIdUpperF4 = 2131296891;

    /**
     * Three above resourceIdUpperE5 (2131296991); resourceIdUpperG5 is two higher again at
     * 2131296996, so this column has no constant stride either.
     */
    public static int resourceIdUpperF5 = 2131296994;

    public static int resourceIdUpperF6 = 2131297090;

    public static int resourceIdUpperF7 = 2131297182;

    public static int resourceIdUpperF8 = 2131297316;

    public static int resourceIdUpperF9 = 2131297395;

    public static int resourceIdUpperFa = 2131297518;

    public static int resourceIdUpperFb = 2131297593;

    public static int resourceIdUpperFc = 2131297645;

    public static int resourceIdUpperFd = 2131297723;

    public static int resourceIdUpperFe = 2131297820;

    public static int resourceIdUpperFf = 2131297893;

    public static int resourceIdUpperFg = 2131298006;

    public static int resourceIdUpperFh = 2131298099;

    public static int resourceIdUpperG0 = 2131296469;

    public static int resourceIdUpperG1 = 2131296539;

    public static int resourceIdUpperG2 = 2131296709;

    public static int resourceIdUpperG3 = 2131296781;

    public static int resourceIdUpperG4 = 2131296892;

    public static int resourceIdUpperG5 = 2131296996;

    public static int resourceIdUpperG6 = 2131297092;

    public static int resourceIdUpperG7 = 2131297183;

    public static int resourceIdUpperG8 = 2131297317;

    /**
     * At 2131297399 this is four above resourceIdUpperF9 (2131297395), where the F8 to G8 step in
     * the previous column is only 1 (2131297316 to 2131297317).
     */
    public static int resourceIdUpperG9 = 2131297399;

    public static int resourceIdUpperGa = 2131297519;

    public static int resourceIdUpperGb = 2131297594;

    public static int resourceIdUpperGc = 2131297646;

    public static int resourceIdUpperGd = 2131297727;

    public static int resourceIdUpperGe = 2131297821;

    public static int resourceIdUpperGf = 2131297894;

    public static int resourceIdUpperGg = 2131298007;

    public static int resourceIdUpperGh = 2131298100;

    public static int resourceIdUpperH0 = 2131296470;

    public static int resourceIdUpperH1 = 2131296540;

    public static int resourceIdUpperH2 = 2131296710;

    public static int resourceIdUpperH3 = 2131296782;

    public static int resourceIdUpperH4 = 2131296893;

    public static int resourceIdUpperH5 = 2131296997;

    public static int resourceIdUpperH6 = 2131297094;

    public static int resourceIdUpperH7 = 2131297184;

    public static int resourceIdUpperH8 = 2131297319;

    public static int resourceIdUpperH9 = 2131297400;

    public static int resourceIdUpperHa = 2131297520;

    public static int resourceIdUpperHb = 2131297595;

    public static int resourceIdUpperHc = 2131297647;

    public static int resourceIdUpperHd = 2131297733;

    public static int resourceIdUpperHe = 2131297822;

    public static int resourceIdUpperHf = 2131297895;

    public static int resourceIdUpperHg = 2131298018;

    public static int resourceIdUpperHh = 2131298101;

    public static int resourceIdUpperI0 = 2131296471;

    public static int resourceIdUpperI1 = 2131296541;

    public static int resourceIdUpperI2 = 2131296711;

    public static int resourceIdUpperI3 = 2131296783;

    public static int resourceIdUpperI4 = 2131296894;

    public static int resourceIdUpperI5 = 2131296998;

    public static int resourceIdUpperI6 = 2131297095;

    public static int resourceIdUpperI7 = 2131297185;

    /**
     * A step of 13 from resourceIdUpperH8 (2131297319) to 2131297332, one of the wider gaps within
     * the suffix-8 column.
     */
    public static int resourceIdUpperI8 = 2131297332;

    public static int resourceIdUpperI9 = 2131297401;

    public static int resourceIdUpperIa = 2131297521;

    public static int resourceIdUpperIb = 2131297596;

    public static int resourceIdUpperIc = 2131297648;

    public static int resourceIdUpperId = 2131297735;

    public static int resourceIdUpperIe = 2131297823;

    public static int resourceIdUpperIf = 2131297919;

    public static int resourceIdUpperIg = 2131298019;

    public static int resourceIdUpperIh = 2131298102;

    public static int resourceIdUpperJ0 = 2131296472;

    public static int resourceIdUpperJ1 = 2131296544;

    public static int resourceIdUpperJ2 = 2131296713;

    public static int resourceIdUpperJ3 = 2131296787;

    public static int resourceIdUpperJ4 = 2131296895;

    public static int resourceIdUpperJ5 = 2131296999;

    public static int resourceIdUpperJ6 = 2131297096;

    public static int resourceIdUpperJ7 = 2131297186;

    public static int resourceIdUpperJ8 = 2131297336;

    public static int resourceIdUpperJ9 = 2131297402;

    public static int resourceIdUpperJa = 2131297522;

    public static int resourceIdUpperJb = 2131297597;

    public static int resourceIdUpperJc = 2131297649;

    /**
     * 13 above resourceIdUpperId (2131297735), at 2131297748, so a code that adds a fixed amount
     * per row letter would land on a value this table does not hold at this position.
     */
    public static int resourceIdUpperJd = 2131297748;

    public static int resourceIdUpperJe = 2131297824;

    public static int resourceIdUpperJf = 2131297925;

    public static int resourceIdUpperJg = 2131298020;

    public static int resourceIdUpperJh = 2131298103;

    public static int resourceIdUpperK0 = 2131296474;

    public static int resourceIdUpperK1 = 2131296545;

    public static int resourceIdUpperK2 = 2131296714;

    public static int resourceIdUpperK3 = 2131296789;

    public static int resourceIdUpperK4 = 2131296896;

    public static int resourceIdUpperK5 = 2131297000;

    public static int resourceIdUpperK6 = 2131297097;

    public static int resourceIdUpperK7 = 2131297187;

    public static int resourceIdUpperK8 = 2131297337;

    public static int resourceIdUpperK9 = 2131297403;

    public static int resourceIdUpperKa = 2131297523;

    public static int resourceIdUpperKb = 2131297598;

    public static int resourceIdUpperKc = 2131297650;

    public static int resourceIdUpperKd = 2131297751;

    public static int resourceIdUpperKe = 2131297825;

    public static int resourceIdUpperKf = 2131297926;

    public static int resourceIdUpperKg = 2131298022;

    public static int resourceIdUpperKh = 2131298107;

    public static int resourceIdUpperL0 = 2131296476;

    public static int resourceIdUpperL1 = 2131296547;

    public static int resourceIdUpperL2 = 2131296718;

    public static int resourceIdUpperL3 = 2131296790;

    public static int resourceIdUpperL4 = 2131296897;

    public static int resourceIdUpperL5 = 2131297001;

    public static int resourceIdUpperL6 = 2131297098;

    public static int resourceIdUpperL7 = 2131297188;

    public static int resourceIdUpperL8 = 2131297338;

    public static int resourceIdUpperL9 = 2131297405;

    public static int resourceIdUpperLa = 2131297524;

    public static int resourceIdUpperLb = 2131297599;

    public static int resourceIdUpperLc = 2131297651;

    public static int resourceIdUpperLd = 2131297752;

    public static int resourceIdUpperLe = 2131297826;

    public static int resourceIdUpperLf = 2131297927;

    public static int resourceIdUpperLg = 2131298023;

    public static int resourceIdUpperLh = 2131298108;

    public static int resourceIdUpperM0 = 2131296477;

    public static int resourceIdUpperM1 = 2131296548;

    public static int resourceIdUpperM2 = 2131296719;

    public static int resourceIdUpperM3 = 2131296791;

    public static int resourceIdUpperM4 = 2131296898;

    public static int resourceIdUpperM5 = 2131297002;

    public static int resourceIdUpperM6 = 2131297099;

    /**
     * Only two above resourceIdUpperL7 (2131297188), at 2131297190, showing that small and large
     * gaps mix freely within one column.
     */
    public static int resourceIdUpperM7 = 2131297190;

    public static int resourceIdUpperM8 = 2131297339;

    public static int resourceIdUpperM9 = 2131297406;

    public static int resourceIdUpperMa = 2131297530;

    public static int resourceIdUpperMb = 2131297600;

    public static int resourceIdUpperMc = 2131297652;

    public static int resourceIdUpperMd = 2131297753;

    public static int resourceIdUpperMe = 2131297827;

    public static int resourceIdUpperMf = 2131297928;

    public static int resourceIdUpperMg = 2131298029;

    public static int resourceIdUpperMh = 2131298109;

    public static int resourceIdUpperN0 = 2131296478;

    public static int resourceIdUpperN1 = 2131296549;

    public static int resourceIdUpperN2 = 2131296720;

    public static int resourceIdUpperN3 = 2131296792;

    public static int resourceIdUpperN4 = 2131296899;

    public static int resourceIdUpperN5 = 2131297003;

    public static int resourceIdUpperN6 = 2131297100;

    public static int resourceIdUpperN7 = 2131297191;

    public static int resourceIdUpperN8 = 2131297340;

    public static int resourceIdUpperN9 = 2131297407;

    public static int resourceIdUpperNa = 2131297531;

    public static int resourceIdUpperNb = 2131297601;

    public static int resourceIdUpperNc = 2131297653;

    public static int resourceIdUpperNd = 2131297754;

    public static int resourceIdUpperNe = 2131297828;

    public static int resourceIdUpperNf = 2131297929;

    public static int resourceIdUpperNg = 2131298030;

    public static int resourceIdUpperNh = 2131298110;

    public static int resourceIdUpperO0 = 2131296479;

    public static int resourceIdUpperO1 = 2131296550;

    public static int resourceIdUpperO2 = 2131296721;

    public static int resourceIdUpperO3 = 2131296793;

    public static int resourceIdUpperO4 = 2131296900;

    public static int resourceIdUpperO5 = 2131297004;

    public static int resourceIdUpperO6 = 2131297101;

    public static int resourceIdUpperO7 = 2131297192;

    public static int resourceIdUpperO8 = 2131297341;

    /**
     * Four above resourceIdUpperN9 (2131297407), at 2131297411; in the suffix-8 column the N to O
     * step is 1 (2131297340 to 2131297341).
     */
    public static int resourceIdUpperO9 = 2131297411;

    public static int resourceIdUpperOa = 2131297532;

    public static int resourceIdUpperOb = 2131297602;

    public static int resourceIdUpperOc = 2131297654;

    public static int resourceIdUpperOd = 2131297755;

    public static int resourceIdUpperOe = 2131297829;

    public static int resourceIdUpperOf = 2131297930;

    public static int resourceIdUpperOg = 2131298032;

    public static int resourceIdUpperOh = 2131298111;

    public static int resourceIdUpperP0 = 2131296480;

    public static int resourceIdUpperP1 = 2131296551;

    public static int resourceIdUpperP2 = 2131296722;

    public static int resourceIdUpperP3 = 2131296794;

    public static int resourceIdUpperP4 = 2131296901;

    public static int resourceIdUpperP5 = 2131297005;

    public static int resourceIdUpperP6 = 2131297104;

    public static int resourceIdUpperP7 = 2131297193;

    public static int resourceIdUpperP8 = 2131297342;

    public static int resourceIdUpperP9 = 2131297412;

    public static int resourceIdUpperPa = 2131297533;

    public static int resourceIdUpperPb = 2131297603;

    public static int resourceIdUpperPc = 2131297655;

    public static int resourceIdUpperPd = 2131297756;

    public static int resourceIdUpperPe = 2131297830;

    public static int resourceIdUpperPf = 2131297931;

    public static int resourceIdUpperPg = 2131298033;

    public static int resourceIdUpperPh = 2131298112;

    public static int resourceIdUpperQ0 = 2131296481;

    public static int resourceIdUpperQ1 = 2131296552;

    public static int resourceIdUpperQ2 = 2131296723;

    public static int resourceIdUpperQ3 = 2131296798;

    public static int resourceIdUpperQ4 = 2131296902;

    public static int resourceIdUpperQ5 = 2131297006;

    public static int resourceIdUpperQ6 = 2131297105;

    public static int resourceIdUpperQ7 = 2131297194;

    public static int resourceIdUpperQ8 = 2131297343;

    public static int resourceIdUpperQ9 = 2131297413;

    public static int resourceIdUpperQa = 2131297534;

    public static int resourceIdUpperQb = 2131297604;

    public static int resourceIdUpperQc = 2131297656;

    public static int resourceIdUpperQd = 2131297758;

    public static int resourceIdUpperQe = 2131297831;

    public static int resourceIdUpperQf = 2131297932;

    public static int resourceIdUpperQg = 2131298034;

    public static int resourceIdUpperQh = 2131298113;

    public static int resourceIdUpperR0 = 2131296482;

    public static int resourceIdUpperR1 = 2131296553;

    public static int resourceIdUpperR2 = 2131296724;

    public static int resourceIdUpperR3 = 2131296799;

    public static int resourceIdUpperR4 = 2131296903;

    public static int resourceIdUpperR5 = 2131297007;

    public static int resourceIdUpperR6 = 2131297109;

    /**
     * 47 above resourceIdUpperQ7 (2131297194), at 2131297241, the largest row-to-row step in the
     * suffix-7 upper column between its neighbours here.
     */
    public static int resourceIdUpperR7 = 2131297241;

    public static int resourceIdUpperR8 = 2131297344;

    public static int resourceIdUpperR9 = 2131297415;

    public static int resourceIdUpperRa = 2131297535;

    public static int resourceIdUpperRb = 2131297605;

    public static int resourceIdUpperRc = 2131297657;

    public static int resourceIdUpperRd = 2131297759;

    public static int resourceIdUpperRe = 2131297832;

    public static int resourceIdUpperRf = 2131297933;

    /**
     * Five above resourceIdUpperQg (2131298034), at 2131298039, while the Q to R step in the
     * suffix-f column beside it is 1 (2131297932 to 2131297933).
     */
    public static int resourceIdUpperRg = 2131298039;

    public static int resourceIdUpperRh = 2131298122;

    public static int resourceIdUpperS0 = 2131296483;

    public static int resourceIdUpperS1 = 2131296554;

    public static int resourceIdUpperS2 = 2131296725;

    public static int resourceIdUpperS3 = 2131296800;

    public static int resourceIdUpperS4 = 2131296904;

    public static int resourceIdUpperS5 = 2131297008;

    public static int resourceIdUpperS6 = 2131297110;

    public static int resourceIdUpperS7 = 2131297242;

    public static int resourceIdUpperS8 = 2131297345;

    public static int resourceIdUpperS9 = 2131297416;

    public static int resourceIdUpperSa = 2131297536;

    public static int resourceIdUpperSb = 2131297606;

    public static int resourceIdUpperSc = 2131297658;

    public static int resourceIdUpperSd = 2131297760;

    public static int resourceIdUpperSe = 2131297833;

    public static int resourceIdUpperSf = 2131297934;

    public static int resourceIdUpperSg = 2131298040;

    public static int resourceIdUpperSh = 2131298125;

    public static int resourceIdUpperT0 = 2131296484;

    public static int resourceIdUpperT1 = 2131296555;

    public static int resourceIdUpperT2 = 2131296726;

    public static int resourceIdUpperT3 = 2131296801;

    public static int resourceIdUpperT4 = 2131296905;

    public static int resourceIdUpperT5 = 2131297013;

    public static int resourceIdUpperT6 = 2131297112;

    public static int resourceIdUpperT7 = 2131297243;

    public static int resourceIdUpperT8 = 2131297346;

    public static int resourceIdUpperT9 = 2131297417;

    public static int resourceIdUpperTa = 2131297537;

    public static int resourceIdUpperTb = 2131297607;

    public static int resourceIdUpperTc = 2131297662;

    public static int resourceIdUpperTd = 2131297761;

    public static int resourceIdUpperTe = 2131297834;

    public static int resourceIdUpperTf = 2131297935;

    public static int resourceIdUpperTg = 2131298041;

    public static int resourceIdUpperTh = 2131298126;

    public static int resourceIdUpperU0 = 2131296485;

    public static int resourceIdUpperU1 = 2131296556;

    public static int resourceIdUpperU2 = 2131296727;

    public static int resourceIdUpperU3 = 2131296807;

    public static int resourceIdUpperU4 = 2131296906;

    public static int resourceIdUpperU5 = 2131297015;

    public static int resourceIdUpperU6 = 2131297117;

    public static int resourceIdUpperU7 = 2131297244;

    public static int resourceIdUpperU8 = 2131297347;

    public static int resourceIdUpperU9 = 2131297418;

    public static int resourceIdUpperUa = 2131297538;

    public static int resourceIdUpperUb = 2131297608;

    public static int resourceIdUpperUc = 2131297663;

    /**
     * 13 above resourceIdUpperTd (2131297761), at 2131297774; the next row, resourceIdUpperVd,
     * adds only 1 to reach 2131297775.
     */
    public static int resourceIdUpperUd = 2131297774;

    public static int resourceIdUpperUe = 2131297835;

    public static int resourceIdUpperUf = 2131297936;

    public static int resourceIdUpperUg = 2131298054;

    public static int resourceIdUpperUh = 2131298127;

    public static int resourceIdUpperV0 = 2131296488;

    public static int resourceIdUpperV1 = 2131296560;

    public static int resourceIdUpperV2 = 2131296728;

    public static int resourceIdUpperV3 = 2131296808;

    public static int resourceIdUpperV4 = 2131296907;

    public static int resourceIdUpperV5 = 2131297017;

    public static int resourceIdUpperV6 = 2131297119;

    public static int resourceIdUpperV7 = 2131297245;

    public static int resourceIdUpperV8 = 2131297348;

    /**
     * 18 above resourceIdUpperU9 (2131297418), at 2131297436; resourceIdUpperW9 then adds 1 to
     * reach 2131297437.
     */
    public static int resourceIdUpperV9 = 2131297436;

    public static int resourceIdUpperVa = 2131297539;

    public static int resourceIdUpperVb = 2131297609;

    public static int resourceIdUpperVc = 2131297664;

    public static int resourceIdUpperVd = 2131297775;

    public static int resourceIdUpperVe = 2131297836;

    public static int resourceIdUpperVf = 2131297937;

    public static int resourceIdUpperVg = 2131298055;

    public static int resourceIdUpperVh = 2131298128;

    public static int resourceIdUpperW0 = 2131296490;

    public static int resourceIdUpperW1 = 2131296562;

    public static int resourceIdUpperW2 = 2131296729;

    public static int resourceIdUpperW3 = 2131296809;

    public static int resourceIdUpperW4 = 2131296908;

    public static int resourceIdUpperW5 = 2131297021;

    public static int resourceIdUpperW6 = 2131297122;

    public static int resourceIdUpperW7 = 2131297246;

    public static int resourceIdUpperW8 = 2131297349;

    public static int resourceIdUpperW9 = 2131297437;

    /**
     * 17 above resourceIdUpperVa (2131297539), at 2131297556, followed by resourceIdUpperXa two
     * higher at 2131297558.
     */
    public static int resourceIdUpperWa = 2131297556;

    public static int resourceIdUpperWb = 2131297610;

    public static int resourceIdUpperWc = 2131297665;

    public static int resourceIdUpperWd = 2131297776;

    public static int resourceIdUpperWe = 2131297837;

    public static int resourceIdUpperWf = 2131297938;

    public static int resourceIdUpperWg = 2131298056;

    public static int resourceIdUpperWh = 2131298129;

    public static int resourceIdUpperX0 = 2131296491;

    public static int resourceIdUpperX1 = 2131296565;

    public static int resourceIdUpperX2 = 2131296730;

    /**
     * 18 above resourceIdUpperW3 (2131296809), at 2131296827; Y3 and Z3 follow at 2131296831 and
     * 2131296838.
     */
    public static int resourceIdUpperX3 = 2131296827;

    public static int resourceIdUpperX4 = 2131296909;

    public static int resourceIdUpperX5 = 2131297022;

    public static int resourceIdUpperX6 = 2131297123;

    public static int resourceIdUpperX7 = 2131297249;

    public static int resourceIdUpperX8 = 2131297350;

    public static int resourceIdUpperX9 = 2131297440;

    public static int resourceIdUpperXa = 2131297558;

    public static int resourceIdUpperXb = 2131297611;

    public static int resourceIdUpperXc = 2131297667;

    public static int resourceIdUpperXd = 2131297778;

    public static int resourceIdUpperXe = 2131297838;

    public static int resourceIdUpperXf = 2131297939;

    public static int resourceIdUpperXg = 2131298057;

    public static int resourceIdUpperXh = 2131298130;

    public static int resourceIdUpperY0 = 2131296492;

    public static int resourceIdUpperY1 = 2131296566;

    public static int resourceIdUpperY2 = 2131296732;

    public static int resourceIdUpperY3 = 2131296831;

    public static int resourceIdUpperY4 = 2131296911;

    public static int resourceIdUpperY5 = 2131297023;

    public static int resourceIdUpperY6 = 2131297124;

    public static int resourceIdUpperY7 = 2131297252;

    public static int resourceIdUpperY8 = 2131297351;

    public static int resourceIdUpperY9 = 2131297441;

    public static int resourceIdUpperYa = 2131297560;

    public static int resourceIdUpperYb = 2131297612;

    /**
     * Seven above resourceIdUpperXc (2131297667), at 2131297674, and one below resourceIdUpperZc
     * at 2131297675.
     */
    public static int resourceIdUpperYc = 2131297674;

    public static int resourceIdUpperYd = 2131297779;

    public static int resourceIdUpperYe = 2131297839;

    public static int resourceIdUpperYf = 2131297940;

    public static int resourceIdUpperYg = 2131298059;

    public static int resourceIdUpperYh = 2131298131;

    public static int resourceIdUpperZ0 = 2131296501;

    /**
     * 91 above resourceIdUpperY1 (2131296566), at 2131296657. It sits one below resourceIdLowerA2
     * (2131296658), so this is the top of the suffix-1 range before the lower suffix-2 column
     * starts.
     */
    public static int resourceIdUpperZ1 = 2131296657;

    public static int resourceIdUpperZ2 = 2131296733;

    public static int resourceIdUpperZ3 = 2131296838;

    public static int resourceIdUpperZ4 = 2131296912;

    public static int resourceIdUpperZ5 = 2131297024;

    public static int resourceIdUpperZ6 = 2131297126;

    public static int resourceIdUpperZ7 = 2131297253;

    public static int resourceIdUpperZ8 = 2131297352;

    public static int resourceIdUpperZ9 = 2131297442;

    public static int resourceIdUpperZa = 2131297561;

    public static int resourceIdUpperZb = 2131297613;

    public static int resourceIdUpperZc = 2131297675;

    public static int resourceIdUpperZd = 2131297781;

    public static int resourceIdUpperZe = 2131297840;

    public static int resourceIdUpperZf = 2131297941;

    public static int resourceIdUpperZg = 2131298060;

    /**
     * Largest upper-case value, 2131298132. Among the literal fields, only the four suffix-i lower
     * fields, resourceIdLowerAi to resourceIdLowerDi, are higher.
     */
    public static int resourceIdUpperZh = 2131298132;

    /**
     * Smallest literal value in the class at 2131296261. The 26 single lower-case letters run from
     * here up to resourceIdLowerZ at 2131296355, which is one below resourceIdUpperA.
     */
    public static int resourceIdLowerA = 2131296261;

    /**
     * Three above resourceIdLowerA, at 2131296264; resourceIdLowerC then follows at 2131296265,
     * one higher.
     */
    public static int resourceIdLowerB = 2131296264;

    public static int resourceIdLowerC = 2131296265;

    /**
     * Nine above resourceIdLowerC (2131296265), at 2131296274, after which resourceIdLowerE adds
     * only 1.
     */
    public static int resourceIdLowerD = 2131296274;

    public static int resourceIdLowerE = 2131296275;

    public static int resourceIdLowerF = 2131296277;

    /**
     * 35 above resourceIdLowerF (2131296277), at 2131296312, the widest step in the lower
     * single-letter run. From here to resourceIdLowerQ each letter adds 1, ending at 2131296322.
     */
    public static int resourceIdLowerG = 2131296312;

    public static int resourceIdLowerH = 2131296313;

    public static int resourceIdLowerI = 2131296314;

    public static int resourceIdLowerJ = 2131296315;

    public static int resourceIdLowerK = 2131296316;

    public static int resourceIdLowerL = 2131296317;

    public static int resourceIdLowerM = 2131296318;

    public static int resourceIdLowerN = 2131296319;

    public static int resourceIdLowerO = 2131296320;

    public static int resourceIdLowerP = 2131296321;

    public static int resourceIdLowerQ = 2131296322;

    public static int resourceIdLowerR = 2131296325;

    public static int resourceIdLowerS = 2131296327;

    public static int resourceIdLowerT = 2131296328;

    public static int resourceIdLowerU = 2131296329;

    public static int resourceIdLowerV = 2131296330;

    public static int resourceIdLowerW = 2131296331;

    public static int resourceIdLowerX = 2131296332;

    public static int resourceIdLowerY = 2131296333;

    /**
     * 22 above resourceIdLowerY (2131296333), at 2131296355. One higher is resourceIdUpperA, so
     * the lower single letters sit directly below the upper ones.
     */
    public static int resourceIdLowerZ = 2131296355;

    /**
     * Starts the lower two-character rows. Unlike the upper rows, rows A to D run to suffix i (19
     * fields each) while E to Z stop at h (18 each), which gives 4 × 19 + 22 × 18 = 472 fields. At
     * 2131296387 this is one above resourceIdUpperZ.
     */
    public static int resourceIdLowerA0 = 2131296387;

    /**
     * At 2131296505 this is four above resourceIdUpperZ0 (2131296501), so the lower suffix-1
     * column begins above the whole upper suffix-0 column. The same lower-then-upper order shows
     * at A2 (2131296658 after Z1 at 2131296657) and at A4 (2131296839 after Z3 at 2131296838).
     */
    public static int resourceIdLowerA1 = 2131296505;

    public static int resourceIdLowerA2 = 2131296658;

    public static int resourceIdLowerA3 = 2131296735;

    public static int resourceIdLowerA4 = 2131296839;

    public static int resourceIdLowerA5 = 2131296913;

    public static int resourceIdLowerA6 = 2131297025;

    public static int resourceIdLowerA7 = 2131297127;

    public static int resourceIdLowerA8 = 2131297254;

    public static int resourceIdLowerA9 = 2131297353;

    public static int resourceIdLowerAa = 2131297443;

    public static int resourceIdLowerAb = 2131297562;

    public static int resourceIdLowerAc = 2131297614;

    public static int resourceIdLowerAd = 2131297677;

    public static int resourceIdLowerAe = 2131297782;

    public static int resourceIdLowerAf = 2131297842;

    public static int resourceIdLowerAg = 2131297942;

    public static int resourceIdLowerAh = 2131298063;

    /**
     * One of only four suffix-i fields, all in lower rows A to D. At 2131298134 it is two above
     * resourceIdUpperZh.
     */
    public static int resourceIdLowerAi = 2131298134;

    public static int resourceIdLowerB0 = 2131296397;

    public static int resourceIdLowerB1 = 2131296506;

    public static int resourceIdLowerB2 = 2131296660;

    public static int resourceIdLowerB3 = 2131296736;

    public static int resourceIdLowerB4 = 2131296840;

    public static int resourceIdLowerB5 = 2131296914;

    public static int resourceIdLowerB6 = 2131297026;

    public static int resourceIdLowerB7 = 2131297128;

    public static int resourceIdLowerB8 = 2131297255;

    public static int resourceIdLowerB9 = 2131297354;

    public static int resourceIdLowerBa = 2131297444;

    public static int resourceIdLowerBb = 2131297563;

    public static int resourceIdLowerBc = 2131297615;

    public static int resourceIdLowerBd = 2131297679;

    public static int resourceIdLowerBe = 2131297783;

    public static int resourceIdLowerBf = 2131297843;

    public static int resourceIdLowerBg = 2131297943;

    public static int resourceIdLowerBh = 2131298064;

    /**
     * One above resourceIdLowerAi, at 2131298135; the next suffix-i field, resourceIdLowerCi, then
     * jumps by 11.
     */
    public static int resourceIdLowerBi = 2131298135;

    public static int resourceIdLowerC0 = 2131296399;

    public static int resourceIdLowerC1 = 2131296507;

    public static int resourceIdLowerC2 = 2131296662;

    public static int resourceIdLowerC3 = 2131296737;

    public static int resourceIdLowerC4 = 2131296841;

    public static int resourceIdLowerC5 = 2131296915;

    public static int resourceIdLowerC6 = 2131297027;

    public static int resourceIdLowerC7 = 2131297129;

    public static int resourceIdLowerC8 = 2131297256;

    public static int resourceIdLowerC9 = 2131297355;

    /**
     * 12 above resourceIdLowerBa (2131297444), at 2131297456, while the B to C step in the
     * suffix-b column is 1 (2131297563 to 2131297564).
     */
    public static int resourceIdLowerCa = 2131297456;

    public static int resourceIdLowerCb = 2131297564;

    public static int resourceIdLowerCc = 2131297616;

    public static int resourceIdLowerCd = 2131297680;

    public static int resourceIdLowerCe = 2131297784;

    public static int resourceIdLowerCf = 2131297844;

    public static int resourceIdLowerCg = 2131297944;

    public static int resourceIdLowerCh = 2131298066;

    /**
     * 11 above resourceIdLowerBi (2131298135), at 2131298146; resourceIdLowerDi follows one higher
     * at 2131298147, the largest literal in the class.
     */
    public static int resourceIdLowerCi = 2131298146;

    public static int resourceIdLowerD0 = 2131296403;

    public static int resourceIdLowerD1 = 2131296508;

    public static int resourceIdLowerD2 = 2131296663;

    public static int resourceIdLowerD3 = 2131296739;

    public static int resourceIdLowerD4 = 2131296842;

    public static int resourceIdLowerD5 = 2131296916;

    public static int resourceIdLowerD6 = 2131297028;

    public static int resourceIdLowerD7 = 2131297130;

    public static int resourceIdLowerD8 = 2131297257;

    public static int resourceIdLowerD9 = 2131297360;

    public static int resourceIdLowerDa = 2131297457;

    public static int resourceIdLowerDb = 2131297565;

    public static int resourceIdLowerDc = 2131297617;

    public static int resourceIdLowerDd = 2131297681;

    public static int resourceIdLowerDe = 2131297785;

    public static int resourceIdLowerDf = 2131297845;

    public static int resourceIdLowerDg = 2131297945;

    public static int resourceIdLowerDh = 2131298067;

    public static int resourceIdLowerDi = 2131298147;

    public static int resourceIdLowerE0 = 2131296404;

    public static int resourceIdLowerE1 = 2131296509;

    public static int resourceIdLowerE2 = 2131296664;

    public static int resourceIdLowerE3 = 2131296740;

    /**
     * Nine above resourceIdLowerD4 (2131296842), at 2131296851, one of several uneven steps within
     * the lower suffix-4 column.
     */
    public static int resourceIdLowerE4 = 2131296851;

    public static int resourceIdLowerE5 = 2131296917;

    public static int resourceIdLowerE6 = 2131297029;

    public static int resourceIdLowerE7 = 2131297131;

    public static int resourceIdLowerE8 = 2131297258;

    public static int resourceIdLowerE9 = 2131297362;

    public static int resourceIdLowerEa = 2131297458;

    public static int resourceIdLowerEb = 2131297566;

    public static int resourceIdLowerEc = 2131297618;

    public static int resourceIdLowerEd = 2131297682;

    public static int resourceIdLowerEe = 2131297786;

    public static int resourceIdLowerEf = 2131297846;

    public static int resourceIdLowerEg = 2131297946;

    public static int resourceIdLowerEh = 2131298068;

    /**
     * Eight above resourceIdLowerE0 (2131296404), at 2131296412, so the lower suffix-0 column has
     * gaps of its own.
     */
    public static int resourceIdLowerF0 = 2131296412;

    public static int resourceIdLowerF1 = 2131296510;

    public static int resourceIdLowerF2 = 2131296665;

    public static int resourceIdLowerF3 = 2131296745;

    public static int resourceIdLowerF4 = 2131296852;

    public static int resourceIdLowerF5 = 2131296918;

    public static int resourceIdLowerF6 = 2131297030;

    public static int resourceIdLowerF7 = 2131297132;

    public static int resourceIdLowerF8 = 2131297259;

    public static int resourceIdLowerF9 = 2131297363;

    public static int resourceIdLowerFa = 2131297460;

    public static int resourceIdLowerFb = 2131297567;

    public static int resourceIdLowerFc = 2131297619;

    public static int resourceIdLowerFd = 2131297683;

    public static int resourceIdLowerFe = 2131297787;

    public static int resourceIdLowerFf = 2131297847;

    public static int resourceIdLowerFg = 2131297947;

    public static int resourceIdLowerFh = 2131298070;

    public static int resourceIdLowerG0 = 2131296414;

    public static int resourceIdLowerG1 = 2131296511;

    public static int resourceIdLowerG2 = 2131296666;

    public static int resourceIdLowerG3 = 2131296746;

    public static int resourceIdLowerG4 = 2131296853;

    public static int resourceIdLowerG5 = 2131296919;

    public static int resourceIdLowerG6 = 2131297031;

    public static int resourceIdLowerG7 = 2131297137;

    public static int resourceIdLowerG8 = 2131297260;

    public static int resourceIdLowerG9 = 2131297364;

    public static int resourceIdLowerGa = 2131297461;

    public static int resourceIdLowerGb = 2131297568;

    public static int resourceIdLowerGc = 2131297620;

    public static int resourceIdLowerGd = 2131297684;

    public static int resourceIdLowerGe = 2131297788;

    public static int resourceIdLowerGf = 2131297848;

    public static int resourceIdLowerGg = 2131297948;

    public static int resourceIdLowerGh = 2131298072;

    public static int resourceIdLowerH0 = 2131296417;

    public static int resourceIdLowerH1 = 2131296512;

    public static int resourceIdLowerH2 = 2131296667;

    public static int resourceIdLowerH3 = 2131296749;

    public static int resourceIdLowerH4 = 2131296854;

    public static int resourceIdLowerH5 = 2131296920;

    public static int resourceIdLowerH6 = 2131297032;

    public static int resourceIdLowerH7 = 2131297138;

    public static int resourceIdLowerH8 = 2131297261;

    public static int resourceIdLowerH9 = 2131297365;

    public static int resourceIdLowerHa = 2131297462;

    public static int resourceIdLowerHb = 2131297569;

    public static int resourceIdLowerHc = 2131297621;

    public static int resourceIdLowerHd = 2131297685;

    public static int resourceIdLowerHe = 2131297789;

    public static int resourceIdLowerHf = 2131297849;

    public static int resourceIdLowerHg = 2131297949;

    public static int resourceIdLowerHh = 2131298073;

    public static int resourceIdLowerI0 = 2131296418;

    public static int resourceIdLowerI1 = 2131296513;

    public static int resourceIdLowerI2 = 2131296668;

    public static int resourceIdLowerI3 = 2131296750;

    /**
     * Eight above resourceIdLowerH4 (2131296854), at 2131296862; the J4 field after it is 1 higher
     * again.
     */
    public static int resourceIdLowerI4 = 2131296862;

    public static int resourceIdLowerI5 = 2131296922;

    public static int resourceIdLowerI6 = 2131297033;

    public static int resourceIdLowerI7 = 2131297139;

    public static int resourceIdLowerI8 = 2131297262;

    public static int resourceIdLowerI9 = 2131297366;

    public static int resourceIdLowerIa = 2131297470;

    public static int resourceIdLowerIb = 2131297570;

    public static int resourceIdLowerIc = 2131297622;

    public static int resourceIdLowerId = 2131297686;

    public static int resourceIdLowerIe = 2131297790;

    public static int resourceIdLowerIf = 2131297850;

    public static int resourceIdLowerIg = 2131297950;

    public static int resourceIdLowerIh = 2131298075;

    public static int resourceIdLowerJ0 = 2131296419;

    public static int resourceIdLowerJ1 = 2131296514;

    public static int resourceIdLowerJ2 = 2131296670;

    public static int resourceIdLowerJ3 = 2131296751;

    public static int resourceIdLowerJ4 = 2131296863;

    public static int resourceIdLowerJ5 = 2131296928;

    public static int resourceIdLowerJ6 = 2131297034;

    public static int resourceIdLowerJ7 = 2131297140;

    public static int resourceIdLowerJ8 = 2131297263;

    public static int resourceIdLowerJ9 = 2131297367;

    /**
     * 14 above resourceIdLowerIa (2131297470), at 2131297484, and resourceIdLowerKa then adds 4
     * more.
     */
    public static int resourceIdLowerJa = 2131297484;

    public static int resourceIdLowerJb = 2131297571;

    public static int resourceIdLowerJc = 2131297623;

    public static int resourceIdLowerJd = 2131297687;

    public static int resourceIdLowerJe = 2131297791;

    public static int resourceIdLowerJf = 2131297851;

    public static int resourceIdLowerJg = 2131297951;

    public static int resourceIdLowerJh = 2131298076;

    public static int resourceIdLowerK0 = 2131296420;

    public static int resourceIdLowerK1 = 2131296515;

    public static int resourceIdLowerK2 = 2131296671;

    public static int resourceIdLowerK3 = 2131296752;

    public static int resourceIdLowerK4 = 2131296864;

    public static int resourceIdLowerK5 = 2131296929;

    public static int resourceIdLowerK6 = 2131297035;

    /**
     * Eight above resourceIdLowerJ7 (2131297140), at 2131297148, so no row letter can be turned
     * into an offset within the suffix-7 column.
     */
    public static int resourceIdLowerK7 = 2131297148;

    public static int resourceIdLowerK8 = 2131297264;

    public static int resourceIdLowerK9 = 2131297368;

    public static int resourceIdLowerKa = 2131297488;

    public static int resourceIdLowerKb = 2131297572;

    public static int resourceIdLowerKc = 2131297624;

    public static int resourceIdLowerKd = 2131297688;

    public static int resourceIdLowerKe = 2131297792;

    public static int resourceIdLowerKf = 2131297852;

    public static int resourceIdLowerKg = 2131297952;

    public static int resourceIdLowerKh = 2131298077;

    public static int resourceIdLowerL0 = 2131296429;

    public static int resourceIdLowerL1 = 2131296516;

    public static int resourceIdLowerL2 = 2131296675;

    public static int resourceIdLowerL3 = 2131296753;

    public static int resourceIdLowerL4 = 2131296865;

    public static int resourceIdLowerL5 = 2131296934;

    public static int resourceIdLowerL6 = 2131297036;

    public static int resourceIdLowerL7 = 2131297149;

    public static int resourceIdLowerL8 = 2131297265;

    public static int resourceIdLowerL9 = 2131297369;

    public static int resourceIdLowerLa = 2131297493;

    public static int resourceIdLowerLb = 2131297573;

    public static int resourceIdLowerLc = 2131297625;

    public static int resourceIdLowerLd = 2131297691;

    public static int resourceIdLowerLe = 2131297793;

    public static int resourceIdLowerLf = 2131297853;

    public static int resourceIdLowerLg = 2131297954;

    public static int resourceIdLowerLh = 2131298078;

    public static int resourceIdLowerM0 = 2131296430;

    public static int resourceIdLowerM1 = 2131296517;

    /**
     * Eight above resourceIdLowerL2 (2131296675), at 2131296683; from here to resourceIdLowerZ2
     * each row adds exactly 1, ending at 2131296696.
     */
    public static int resourceIdLowerM2 = 2131296683;

    public static int resourceIdLowerM3 = 2131296754;

    public static int resourceIdLowerM4 = 2131296867;

    public static int resourceIdLowerM5 = 2131296936;

    public static int resourceIdLowerM6 = 2131297037;

    public static int resourceIdLowerM7 = 2131297152;

    public static int resourceIdLowerM8 = 2131297266;

    public static int resourceIdLowerM9 = 2131297370;

    public static int resourceIdLowerMa = 2131297494;

    public static int resourceIdLowerMb = 2131297574;

    public static int resourceIdLowerMc = 2131297626;

    public static int resourceIdLowerMd = 2131297692;

    public static int resourceIdLowerMe = 2131297794;

    public static int resourceIdLowerMf = 2131297856;

    public static int resourceIdLowerMg = 2131297955;

    public static int resourceIdLowerMh = 2131298079;

    public static int resourceIdLowerN0 = 2131296431;

    public static int resourceIdLowerN1 = 2131296518;

    public static int resourceIdLowerN2 = 2131296684;

    public static int resourceIdLowerN3 = 2131296755;

    public static int resourceIdLowerN4 = 2131296871;

    public static int resourceIdLowerN5 = 2131296937;

    public static int resourceIdLowerN6 = 2131297038;

    public static int resourceIdLowerN7 = 2131297154;

    public static int resourceIdLowerN8 = 2131297267;

    public static int resourceIdLowerN9 = 2131297372;

    public static int resourceIdLowerNa = 2131297495;

    public static int resourceIdLowerNb = 2131297575;

    public static int resourceIdLowerNc = 2131297627;

    public static int resourceIdLowerNd = 2131297693;

    public static int resourceIdLowerNe = 2131297795;

    public static int resourceIdLowerNf = 2131297857;

    public static int resourceIdLowerNg = 2131297956;

    public static int resourceIdLowerNh = 2131298080;

    public static int resourceIdLowerO0 = 2131296432;

    public static int resourceIdLowerO1 = 2131296519;

    public static int resourceIdLowerO2 = 2131296685;

    public static int resourceIdLowerO3 = 2131296756;

    public static int resourceIdLowerO4 = 2131296872;

    public static int resourceIdLowerO5 = 2131296938;

    public static int resourceIdLowerO6 = 2131297039;

    public static int resourceIdLowerO7 = 2131297158;

    public static int resourceIdLowerO8 = 2131297268;

    public static int resourceIdLowerO9 = 2131297374;

    public static int resourceIdLowerOa = 2131297496;

    public static int resourceIdLowerOb = 2131297576;

    public static int resourceIdLowerOc = 2131297628;

    public static int resourceIdLowerOd = 2131297694;

    public static int resourceIdLowerOe = 2131297796;

    public static int resourceIdLowerOf = 2131297858;

    public static int resourceIdLowerOg = 2131297957;

    public static int resourceIdLowerOh = 2131298081;

    public static int resourceIdLowerP0 = 2131296434;

    public static int resourceIdLowerP1 = 2131296520;

    public static int resourceIdLowerP2 = 2131296686;

    public static int resourceIdLowerP3 = 2131296757;

    public static int resourceIdLowerP4 = 2131296873;

    public static int resourceIdLowerP5 = 2131296940;

    public static int resourceIdLowerP6 = 2131297041;

    public static int resourceIdLowerP7 = 2131297164;

    /**
     * 30 above resourceIdLowerO8 (2131297268), at 2131297298, the widest step in the lower
     * suffix-8 column between these neighbours.
     */
    public static int resourceIdLowerP8 = 2131297298;

    public static int resourceIdLowerP9 = 2131297375;

    public static int resourceIdLowerPa = 2131297497;

    public static int resourceIdLowerPb = 2131297577;

    public static int resourceIdLowerPc = 2131297629;

    public static int resourceIdLowerPd = 2131297695;

    public static int resourceIdLowerPe = 2131297797;

    public static int resourceIdLowerPf = 2131297859;

    public static int resourceIdLowerPg = 2131297958;

    public static int resourceIdLowerPh = 2131298082;

    public static int resourceIdLowerQ0 = 2131296439;

    public static int resourceIdLowerQ1 = 2131296521;

    public static int resourceIdLowerQ2 = 2131296687;

    public static int resourceIdLowerQ3 = 2131296758;

    public static int resourceIdLowerQ4 = 2131296874;

    public static int resourceIdLowerQ5 = 2131296941;

    public static int resourceIdLowerQ6 = 2131297042;

    public static int resourceIdLowerQ7 = 2131297165;

    public static int resourceIdLowerQ8 = 2131297299;

    public static int resourceIdLowerQ9 = 2131297380;

    public static int resourceIdLowerQa = 2131297498;

    public static int resourceIdLowerQb = 2131297578;

    public static int resourceIdLowerQc = 2131297630;

    public static int resourceIdLowerQd = 2131297696;

    public static int resourceIdLowerQe = 2131297798;

    public static int resourceIdLowerQf = 2131297860;

    public static int resourceIdLowerQg = 2131297960;

    public static int resourceIdLowerQh = 2131298083;

    public static int resourceIdLowerR0 = 2131296440;

    public static int resourceIdLowerR1 = 2131296522;

    public static int resourceIdLowerR2 = 2131296688;

    public static int resourceIdLowerR3 = 2131296759;

    public static int resourceIdLowerR4 = 2131296875;

    public static int resourceIdLowerR5 = 2131296944;

    public static int resourceIdLowerR6 = 2131297043;

    public static int resourceIdLowerR7 = 2131297166;

    public static int resourceIdLowerR8 = 2131297300;

    public static int resourceIdLowerR9 = 2131297381;

    public static int resourceIdLowerRa = 2131297499;

    public static int resourceIdLowerRb = 2131297579;

    public static int resourceIdLowerRc = 2131297631;

    public static int resourceIdLowerRd = 2131297697;

    public static int resourceIdLowerRe = 2131297799;

    public static int resourceIdLowerRf = 2131297861;

    public static int resourceIdLowerRg = 2131297962;

    public static int resourceIdLowerRh = 2131298084;

    public static int resourceIdLowerS0 = 2131296441;

    public static int resourceIdLowerS1 = 2131296523;

    public static int resourceIdLowerS2 = 2131296689;

    public static int resourceIdLowerS3 = 2131296761;

    public static int resourceIdLowerS4 = 2131296876;

    public static int resourceIdLowerS5 = 2131296948;

    public static int resourceIdLowerS6 = 2131297044;

    public static int resourceIdLowerS7 = 2131297167;

    public static int resourceIdLowerS8 = 2131297301;

    public static int resourceIdLowerS9 = 2131297382;

    public static int resourceIdLowerSa = 2131297500;

    public static int resourceIdLowerSb = 2131297580;

    public static int resourceIdLowerSc = 2131297632;

    public static int resourceIdLowerSd = 2131297698;

    public static int resourceIdLowerSe = 2131297800;

    public static int resourceIdLowerSf = 2131297862;

    /**
     * Five above resourceIdLowerRg (2131297962), at 2131297967; resourceIdLowerTg then adds 17 to
     * reach 2131297984.
     */
    public static int resourceIdLowerSg = 2131297967;

    public static int resourceIdLowerSh = 2131298085;

    public static int resourceIdLowerT0 = 2131296443;

    public static int resourceIdLowerT1 = 2131296524;

    public static int resourceIdLowerT2 = 2131296690;

    public static int resourceIdLowerT3 = 2131296762;

    public static int resourceIdLowerT4 = 2131296877;

    public static int resourceIdLowerT5 = 2131296956;

    public static int resourceIdLowerT6 = 2131297046;

    public static int resourceIdLowerT7 = 2131297168;

    public static int resourceIdLowerT8 = 2131297302;

    public static int resourceIdLowerT9 = 2131297383;

    public static int resourceIdLowerTa = 2131297501;

    public static int resourceIdLowerTb = 2131297581;

    public static int resourceIdLowerTc = 2131297633;

    public static int resourceIdLowerTd = 2131297700;

    public static int resourceIdLowerTe = 2131297801;

    public static int resourceIdLowerTf = 2131297863;

    /**
     * 17 above resourceIdLowerSg (2131297967), at 2131297984; from U to Z the suffix-g column adds
     * 1 each, ending at 2131297990.
     */
    public static int resourceIdLowerTg = 2131297984;

    public static int resourceIdLowerTh = 2131298086;

    public static int resourceIdLowerU0 = 2131296444;

    public static int resourceIdLowerU1 = 2131296526;

    public static int resourceIdLowerU2 = 2131296691;

    public static int resourceIdLowerU3 = 2131296763;

    public static int resourceIdLowerU4 = 2131296878;

    public static int resourceIdLowerU5 = 2131296957;

    /**
     * 14 above resourceIdLowerT6 (2131297046), at 2131297060; V6 to Z6 then rise by 1 each to
     * 2131297065.
     */
    public static int resourceIdLowerU6 = 2131297060;

    public static int resourceIdLowerU7 = 2131297169;

    public static int resourceIdLowerU8 = 2131297303;

    public static int resourceIdLowerU9 = 2131297384;

    public static int resourceIdLowerUa = 2131297502;

    public static int resourceIdLowerUb = 2131297582;

    public static int resourceIdLowerUc = 2131297634;

    public static int resourceIdLowerUd = 2131297703;

    public static int resourceIdLowerUe = 2131297804;

    public static int resourceIdLowerUf = 2131297865;

    public static int resourceIdLowerUg = 2131297985;

    public static int resourceIdLowerUh = 2131298087;

    public static int resourceIdLowerV0 = 2131296445;

    public static int resourceIdLowerV1 = 2131296527;

    public static int resourceIdLowerV2 = 2131296692;

    public static int resourceIdLowerV3 = 2131296764;

    public static int resourceIdLowerV4 = 2131296879;

    public static int resourceIdLowerV5 = 2131296958;

    public static int resourceIdLowerV6 = 2131297061;

    public static int resourceIdLowerV7 = 2131297170;

    public static int resourceIdLowerV8 = 2131297304;

    public static int resourceIdLowerV9 = 2131297385;

    public static int resourceIdLowerVa = 2131297503;

    public static int resourceIdLowerVb = 2131297583;

    public static int resourceIdLowerVc = 2131297635;

    public static int resourceIdLowerVd = 2131297704;

    public static int resourceIdLowerVe = 2131297807;

    public static int resourceIdLowerVf = 2131297866;

    public static int resourceIdLowerVg = 2131297986;

    public static int resourceIdLowerVh = 2131298088;

    public static int resourceIdLowerW0 = 2131296448;

    public static int resourceIdLowerW1 = 2131296528;

    public static int resourceIdLowerW2 = 2131296693;

    public static int resourceIdLowerW3 = 2131296765;

    public static int resourceIdLowerW4 = 2131296880;

    public static int resourceIdLowerW5 = 2131296959;

    public static int resourceIdLowerW6 = 2131297062;

    public static int resourceIdLowerW7 = 2131297171;

    public static int resourceIdLowerW8 = 2131297305;

    public static int resourceIdLowerW9 = 2131297386;

    public static int resourceIdLowerWa = 2131297504;

    public static int resourceIdLowerWb = 2131297584;

    public static int resourceIdLowerWc = 2131297636;

    public static int resourceIdLowerWd = 2131297705;

    public static int resourceIdLowerWe = 2131297808;

    public static int resourceIdLowerWf = 2131297868;

    public static int resourceIdLowerWg = 2131297987;

    public static int resourceIdLowerWh = 2131298089;

    public static int resourceIdLowerX0 = 2131296449;

    public static int resourceIdLowerX1 = 2131296530;

    public static int resourceIdLowerX2 = 2131296694;

    public static int resourceIdLowerX3 = 2131296771;

    public static int resourceIdLowerX4 = 2131296881;

    public static int resourceIdLowerX5 = 2131296960;

    public static int resourceIdLowerX6 = 2131297063;

    public static int resourceIdLowerX7 = 2131297172;

    public static int resourceIdLowerX8 = 2131297307;

    public static int resourceIdLowerX9 = 2131297387;

    public static int resourceIdLowerXa = 2131297505;

    public static int resourceIdLowerXb = 2131297585;

    public static int resourceIdLowerXc = 2131297637;

    public static int resourceIdLowerXd = 2131297706;

    public static int resourceIdLowerXe = 2131297809;

    public static int resourceIdLowerXf = 2131297869;

    public static int resourceIdLowerXg = 2131297988;

    public static int resourceIdLowerXh = 2131298090;

    public static int resourceIdLowerY0 = 2131296450;

    public static int resourceIdLowerY1 = 2131296531;

    public static int resourceIdLowerY2 = 2131296695;

    public static int resourceIdLowerY3 = 2131296772;

    public static int resourceIdLowerY4 = 2131296882;

    /**
     * Eight above resourceIdLowerX5 (2131296960), at 2131296968, and resourceIdLowerZ5 adds six
     * more to 2131296974.
     */
    public static int resourceIdLowerY5 = 2131296968;

    public static int resourceIdLowerY6 = 2131297064;

    public static int resourceIdLowerY7 = 2131297173;

    public static int resourceIdLowerY8 = 2131297308;

    public static int resourceIdLowerY9 = 2131297388;

    public static int resourceIdLowerYa = 2131297509;

    public static int resourceIdLowerYb = 2131297586;

    public static int resourceIdLowerYc = 2131297638;

    public static int resourceIdLowerYd = 2131297707;

    public static int resourceIdLowerYe = 2131297813;

    public static int resourceIdLowerYf = 2131297870;

    public static int resourceIdLowerYg = 2131297989;

    public static int resourceIdLowerYh = 2131298092;

    public static int resourceIdLowerZ0 = 2131296451;

    public static int resourceIdLowerZ1 = 2131296532;

    public static int resourceIdLowerZ2 = 2131296696;

    public static int resourceIdLowerZ3 = 2131296773;

    public static int resourceIdLowerZ4 = 2131296883;

    /**
     * Six above resourceIdLowerY5 (2131296968), at 2131296974. The last lower suffix-5 field, it
     * stays below resourceIdUpperA5 at 2131296985.
     */
    public static int resourceIdLowerZ5 = 2131296974;

    public static int resourceIdLowerZ6 = 2131297065;

    public static int resourceIdLowerZ7 = 2131297174;

    public static int resourceIdLowerZ8 = 2131297309;

    public static int resourceIdLowerZ9 = 2131297389;

    public static int resourceIdLowerZa = 2131297510;

    public static int resourceIdLowerZb = 2131297587;

    public static int resourceIdLowerZc = 2131297639;

    public static int resourceIdLowerZd = 2131297708;

    public static int resourceIdLowerZe = 2131297814;

    public static int resourceIdLowerZf = 2131297873;

    public static int resourceIdLowerZg = 2131297990;

    /**
     * Last literal field, at 2131298093. It is one below resourceIdUpperAh (2131298094), where the
     * upper suffix-h column starts.
     */
    public static int resourceIdLowerZh = 2131298093;

  // Named members that the callers use.
  public static int FRAGMENT_CONTAINER = R.id.fragmentContainer;
  /**
   * Starts from the same value as toolbar further down, since both read R.id.toolbar, yet the two
   * are separate static variables. Assigning one leaves the other unchanged, so they compare equal
   * only while neither has been reassigned. FRAGMENT_CONTAINER and fragmentContainer share
   * R.id.fragmentContainer in the same way.
   */
  public static int TOOLBAR = R.id.toolbar;
  /**
   * Each named field copies its R.id entry once, during static initialization and in textual
   * order. This class compiles only while R.id declares every name read here, so removing a name
   * from R.id makes this file fail to compile rather than a caller.
   */
  public static int actionBar = R.id.actionBar;
  public static int actionButton = R.id.actionButton;
  public static int actionContainer = R.id.actionContainer;
  public static int actionCount = R.id.actionCount;
  public static int actionFirstText = R.id.actionFirstText;
  public static int actionIcon = R.id.actionIcon;
  public static int actionReplyText = R.id.actionReplyText;
  public static int actionRow = R.id.actionRow;
  public static int actionSecondText = R.id.actionSecondText;
  public static int actionText = R.id.actionText;
  public static int actionTitle = R.id.actionTitle;
  /**
   * Reads R.id.actionButton, the same entry as actionButton, so either name finds the same view
   * id. The snake-case spelling alone does not mean a separate R.id entry.
   */
  public static int action_button = R.id.actionButton;
  public static int actionsFooter = R.id.actionsFooter;
  public static int actionsImage = R.id.actionsImage;
  public static int actionsMessage = R.id.actionsMessage;
  public static int appToolbar = R.id.appToolbar;
  public static int attachmentInfo = R.id.attachmentInfo;
  public static int attachmentTitle = R.id.attachmentTitle;
  public static int backButton = R.id.backButton;
  public static int backContainer = R.id.backContainer;
  public static int bar_button = R.id.bar_button;
  public static int bar_text = R.id.bar_text;
  public static int bodyFrame = R.id.bodyFrame;
  public static int bodyText = R.id.bodyText;
  public static int bottomDivider = R.id.bottomDivider;
  public static int bottomFrame = R.id.bottomFrame;
  public static int bottomPanel = R.id.bottomPanel;
  public static int bottom_bar = R.id.bottom_bar;
  public static int buttonBar = R.id.buttonBar;
  public static int buttonRow = R.id.buttonRow;
  public static int cameraContent = R.id.cameraContent;
  public static int cameraPreview = R.id.cameraPreview;
  public static int cameraToolbar = R.id.cameraToolbar;
  public static int cancelButton = R.id.cancelButton;
  /**
   * Reads R.id.cancelButton exactly as cancelButton does, so the two start with one value.
   */
  public static int cancel_button = R.id.cancelButton;
  public static int captionText = R.id.captionText;
  public static int card = R.id.card;
  public static int cardButton = R.id.cardButton;
  public static int cardCaption = R.id.cardCaption;
  public static int cardContainer = R.id.cardContainer;
  public static int cardDateText = R.id.cardDateText;
  public static int cardDetail = R.id.cardDetail;
  public static int cardDivider = R.id.cardDivider;
  public static int cardIcon = R.id.cardIcon;
  public static int cardIconView = R.id.cardIconView;
  public static int cardImage = R.id.cardImage;
  public static int cardSubtitle = R.id.cardSubtitle;
  public static int cardSubtitleText = R.id.cardSubtitleText;
  public static int cardText = R.id.cardText;
  public static int cardThumbnail = R.id.cardThumbnail;
  public static int cardThumbnailView = R.id.cardThumbnailView;
  public static int cardTitle = R.id.cardTitle;
  public static int cardTitleText = R.id.cardTitleText;
  public static int cardView = R.id.cardView;
  public static int card_empty_text = R.id.card_empty_text;
  public static int card_recycler = R.id.card_recycler;
  public static int closeButton = R.id.closeButton;
  public static int commentInclude = R.id.commentInclude;
  public static int composeCaption = R.id.composeCaption;
  public static int composeView = R.id.composeView;
  public static int confirmButton = R.id.confirmButton;
  public static int confirmCheckBox = R.id.confirmCheckBox;
  public static int confirmDetail = R.id.confirmDetail;
  public static int confirmTitle = R.id.confirmTitle;
  public static int content = R.id.content;
  public static int contentContainer = R.id.contentContainer;
  public static int contentFrame = R.id.contentFrame;
  public static int contentImage = R.id.contentImage;
  public static int contentLayout = R.id.contentLayout;
  public static int contentState = R.id.contentState;
  public static int content_card = R.id.content_card;
  /**
   * content_frame, content_image, content_layout and content_state read the same R.id entries as
   * contentFrame, contentImage, contentLayout and contentState. By contrast, content_card,
   * content_message, content_progress and content_subtitle read snake-case R.id entries of their
   * own.
   */
  public static int content_frame = R.id.contentFrame;
  public static int content_image = R.id.contentImage;
  public static int content_layout = R.id.contentLayout;
  public static int content_message = R.id.content_message;
  public static int content_progress = R.id.content_progress;
  public static int content_state = R.id.contentState;
  public static int content_subtitle = R.id.content_subtitle;
  public static int coordinator_message = R.id.coordinator_message;
  public static int defaultThemeId = R.id.defaultThemeId;
  public static int descriptionText = R.id.descriptionText;
  public static int detailActionButton = R.id.detailActionButton;
  public static int detailAppBar = R.id.detailAppBar;
  public static int detailCaption = R.id.detailCaption;
  public static int detailCollapsingToolbar = R.id.detailCollapsingToolbar;
  public static int detailContainer = R.id.detailContainer;
  public static int detailContentFragment = R.id.detailContentFragment;
  public static int detailContentFrame = R.id.detailContentFrame;
  public static int detailCover = R.id.detailCover;
  public static int detailFavoriteToggle = R.id.detailFavoriteToggle;
  public static int detailFooter = R.id.detailFooter;
  public static int detailFooterText = R.id.detailFooterText;
  public static int detailHeader = R.id.detailHeader;
  public static int detailHeaderFragment = R.id.detailHeaderFragment;
  public static int detailHeadline = R.id.detailHeadline;
  public static int detailHelper = R.id.detailHelper;
  public static int detailIcon = R.id.detailIcon;
  public static int detailInput = R.id.detailInput;
  public static int detailLabel = R.id.detailLabel;
  public static int detailPrimaryButton = R.id.detailPrimaryButton;
  public static int detailSecondaryButton = R.id.detailSecondaryButton;
  public static int detailSubheadline = R.id.detailSubheadline;
  public static int detailSubtitle = R.id.detailSubtitle;
  public static int detailSubtitleText = R.id.detailSubtitleText;
  public static int detailSummary = R.id.detailSummary;
  public static int detailTertiaryButton = R.id.detailTertiaryButton;
  public static int detailTitle = R.id.detailTitle;
  public static int detailTitleText = R.id.detailTitleText;
  public static int detailToolbar = R.id.detailToolbar;
  public static int detailsLayout = R.id.detailsLayout;
  public static int detailsRow = R.id.detailsRow;
  public static int detailsSubtext = R.id.detailsSubtext;
  public static int detailsText = R.id.detailsText;
  public static int dialog_title = R.id.dialog_title;
  public static int divider = R.id.divider;
  public static int dividerLine = R.id.dividerLine;
  public static int dividerText = R.id.dividerText;
  public static int editRecyclerFirstButton = R.id.editRecyclerFirstButton;
  public static int editRecyclerInput = R.id.editRecyclerInput;
  public static int editRecyclerList = R.id.editRecyclerList;
  public static int editRecyclerSecondButton = R.id.editRecyclerSecondButton;
  public static int editRecyclerThirdButton = R.id.editRecyclerThirdButton;
  public static int eighthLabel = R.id.eighthLabel;
  public static int emailEditText = R.id.emailEditText;
  public static int emailInput = R.id.emailInput;
  public static int emailInputLayout = R.id.emailInputLayout;
  public static int emailLayout = R.id.emailLayout;
  /**
   * Reads R.id.emailInput like emailInput, while emailEditText, emailInputLayout and emailLayout
   * each read a different entry.
   */
  public static int email_input = R.id.emailInput;
  public static int emptyContainer = R.id.emptyContainer;
  public static int emptyListDetail = R.id.emptyListDetail;
  public static int emptyListEmptyText = R.id.emptyListEmptyText;
  public static int emptyListFooterButton = R.id.emptyListFooterButton;
  public static int emptyListRecyclerView = R.id.emptyListRecyclerView;
  public static int emptyListSubtitle = R.id.emptyListSubtitle;
  public static int emptyListTitle = R.id.emptyListTitle;
  public static int emptyText = R.id.emptyText;
  public static int enabledSwitch = R.id.enabledSwitch;
  public static int epoxyActionFourButton = R.id.epoxyActionFourButton;
  public static int epoxyActionOneButton = R.id.epoxyActionOneButton;
  public static int epoxyActionThreeButton = R.id.epoxyActionThreeButton;
  public static int epoxyActionTwoButton = R.id.epoxyActionTwoButton;
  public static int epoxyBadgeText = R.id.epoxyBadgeText;
  public static int epoxyBottomButton = R.id.epoxyBottomButton;
  public static int epoxyBottomDivider = R.id.epoxyBottomDivider;
  public static int epoxyBottomSubtitle = R.id.epoxyBottomSubtitle;
  public static int epoxyBottomTitle = R.id.epoxyBottomTitle;
  public static int epoxyCancelButton = R.id.epoxyCancelButton;
  public static int epoxyCaptionText = R.id.epoxyCaptionText;
  public static int epoxyCountText = R.id.epoxyCountText;
  public static int epoxyDetailText = R.id.epoxyDetailText;
  public static int epoxyFloatingButton = R.id.epoxyFloatingButton;
  public static int epoxyFooterButton = R.id.epoxyFooterButton;
  public static int epoxyFooterDivider = R.id.epoxyFooterDivider;
  public static int epoxyHeaderDivider = R.id.epoxyHeaderDivider;
  public static int epoxyHeaderText = R.id.epoxyHeaderText;
  public static int epoxyInfoText = R.id.epoxyInfoText;
  public static int epoxyList = R.id.epoxyList;
  public static int epoxyNoteText = R.id.epoxyNoteText;
  public static int epoxyPrimaryButton = R.id.epoxyPrimaryButton;
  public static int epoxySecondaryButton = R.id.epoxySecondaryButton;
  public static int epoxySectionDivider = R.id.epoxySectionDivider;
  public static int epoxySectionSubtitle = R.id.epoxySectionSubtitle;
  public static int epoxySectionTitle = R.id.epoxySectionTitle;
  public static int epoxySubmitButton = R.id.epoxySubmitButton;
  public static int epoxySummaryText = R.id.epoxySummaryText;
  public static int epoxyTertiaryButton = R.id.epoxyTertiaryButton;
  public static int extraText = R.id.extraText;
  public static int featureEnd = R.id.featureEnd;
  public static int featureIcon = R.id.featureIcon;
  public static int featureStart = R.id.featureStart;
  public static int fieldInput = R.id.fieldInput;
  public static int fieldInputLayout = R.id.fieldInputLayout;
  public static int fifthInput = R.id.fifthInput;
  public static int fifthInputLayout = R.id.fifthInputLayout;
  public static int fifthLabel = R.id.fifthLabel;
  public static int fileUploadTheme = R.id.fileUploadTheme;
  public static int firstButton = R.id.firstButton;
  public static int firstInput = R.id.firstInput;
  public static int firstInputLayout = R.id.firstInputLayout;
  public static int firstLabel = R.id.firstLabel;
  public static int firstLine = R.id.firstLine;
  public static int firstSection = R.id.firstSection;
  public static int firstSwitch = R.id.firstSwitch;
  public static int firstText = R.id.firstText;
  public static int footerInclude = R.id.footerInclude;
  public static int footerRow = R.id.footerRow;
  public static int footerSpinner = R.id.footerSpinner;
  public static int footerText = R.id.footerText;
  public static int forgotPasswordItem = R.id.forgotPasswordItem;
  public static int formBackButton = R.id.formBackButton;
  public static int formButton = R.id.formButton;
  public static int formContainer = R.id.formContainer;
  public static int formContentLayout = R.id.formContentLayout;
  public static int formErrorText = R.id.formErrorText;
  public static int formInclude = R.id.formInclude;
  public static int formInput = R.id.formInput;
  public static int formInputEditText = R.id.formInputEditText;
  public static int formInputLayout = R.id.formInputLayout;
  public static int formMessage = R.id.formMessage;
  public static int formProgress = R.id.formProgress;
  public static int formProgressBar = R.id.formProgressBar;
  public static int formScroll = R.id.formScroll;
  public static int formStatus = R.id.formStatus;
  public static int formSubmitButton = R.id.formSubmitButton;
  public static int formSubtitle = R.id.formSubtitle;
  public static int formSubtitleInput = R.id.formSubtitleInput;
  public static int formSubtitleNext = R.id.formSubtitleNext;
  public static int formTitle = R.id.formTitle;
  public static int formTitleText = R.id.formTitleText;
  public static int form_error = R.id.form_error;
  /**
   * Reads R.id.formTitle, the same entry as formTitle. form_error above reads R.id.form_error,
   * which is a different name from formErrorText's R.id.formErrorText.
   */
  public static int form_title = R.id.formTitle;
  public static int fourthButton = R.id.fourthButton;
  public static int fourthInput = R.id.fourthInput;
  public static int fourthInputLayout = R.id.fourthInputLayout;
  public static int fourthLabel = R.id.fourthLabel;
  public static int fourthLine = R.id.fourthLine;
  /**
   * Reads R.id.fragmentContainer, the same entry as FRAGMENT_CONTAINER at the top of the named
   * block, so both start equal.
   */
  public static int fragmentContainer = R.id.fragmentContainer;
  public static int fragmentProgressBar = R.id.fragmentProgressBar;
  public static int fragmentToolbar = R.id.fragmentToolbar;
  public static int frame = R.id.frame;
  public static int frameButton = R.id.frameButton;
  public static int frameContainer = R.id.frameContainer;
  public static int frameText = R.id.frameText;
  public static int frameTitleText = R.id.frameTitleText;
  /**
   * Reads R.id.frameButton, the same entry as frameButton, while singleFrameButton reads an entry
   * of its own.
   */
  public static int frame_button = R.id.frameButton;
  public static int frontContainer = R.id.frontContainer;
  public static int hashList = R.id.hashList;
  public static int headerContainer = R.id.headerContainer;
  public static int headerContentContent = R.id.headerContentContent;
  public static int headerContentHeader = R.id.headerContentHeader;
  public static int headerContentState = R.id.headerContentState;
  public static int headerFrame = R.id.headerFrame;
  public static int headerInclude = R.id.headerInclude;
  public static int headerSection = R.id.headerSection;
  public static int headerSubtitle = R.id.headerSubtitle;
  public static int headerText = R.id.headerText;
  public static int headerTitle = R.id.headerTitle;
  public static int helperText = R.id.helperText;
  public static int hintText = R.id.hintText;
  public static int hostContentFrame = R.id.hostContentFrame;
  public static int hostFrame = R.id.hostFrame;
  public static int hostToolbar = R.id.hostToolbar;
  public static int iconImage = R.id.iconImage;
  public static int image = R.id.image;
  public static int imageActionButton = R.id.imageActionButton;
  public static int imageFrame = R.id.imageFrame;
  public static int imageSubtitleText = R.id.imageSubtitleText;
  public static int imageTextIcon = R.id.imageTextIcon;
  public static int imageTextLabel = R.id.imageTextLabel;
  public static int imageTitleText = R.id.imageTitleText;
  public static int imageView = R.id.imageView;
  public static int includedToolbar = R.id.includedToolbar;
  public static int infoContainer = R.id.infoContainer;
  public static int infoPanel = R.id.infoPanel;
  public static int infoText = R.id.infoText;
  /**
   * Reads R.id.infoText like infoText, so a view id checked against either matches the same entry
   * at initialization.
   */
  public static int info_text = R.id.infoText;
  public static int input = R.id.input;
  public static int inputDivider = R.id.inputDivider;
  public static int inputField = R.id.inputField;
  public static int inputHint = R.id.inputHint;
  public static int inputsButton = R.id.inputsButton;
  public static int inputsMessageLayout = R.id.inputsMessageLayout;
  public static int inputsSubtitleLayout = R.id.inputsSubtitleLayout;
  public static int itemCaption = R.id.itemCaption;
  public static int itemClose = R.id.itemClose;
  public static int itemContainer = R.id.itemContainer;
  public static int itemContentGroup = R.id.itemContentGroup;
  public static int itemFirstText = R.id.itemFirstText;
  public static int itemFooterText = R.id.itemFooterText;
  public static int itemHeader = R.id.itemHeader;
  public static int itemHint = R.id.itemHint;
  public static int itemIcon = R.id.itemIcon;
  public static int itemLogo = R.id.itemLogo;
  public static int itemPrimaryButton = R.id.itemPrimaryButton;
  public static int itemSecondText = R.id.itemSecondText;
  public static int itemSecondaryButton = R.id.itemSecondaryButton;
  public static int itemText = R.id.itemText;
  public static int item_divider = R.id.item_divider;
  public static int item_image = R.id.item_image;
  public static int item_separator = R.id.item_separator;
  public static int item_subtitle = R.id.item_subtitle;
  public static int item_title = R.id.item_title;
  public static int itemsList = R.id.itemsList;
  public static int labelText = R.id.labelText;
  public static int languageCheck = R.id.languageCheck;
  public static int languageName = R.id.languageName;
  public static int languageTranslatedName = R.id.languageTranslatedName;
  public static int leadingIcon = R.id.leadingIcon;
  public static int leftColumn = R.id.leftColumn;
  public static int leftContainer = R.id.leftContainer;
  public static int linearButton = R.id.linearButton;
  public static int linearFirstText = R.id.linearFirstText;
  public static int linearSecondText = R.id.linearSecondText;
  public static int list = R.id.list;
  public static int listButton = R.id.listButton;
  public static int listContainer = R.id.listContainer;
  public static int listFirstText = R.id.listFirstText;
  public static int listProgress = R.id.listProgress;
  public static int listRecycler = R.id.listRecycler;
  public static int listRecyclerView = R.id.listRecyclerView;
  public static int listScreenContainer = R.id.listScreenContainer;
  public static int listScreenRecyclerView = R.id.listScreenRecyclerView;
  public static int listScreenRefreshLayout = R.id.listScreenRefreshLayout;
  public static int listThirdText = R.id.listThirdText;
  public static int listWithHeaderFooter = R.id.listWithHeaderFooter;
  public static int listWithHeaderHeader = R.id.listWithHeaderHeader;
  public static int listWithHeaderListLayout = R.id.listWithHeaderListLayout;
  public static int listWithHeaderToolbar = R.id.listWithHeaderToolbar;
  public static int loadMoreButton = R.id.loadMoreButton;
  public static int loadingBar = R.id.loadingBar;
  public static int loadingIndicator = R.id.loadingIndicator;
  public static int loadingOverlay = R.id.loadingOverlay;
  public static int loadingSpinner = R.id.loadingSpinner;
  public static int loading_container = R.id.loading_container;
  public static int loading_progress = R.id.loading_progress;
  public static int loading_text = R.id.loading_text;
  public static int loginContent = R.id.loginContent;
  public static int loginProgress = R.id.loginProgress;
  public static int loginTitle = R.id.loginTitle;
  public static int mailList = R.id.mailList;
  public static int mainBodyLayout = R.id.mainBodyLayout;
  public static int mainContentFrame = R.id.mainContentFrame;
  public static int mainFooterLayout = R.id.mainFooterLayout;
  public static int mainHeaderLayout = R.id.mainHeaderLayout;
  public static int main_content = R.id.main_content;
  public static int main_header = R.id.main_header;
  public static int main_recycler = R.id.main_recycler;
  public static int main_refresh = R.id.main_refresh;
  public static int main_subtitle = R.id.main_subtitle;
  public static int main_title = R.id.main_title;
  public static int mediaArtwork = R.id.mediaArtwork;
  public static int mediaDivider = R.id.mediaDivider;
  public static int menuButton = R.id.menuButton;
  /**
   * Here the Java name and the R.id name differ: menuDone, menuEdit and menuSearch read
   * R.id.menu_done, R.id.menu_edit and R.id.menu_search. menuFolder, menuNewMail and the other
   * menu fields read entries spelled like their own names, so finding an R.id name from one of
   * these three fields requires the snake-case form.
   */
  public static int menuDone = R.id.menu_done;
  public static int menuEdit = R.id.menu_edit;
  public static int menuFolder = R.id.menuFolder;
  public static int menuNewMail = R.id.menuNewMail;
  public static int menuRegistrations = R.id.menuRegistrations;
  public static int menuSearch = R.id.menu_search;
  public static int menuSearchSenders = R.id.menuSearchSenders;
  public static int menuShowInstalled = R.id.menuShowInstalled;
  public static int message = R.id.message;
  public static int messageBtn = R.id.messageBtn;
  public static int messageButton = R.id.messageButton;
  public static int messageEd = R.id.messageEd;
  public static int messageFormInput = R.id.messageFormInput;
  public static int messageFormMessage = R.id.messageFormMessage;
  public static int messageFormStatus = R.id.messageFormStatus;
  public static int messageFormSubtitle = R.id.messageFormSubtitle;
  public static int messageFormSubtitleInput = R.id.messageFormSubtitleInput;
  public static int messageFormSubtitleNext = R.id.messageFormSubtitleNext;
  public static int messageFormTitle = R.id.messageFormTitle;
  public static int messageMessage = R.id.messageMessage;
  public static int messageStatus = R.id.messageStatus;
  public static int messageSwitch = R.id.messageSwitch;
  public static int messageText = R.id.messageText;
  public static int messageTitle = R.id.messageTitle;
  public static int nameEditText = R.id.nameEditText;
  public static int nameInput = R.id.nameInput;
  public static int nameLayout = R.id.nameLayout;
  /**
   * navChannels, navHome, navMail, navProfile and navSenders read R.id.action_channels,
   * action_home, action_mail, action_profile and action_senders. These are separate entries from
   * the camel-case action fields near the top, such as actionBar and actionButton.
   */
  public static int navChannels = R.id.action_channels;
  public static int navHome = R.id.action_home;
  public static int navMail = R.id.action_mail;
  public static int navProfile = R.id.action_profile;
  public static int navSenders = R.id.action_senders;
  public static int negative_button = R.id.negative_button;
  public static int nextButton = R.id.nextButton;
  public static int ninthLabel = R.id.ninthLabel;
  public static int noteText = R.id.noteText;
  public static int notifySwitch = R.id.notifySwitch;
  public static int onboarding_card = R.id.onboarding_card;
  public static int onboarding_image = R.id.onboarding_image;
  public static int onboarding_indicator = R.id.onboarding_indicator;
  public static int onboarding_pager = R.id.onboarding_pager;
  public static int onboarding_subtitle = R.id.onboarding_subtitle;
  public static int onboarding_title = R.id.onboarding_title;
  public static int overlayFrame = R.id.overlayFrame;
  public static int panelButton = R.id.panelButton;
  public static int panelContainer = R.id.panelContainer;
  public static int panelFooter = R.id.panelFooter;
  public static int panelFrame = R.id.panelFrame;
  public static int panelInput = R.id.panelInput;
  public static int panelText = R.id.panelText;
  public static int panelTitle = R.id.panelTitle;
  public static int panelToolbar = R.id.panelToolbar;
  public static int passwordInput = R.id.passwordInput;
  public static int passwordInputLayout = R.id.passwordInputLayout;
  public static int passwordLayout = R.id.passwordLayout;
  /**
   * Reads R.id.passwordInput like passwordInput, while passwordInputLayout and passwordLayout read
   * entries of their own.
   */
  public static int password_input = R.id.passwordInput;
  public static int pdfFragmentContainer = R.id.pdfFragmentContainer;
  public static int pdfView = R.id.pdfView;
  public static int phoneEditText = R.id.phoneEditText;
  public static int phoneLayout = R.id.phoneLayout;
  public static int playButton = R.id.playButton;
  public static int playerArtwork = R.id.playerArtwork;
  public static int playerBottomDivider = R.id.playerBottomDivider;
  public static int playerDivider = R.id.playerDivider;
  public static int playerDuration = R.id.playerDuration;
  public static int playerFrame = R.id.playerFrame;
  public static int playerInfoContainer = R.id.playerInfoContainer;
  public static int playerSubtitle = R.id.playerSubtitle;
  public static int playerTime = R.id.playerTime;
  public static int playerTitle = R.id.playerTitle;
  public static int positive_button = R.id.positive_button;
  public static int preferencesActionButton = R.id.preferencesActionButton;
  public static int preferencesFirstGroup = R.id.preferencesFirstGroup;
  public static int preferencesHeaderLayout = R.id.preferencesHeaderLayout;
  public static int preferencesIconView = R.id.preferencesIconView;
  public static int preferencesListView = R.id.preferencesListView;
  public static int preferencesSecondGroup = R.id.preferencesSecondGroup;
  public static int preferencesSubtitleText = R.id.preferencesSubtitleText;
  public static int preferencesThirdGroup = R.id.preferencesThirdGroup;
  public static int preferencesTitleText = R.id.preferencesTitleText;
  public static int previewIcon = R.id.previewIcon;
  public static int primaryButton = R.id.primaryButton;
  public static int primaryDescription = R.id.primaryDescription;
  public static int primaryLabel = R.id.primaryLabel;
  public static int primaryRow = R.id.primaryRow;
  public static int primarySwitch = R.id.primarySwitch;
  public static int primaryText = R.id.primaryText;
  /**
   * Reads R.id.primaryButton, the same entry as primaryButton.
   */
  public static int primary_button = R.id.primaryButton;
  public static int privacyPolicyButton = R.id.privacyPolicyButton;
  public static int progress = R.id.progress;
  public static int progressBar = R.id.progressBar;
  public static int recyclerView = R.id.recyclerView;
  public static int refreshButton = R.id.refreshButton;
  public static int refreshLayout = R.id.refreshLayout;
  public static int refreshListAction = R.id.refreshListAction;
  public static int refreshListContent = R.id.refreshListContent;
  public static int refreshListEmpty = R.id.refreshListEmpty;
  public static int refreshListRecycler = R.id.refreshListRecycler;
  public static int refreshListRetry = R.id.refreshListRetry;
  public static int refreshListSwipe = R.id.refreshListSwipe;
  /**
   * Reads R.id.refreshButton like refreshButton. refresh_recycler below reads its own
   * R.id.refresh_recycler, which has no camel-case twin in this class.
   */
  public static int refresh_button = R.id.refreshButton;
  public static int refresh_recycler = R.id.refresh_recycler;
  public static int refreshableContentContainer = R.id.refreshableContentContainer;
  public static int refreshableHeaderContainer = R.id.refreshableHeaderContainer;
  public static int refreshableListLayout = R.id.refreshableListLayout;
  public static int refreshableOverlay = R.id.refreshableOverlay;
  public static int refreshableRecyclerView = R.id.refreshableRecyclerView;
  public static int refreshableRefreshLayout = R.id.refreshableRefreshLayout;
  public static int refreshableTitle = R.id.refreshableTitle;
  /**
   * Shares the resourceId prefix of the literal series above, but this field and resourceIdSkip
   * read R.id entries. Their values therefore follow the imported R class instead of being fixed
   * numbers.
   */
  public static int resourceIdContainer = R.id.resourceIdContainer;
  public static int resourceIdSkip = R.id.resourceIdSkip;
  public static int retryButton = R.id.retryButton;
  public static int rightColumn = R.id.rightColumn;
  public static int rightContainer = R.id.rightContainer;
  public static int rowContent = R.id.rowContent;
  public static int rowTitle = R.id.rowTitle;
  public static int rowsFirstRow = R.id.rowsFirstRow;
  public static int rowsFirstText = R.id.rowsFirstText;
  public static int rowsImage = R.id.rowsImage;
  public static int rowsSecondRow = R.id.rowsSecondRow;
  public static int rowsTitleText = R.id.rowsTitleText;
  public static int screenSubtitle = R.id.screenSubtitle;
  public static int screenTitle = R.id.screenTitle;
  public static int scrollContainer = R.id.scrollContainer;
  public static int scrollView = R.id.scrollView;
  public static int searchAppBar = R.id.searchAppBar;
  public static int searchContentContainer = R.id.searchContentContainer;
  public static int searchItem = R.id.searchItem;
  public static int searchProgressBar = R.id.searchProgressBar;
  public static int searchRecyclerView = R.id.searchRecyclerView;
  public static int searchStatusText = R.id.searchStatusText;
  public static int searchToolbar = R.id.searchToolbar;
  public static int searchView = R.id.searchView;
  public static int secondButton = R.id.secondButton;
  public static int secondInput = R.id.secondInput;
  public static int secondInputLayout = R.id.secondInputLayout;
  public static int secondLabel = R.id.secondLabel;
  public static int secondLine = R.id.secondLine;
  public static int secondSection = R.id.secondSection;
  public static int secondSwitch = R.id.secondSwitch;
  public static int secondText = R.id.secondText;
  public static int secondaryButton = R.id.secondaryButton;
  public static int secondaryDescription = R.id.secondaryDescription;
  public static int secondaryHeader = R.id.secondaryHeader;
  public static int secondaryLabel = R.id.secondaryLabel;
  public static int secondaryRow = R.id.secondaryRow;
  public static int secondarySwitch = R.id.secondarySwitch;
  public static int secondaryText = R.id.secondaryText;
  /**
   * Reads R.id.secondaryButton, the same entry as secondaryButton.
   */
  public static int secondary_button = R.id.secondaryButton;
  public static int separator = R.id.separator;
  public static int settingsFooter = R.id.settingsFooter;
  public static int settingsFrame = R.id.settingsFrame;
  public static int settingsRow = R.id.settingsRow;
  public static int settingsSummary = R.id.settingsSummary;
  public static int settingsSwitch = R.id.settingsSwitch;
  public static int seventhLabel = R.id.seventhLabel;
  public static int shimmerLayout = R.id.shimmerLayout;
  public static int signOutItem = R.id.signOutItem;
  public static int singleButton = R.id.singleButton;
  public static int singleFrameButton = R.id.singleFrameButton;
  public static int sixthLabel = R.id.sixthLabel;
  public static int slideToAct = R.id.slideToAct;
  public static int spacer = R.id.spacer;
  public static int spinner = R.id.spinner;
  public static int stack = R.id.stack;
  public static int status = R.id.status;
  public static int statusIcon = R.id.statusIcon;
  public static int statusText = R.id.statusText;
  public static int submitButton = R.id.submitButton;
  /**
   * Reads R.id.submitButton, so it starts equal to submitButton; formSubmitButton and
   * epoxySubmitButton read different entries.
   */
  public static int submit_button = R.id.submitButton;
  public static int subtitleText = R.id.subtitleText;
  public static int summaryText = R.id.summaryText;
  public static int swipeActionButton = R.id.swipeActionButton;
  public static int swipeArrow = R.id.swipeArrow;
  public static int swipeBadge = R.id.swipeBadge;
  public static int swipeBottomPanel = R.id.swipeBottomPanel;
  public static int swipeContent = R.id.swipeContent;
  public static int swipeCount = R.id.swipeCount;
  public static int swipeDeletePanel = R.id.swipeDeletePanel;
  public static int swipeEndPanel = R.id.swipeEndPanel;
  public static int swipeFooter = R.id.swipeFooter;
  public static int swipeFrame = R.id.swipeFrame;
  public static int swipeIcon = R.id.swipeIcon;
  public static int swipeItemActionText = R.id.swipeItemActionText;
  public static int swipeItemContainer = R.id.swipeItemContainer;
  public static int swipeItemImage = R.id.swipeItemImage;
  public static int swipeItemInfoLayout = R.id.swipeItemInfoLayout;
  public static int swipeItemSubtitle = R.id.swipeItemSubtitle;
  public static int swipeItemTitle = R.id.swipeItemTitle;
  public static int swipeLeftPanel = R.id.swipeLeftPanel;
  public static int swipeRecycler = R.id.swipeRecycler;
  public static int swipeRightPanel = R.id.swipeRightPanel;
  public static int swipeSeparator = R.id.swipeSeparator;
  public static int swipeStartPanel = R.id.swipeStartPanel;
  public static int swipeStatus = R.id.swipeStatus;
  public static int swipeThumb = R.id.swipeThumb;
  public static int swipeTitle = R.id.swipeTitle;
  public static int switchActionButton = R.id.switchActionButton;
  public static int switchBottomText = R.id.switchBottomText;
  public static int switchDivider = R.id.switchDivider;
  public static int switchFirst = R.id.switchFirst;
  public static int switchInfoText = R.id.switchInfoText;
  public static int switchLabel = R.id.switchLabel;
  public static int switchPanelLoadingBar = R.id.switchPanelLoadingBar;
  public static int switchPanelSummaryText = R.id.switchPanelSummaryText;
  public static int switchPanelTitleText = R.id.switchPanelTitleText;
  public static int switchProgress = R.id.switchProgress;
  public static int switchProgressBar = R.id.switchProgressBar;
  public static int switchRow = R.id.switchRow;
  public static int switchSecond = R.id.switchSecond;
  public static int switchSecondText = R.id.switchSecondText;
  public static int switchStateText = R.id.switchStateText;
  public static int switchSubtitle = R.id.switchSubtitle;
  public static int switchSubtitleNext = R.id.switchSubtitleNext;
  public static int switchTitle = R.id.switchTitle;
  public static int switchTopText = R.id.switchTopText;
  public static int tabLayout = R.id.tabLayout;
  public static int tabbedAppToolbar = R.id.tabbedAppToolbar;
  public static int tabbedToolbar = R.id.tabbedToolbar;
  public static int tenthLabel = R.id.tenthLabel;
  public static int textInput = R.id.textInput;
  public static int thirdInput = R.id.thirdInput;
  public static int thirdInputLayout = R.id.thirdInputLayout;
  public static int thirdLabel = R.id.thirdLabel;
  public static int thirdLine = R.id.thirdLine;
  public static int thirdSection = R.id.thirdSection;
  public static int thirdSwitch = R.id.thirdSwitch;
  public static int threeTextButton = R.id.threeTextButton;
  public static int threeTextFirst = R.id.threeTextFirst;
  public static int threeTextSecond = R.id.threeTextSecond;
  public static int timeLabel = R.id.timeLabel;
  public static int title = R.id.title;
  public static int titleText = R.id.titleText;
  /**
   * Reads R.id.toolbar, the same entry as TOOLBAR, while appToolbar, fragmentToolbar, hostToolbar
   * and the other toolbar fields read entries of their own.
   */
  public static int toolbar = R.id.toolbar;
  public static int toolbarIcon = R.id.toolbarIcon;
  public static int toolbarLayout = R.id.toolbarLayout;
  public static int toolbarSection = R.id.toolbarSection;
  public static int toolbarSubtitle = R.id.toolbarSubtitle;
  public static int toolbarTitle = R.id.toolbarTitle;
  public static int topActionRow = R.id.topActionRow;
  public static int topActionRowConfirm = R.id.topActionRowConfirm;
  public static int topFrame = R.id.topFrame;
  public static int topRouteBack = R.id.topRouteBack;
  public static int topRouteSubtitle = R.id.topRouteSubtitle;
  public static int topRouteSubtitleAction = R.id.topRouteSubtitleAction;
  public static int topSubtitleMessage = R.id.topSubtitleMessage;
  public static int topToolbar = R.id.topToolbar;
  public static int top_bar = R.id.top_bar;
  public static int trackTitle = R.id.trackTitle;
  public static int trailingIcon = R.id.trailingIcon;
  public static int viewBindingTag = R.id.viewBindingTag;
  public static int viewerContainer = R.id.viewerContainer;
  public static int webView = R.id.webView;
  public static int webViewButton = R.id.webViewButton;
  public static int webViewFirstView = R.id.webViewFirstView;
  public static int webViewSecondView = R.id.webViewSecondView;
  public static int webViewText = R.id.webViewText;
  public static int web_close_button = R.id.web_close_button;
  public static int web_container = R.id.web_container;
  public static int web_title = R.id.web_title;
  /**
   * Last field; it reads R.id.webView like webView. web_close_button, web_container and web_title
   * above read snake-case R.id entries with no camel-case twin in this class.
   */
  public static int web_view = R.id.webView;
}
