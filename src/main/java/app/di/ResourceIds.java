package app.di;

/**
 * Holds only public static int fields and no methods; each name maps to one fixed number. The
 * fields are not final, so Java does not treat them as compile-time constants. A reader fetches
 * the stored value at run time instead of having it copied in when it is compiled, and none of
 * them can serve as a switch case label. All values are assigned when the class is initialized,
 * which happens on first access to any field. Any assignment to a field changes what every later
 * reader sees.
 */
public final class ResourceIds {

    /**
     * Every value in this class lies between 2131296261 (resourceIdLowerA) and 2131298147
     * (resourceIdLowerDi), a span of 1886. So every value is positive and well below
     * Integer.MAX_VALUE (2147483647), and none is zero. The upper-case single-letter run starts
     * here at 2131296356, exactly one above resourceIdLowerZ at 2131296355.
     */
    public static int resourceIdUpperA = 2131296356;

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
     * The single-letter values are not contiguous. resourceIdUpperJ is 2131296365 and this one is
     * 2131296367, so 2131296366 belongs to no field here. Adding an offset to a neighbour (J plus
     * 1) yields a number no field holds, so each value has to be taken by its own name.
     */
    public static int resourceIdUpperK = 2131296367;

    public static int resourceIdUpperL = 2131296368;

    public static int resourceIdUpperM = 2131296369;

    public static int resourceIdUpperN = 2131296370;

    public static int resourceIdUpperO = 2131296371;

    /**
     * A second gap: resourceIdUpperO is 2131296371 and this is 2131296374, so two numbers are
     * skipped.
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
     * Three above resourceIdUpperY (2131296383). The next higher value in the class,
     * resourceIdLowerA0 at 2131296387, follows just after this one.
     */
    public static int resourceIdUpperZ = 2131296386;

    /**
     * From here on, names are a letter plus one suffix character, ordered 0 to 9 and then a to h.
     * Within one letter the values rise along that order: this is 2131296458 and resourceIdUpperAh
     * is 2131298094. Across letters with the same suffix they rise from A to Z: A0 2131296458, B0
     * 2131296459, C0 2131296465, up to Z0 at 2131296501. The steps between neighbours are uneven,
     * so no field can be worked out from another.
     */
    public static int resourceIdUpperA0 = 2131296458;

    public static int resourceIdUpperA1 = 2131296533;

    public static int resourceIdUpperA2 = 2131296697;

    /**
     * Suffix 3 in upper case starts at 2131296775, two above resourceIdLowerZ3 (2131296773).
     * 2131296774 belongs to no field here.
     */
    public static int resourceIdUpperA3 = 2131296775;

    public static int resourceIdUpperA4 = 2131296885;

    public static int resourceIdUpperA5 = 2131296985;

    public static int resourceIdUpperA6 = 2131297066;

    public static int resourceIdUpperA7 = 2131297177;

    public static int resourceIdUpperA8 = 2131297310;

    public static int resourceIdUpperA9 = 2131297390;

    public static int resourceIdUpperAa = 2131297511;

    public static int resourceIdUpperAb = 2131297588;

    public static int resourceIdUpperAc = 2131297640;

    public static int resourceIdUpperAd = 2131297709;

    public static int resourceIdUpperAe = 2131297815;

    public static int resourceIdUpperAf = 2131297876;

    public static int resourceIdUpperAg = 2131297991;

    /**
     * The largest upper-case value in the A group. Suffix h is the last one the upper-case groups
     * have; there is no resourceIdUpperAi.
     */
    public static int resourceIdUpperAh = 2131298094;

    /**
     * The B group uses the same eighteen suffixes as A. Each value sits just above the A value
     * with the same suffix: B0 is 2131296459 against A0 at 2131296458, and Bh is 2131298095
     * against Ah at 2131298094.
     */
    public static int resourceIdUpperB0 = 2131296459;

    public static int resourceIdUpperB1 = 2131296534;

    public static int resourceIdUpperB2 = 2131296698;

    public static int resourceIdUpperB3 = 2131296776;

    public static int resourceIdUpperB4 = 2131296886;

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

    /**
     * resourceIdUpperDg is 2131297999 and this is 2131298005. Upper-case suffix g runs from
     * resourceIdUpperAg at 2131297991, one above resourceIdLowerZg, to resourceIdUpperZg at
     * 2131298060.
     */
    public static int resourceIdUpperEg = 2131298005;

    public static int resourceIdUpperEh = 2131298098;

    public static int resourceIdUpperF0 = 2131296468;

    public static int resourceIdUpperF1 = 2131296538;

    public static int resourceIdUpperF2 = 2131296708;

    public static int resourceIdUpperF3 = 2131296780;

    public static int resourceIdUpperF4 = 2131296891;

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
     * Inside the suffix-7 column, resourceIdUpperQ7 is 2131297194 and this is 2131297241, a step
     * of 47. Values of one suffix are not spaced evenly across letters either.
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

    public static int resourceIdUpperYc = 2131297674;

    public static int resourceIdUpperYd = 2131297779;

    public static int resourceIdUpperYe = 2131297839;

    public static int resourceIdUpperYf = 2131297940;

    public static int resourceIdUpperYg = 2131298059;

    public static int resourceIdUpperYh = 2131298131;

    /**
     * resourceIdUpperZ0 at 2131296501 is the highest suffix-0 value. The next value upward is
     * resourceIdLowerA1 at 2131296505, not resourceIdUpperA1.
     */
    public static int resourceIdUpperZ0 = 2131296501;

    /**
     * resourceIdUpperZ1 is 2131296657, a jump of 124 above resourceIdUpperY1 (2131296566).
     * resourceIdLowerA2 follows at 2131296658, so this gap lies inside the upper-case suffix-1
     * run, not between columns.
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
     * 2131298132 is the largest upper-case value in the class. 2131298133 is held by no field, and
     * resourceIdLowerAi follows at 2131298134.
     */
    public static int resourceIdUpperZh = 2131298132;

    /**
     * The lower-case single-letter fields hold the smallest values in the class. They run from
     * 2131296261 here to resourceIdLowerZ at 2131296355, all below resourceIdUpperA at 2131296356.
     * The gaps are wider than in the upper-case run: a is 2131296261 and b is 2131296264, while f
     * is 2131296277 and g is 2131296312.
     */
    public static int resourceIdLowerA = 2131296261;

    public static int resourceIdLowerB = 2131296264;

    public static int resourceIdLowerC = 2131296265;

    public static int resourceIdLowerD = 2131296274;

    public static int resourceIdLowerE = 2131296275;

    public static int resourceIdLowerF = 2131296277;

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
     * Exactly one below resourceIdUpperA (2131296356), but 22 above resourceIdLowerY (2131296333).
     */
    public static int resourceIdLowerZ = 2131296355;

    /**
     * The two-character values interleave by suffix, not by case. The lower-case suffix-0 run goes
     * from 2131296387 here to resourceIdLowerZ0 at 2131296451. The upper-case suffix-0 run then
     * goes from 2131296458 to 2131296501, and the lower-case suffix-1 run starts at 2131296505.
     * Names that differ only in the case word are different numbers: this is 2131296387, while
     * resourceIdUpperA0 is 2131296458.
     */
    public static int resourceIdLowerA0 = 2131296387;

    /**
     * Lower-case suffix 1 starts at 2131296505, four above resourceIdUpperZ0 (2131296501), and
     * ends with resourceIdLowerZ1 at 2131296532. Upper-case suffix 1 follows directly, with
     * resourceIdUpperA1 at 2131296533.
     */
    public static int resourceIdLowerA1 = 2131296505;

    public static int resourceIdLowerA2 = 2131296658;

    public static int resourceIdLowerA3 = 2131296735;

    /**
     * The suffix-4 column shows the same interleaving. Lower-case values run from 2131296839 here
     * to resourceIdLowerZ4 at 2131296883, then upper-case from resourceIdUpperA4 at 2131296885.
     * Both are above every suffix-3 value: resourceIdUpperZ3 is 2131296838.
     */
    public static int resourceIdLowerA4 = 2131296839;

    public static int resourceIdLowerA5 = 2131296913;

    public static int resourceIdLowerA6 = 2131297025;

    public static int resourceIdLowerA7 = 2131297127;

    public static int resourceIdLowerA8 = 2131297254;

    public static int resourceIdLowerA9 = 2131297353;

    /**
     * resourceIdLowerZ9 is 2131297389 and resourceIdUpperA9 is 2131297390. After resourceIdUpperZ9
     * at 2131297442, the letter suffixes begin with this value at 2131297443. So suffix a comes
     * after every digit suffix in both cases.
     */
    public static int resourceIdLowerAa = 2131297443;

    public static int resourceIdLowerAb = 2131297562;

    public static int resourceIdLowerAc = 2131297614;

    public static int resourceIdLowerAd = 2131297677;

    public static int resourceIdLowerAe = 2131297782;

    public static int resourceIdLowerAf = 2131297842;

    public static int resourceIdLowerAg = 2131297942;

    /**
     * Suffix h in lower case runs from 2131298063 here to resourceIdLowerZh at 2131298093.
     * Upper-case h follows directly after it, from 2131298094.
     */
    public static int resourceIdLowerAh = 2131298063;

    /**
     * Suffix i appears only in the lower-case groups A, B, C and D (resourceIdLowerAi to
     * resourceIdLowerDi). No field is named resourceIdLowerEi or resourceIdUpperAi, so a lookup by
     * such a name finds nothing. The i values are the highest in the class; this one, 2131298134,
     * is above resourceIdUpperZh at 2131298132.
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
     * 2131298135 is one above resourceIdLowerAi. The next i value, resourceIdLowerCi, jumps to
     * 2131298146.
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

    public static int resourceIdLowerCa = 2131297456;

    public static int resourceIdLowerCb = 2131297564;

    public static int resourceIdLowerCc = 2131297616;

    public static int resourceIdLowerCd = 2131297680;

    public static int resourceIdLowerCe = 2131297784;

    public static int resourceIdLowerCf = 2131297844;

    public static int resourceIdLowerCg = 2131297944;

    public static int resourceIdLowerCh = 2131298066;

    /**
     * Eleven above resourceIdLowerBi (2131298135). Only resourceIdLowerDi, at 2131298147, is
     * higher anywhere in the class.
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

    /**
     * 2131298147 is the largest value in the class, one above resourceIdLowerCi.
     */
    public static int resourceIdLowerDi = 2131298147;

    public static int resourceIdLowerE0 = 2131296404;

    public static int resourceIdLowerE1 = 2131296509;

    public static int resourceIdLowerE2 = 2131296664;

    public static int resourceIdLowerE3 = 2131296740;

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

    /**
     * The E group ends at suffix h with 2131298068. From E through Z the lower-case groups stop at
     * h, like the upper-case groups.
     */
    public static int resourceIdLowerEh = 2131298068;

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
     * resourceIdLowerO8 is 2131297268 and this is 2131297298, a step of 30 within the lower-case
     * suffix-8 run.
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
     * resourceIdLowerSg is 2131297967 and this is 2131297984. The suffix-g column keeps rising
     * letter by letter in lower case, with uneven steps, and ends at resourceIdLowerZg,
     * 2131297990.
     */
    public static int resourceIdLowerTg = 2131297984;

    public static int resourceIdLowerTh = 2131298086;

    public static int resourceIdLowerU0 = 2131296444;

    public static int resourceIdLowerU1 = 2131296526;

    public static int resourceIdLowerU2 = 2131296691;

    public static int resourceIdLowerU3 = 2131296763;

    public static int resourceIdLowerU4 = 2131296878;

    public static int resourceIdLowerU5 = 2131296957;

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
     * 2131298093 is one below resourceIdUpperAh (2131298094). The last lower-case h value and the
     * first upper-case h value are adjacent, in keeping with the lower-then-upper order each
     * suffix follows.
     */
    public static int resourceIdLowerZh = 2131298093;
}
