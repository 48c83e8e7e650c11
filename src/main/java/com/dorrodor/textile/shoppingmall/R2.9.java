package com.dorrodor.textile.shoppingmall;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * Java copies such values into each class that reads them, so a changed value only reaches a
 * caller once that caller is recompiled. Being constants, they can also serve as switch case
 * labels and annotation arguments.
 */
public final class R2 {

    /**
     * The values are unique and consecutive. They rise in the ASCII order of the field names, not
     * in the order the lines appear in this file and not by the number in the name. For example,
     * dp_300 holds 2872, not 300.
     */
    public static final class dimen {
      /**
       * The underscore sorts after every digit in ASCII, so dp_2_5 comes right after dp_299 (2868,
       * near the end of this class) and right before dp_3 (2870).
       */
      public static final int dp_2_5=2869;
      public static final int dp_3=2870;
      /**
       * dp_30 is 2871 but dp_31 is 2882, because the ten names dp_300 to dp_309 sort between them:
       * 2871 + 1 + 10 = 2882. Adding or removing a name that sorts before another name shifts that
       * later value by one.
       */
      public static final int dp_30=2871;
      public static final int dp_300=2872;
      public static final int dp_301=2873;
      public static final int dp_302=2874;
      public static final int dp_303=2875;
      public static final int dp_304=2876;
      public static final int dp_305=2877;
      public static final int dp_306=2878;
      public static final int dp_307=2879;
      public static final int dp_308=2880;
      public static final int dp_309=2881;
      /**
       * The same pattern holds for every two-digit name from 31 to 76. For example, dp_31 (2882)
       * is followed by dp_310 to dp_319 (2883 to 2892), and then dp_32 is 2893.
       */
      public static final int dp_31=2882;
      public static final int dp_310=2883;
      public static final int dp_311=2884;
      public static final int dp_312=2885;
      public static final int dp_313=2886;
      public static final int dp_314=2887;
      public static final int dp_315=2888;
      public static final int dp_316=2889;
      public static final int dp_317=2890;
      public static final int dp_318=2891;
      public static final int dp_319=2892;
      public static final int dp_32=2893;
      public static final int dp_320=2894;
      public static final int dp_321=2895;
      public static final int dp_322=2896;
      public static final int dp_323=2897;
      public static final int dp_324=2898;
      public static final int dp_325=2899;
      public static final int dp_326=2900;
      public static final int dp_327=2901;
      public static final int dp_328=2902;
      public static final int dp_329=2903;
      public static final int dp_33=2904;
      public static final int dp_330=2905;
      public static final int dp_331=2906;
      public static final int dp_332=2907;
      public static final int dp_333=2908;
      public static final int dp_334=2909;
      public static final int dp_335=2910;
      public static final int dp_336=2911;
      public static final int dp_337=2912;
      public static final int dp_338=2913;
      public static final int dp_339=2914;
      public static final int dp_34=2915;
      public static final int dp_340=2916;
      public static final int dp_341=2917;
      public static final int dp_342=2918;
      public static final int dp_343=2919;
      public static final int dp_344=2920;
      public static final int dp_345=2921;
      public static final int dp_346=2922;
      public static final int dp_347=2923;
      public static final int dp_348=2924;
      public static final int dp_349=2925;
      public static final int dp_35=2926;
      public static final int dp_350=2927;
      public static final int dp_351=2928;
      public static final int dp_352=2929;
      public static final int dp_353=2930;
      public static final int dp_354=2931;
      public static final int dp_355=2932;
      public static final int dp_356=2933;
      public static final int dp_357=2934;
      public static final int dp_358=2935;
      public static final int dp_359=2936;
      public static final int dp_36=2937;
      public static final int dp_360=2938;
      public static final int dp_361=2939;
      public static final int dp_362=2940;
      public static final int dp_363=2941;
      public static final int dp_364=2942;
      public static final int dp_365=2943;
      public static final int dp_366=2944;
      public static final int dp_367=2945;
      public static final int dp_368=2946;
      public static final int dp_369=2947;
      public static final int dp_37=2948;
      public static final int dp_370=2949;
      public static final int dp_371=2950;
      public static final int dp_372=2951;
      public static final int dp_373=2952;
      public static final int dp_374=2953;
      public static final int dp_375=2954;
      public static final int dp_376=2955;
      public static final int dp_377=2956;
      public static final int dp_378=2957;
      public static final int dp_379=2958;
      public static final int dp_38=2959;
      public static final int dp_380=2960;
      public static final int dp_381=2961;
      public static final int dp_382=2962;
      public static final int dp_383=2963;
      public static final int dp_384=2964;
      public static final int dp_385=2965;
      public static final int dp_386=2966;
      public static final int dp_387=2967;
      public static final int dp_388=2968;
      public static final int dp_389=2969;
      /**
       * dp_39 (2970) is followed by dp_390 to dp_399 (2971 to 2980). dp_3_5 then takes 2981 and
       * dp_4 takes 2982.
       */
      public static final int dp_39=2970;
      public static final int dp_390=2971;
      public static final int dp_391=2972;
      public static final int dp_392=2973;
      public static final int dp_393=2974;
      public static final int dp_394=2975;
      public static final int dp_395=2976;
      public static final int dp_396=2977;
      public static final int dp_397=2978;
      public static final int dp_398=2979;
      public static final int dp_399=2980;
      /**
       * dp_3_5 sorts after dp_399 because the underscore is greater than any digit in ASCII. Its
       * value therefore falls between the 3xx and the 4xx names, even though the name reads as a
       * smaller number than dp_4.
       */
      public static final int dp_3_5=2981;
      /**
       * dp_4 is 2982, one above dp_3_5 (2981) and one below dp_40 (2983). The 4xx names follow the
       * same layout as the 3xx names.
       */
      public static final int dp_4=2982;
      public static final int dp_40=2983;
      public static final int dp_400=2984;
      public static final int dp_401=2985;
      public static final int dp_402=2986;
      public static final int dp_403=2987;
      public static final int dp_404=2988;
      public static final int dp_405=2989;
      public static final int dp_406=2990;
      public static final int dp_407=2991;
      public static final int dp_408=2992;
      public static final int dp_409=2993;
      public static final int dp_41=2994;
      public static final int dp_410=2995;
      public static final int dp_411=2996;
      public static final int dp_412=2997;
      public static final int dp_413=2998;
      public static final int dp_414=2999;
      public static final int dp_415=3000;
      public static final int dp_416=3001;
      public static final int dp_417=3002;
      public static final int dp_418=3003;
      public static final int dp_419=3004;
      public static final int dp_42=3005;
      public static final int dp_420=3006;
      public static final int dp_421=3007;
      public static final int dp_422=3008;
      public static final int dp_423=3009;
      public static final int dp_424=3010;
      public static final int dp_425=3011;
      public static final int dp_426=3012;
      public static final int dp_427=3013;
      public static final int dp_428=3014;
      public static final int dp_429=3015;
      public static final int dp_43=3016;
      public static final int dp_430=3017;
      public static final int dp_431=3018;
      public static final int dp_432=3019;
      public static final int dp_433=3020;
      public static final int dp_434=3021;
      public static final int dp_435=3022;
      public static final int dp_436=3023;
      public static final int dp_437=3024;
      public static final int dp_438=3025;
      public static final int dp_439=3026;
      public static final int dp_44=3027;
      public static final int dp_440=3028;
      public static final int dp_441=3029;
      public static final int dp_442=3030;
      public static final int dp_443=3031;
      public static final int dp_444=3032;
      public static final int dp_445=3033;
      public static final int dp_446=3034;
      public static final int dp_447=3035;
      public static final int dp_448=3036;
      public static final int dp_449=3037;
      public static final int dp_45=3038;
      public static final int dp_450=3039;
      public static final int dp_451=3040;
      public static final int dp_452=3041;
      public static final int dp_453=3042;
      public static final int dp_454=3043;
      public static final int dp_455=3044;
      public static final int dp_456=3045;
      public static final int dp_457=3046;
      public static final int dp_458=3047;
      public static final int dp_459=3048;
      public static final int dp_46=3049;
      public static final int dp_460=3050;
      public static final int dp_461=3051;
      public static final int dp_462=3052;
      public static final int dp_463=3053;
      public static final int dp_464=3054;
      public static final int dp_465=3055;
      public static final int dp_466=3056;
      public static final int dp_467=3057;
      public static final int dp_468=3058;
      public static final int dp_469=3059;
      public static final int dp_47=3060;
      public static final int dp_470=3061;
      public static final int dp_471=3062;
      public static final int dp_472=3063;
      public static final int dp_473=3064;
      public static final int dp_474=3065;
      public static final int dp_475=3066;
      public static final int dp_476=3067;
      public static final int dp_477=3068;
      public static final int dp_478=3069;
      public static final int dp_479=3070;
      public static final int dp_48=3071;
      public static final int dp_480=3072;
      public static final int dp_481=3073;
      public static final int dp_482=3074;
      public static final int dp_483=3075;
      public static final int dp_484=3076;
      public static final int dp_485=3077;
      public static final int dp_486=3078;
      public static final int dp_487=3079;
      public static final int dp_488=3080;
      public static final int dp_489=3081;
      public static final int dp_49=3082;
      public static final int dp_490=3083;
      public static final int dp_491=3084;
      public static final int dp_492=3085;
      public static final int dp_493=3086;
      public static final int dp_494=3087;
      public static final int dp_495=3088;
      public static final int dp_496=3089;
      public static final int dp_497=3090;
      public static final int dp_498=3091;
      public static final int dp_499=3092;
      /**
       * dp_4_5 (3093) fits between dp_499 (3092) and dp_5 (3094) for the same reason that dp_3_5
       * fits after dp_399.
       */
      public static final int dp_4_5=3093;
      public static final int dp_5=3094;
      public static final int dp_50=3095;
      public static final int dp_500=3096;
      public static final int dp_501=3097;
      public static final int dp_502=3098;
      public static final int dp_503=3099;
      public static final int dp_504=3100;
      public static final int dp_505=3101;
      public static final int dp_506=3102;
      public static final int dp_507=3103;
      public static final int dp_508=3104;
      public static final int dp_509=3105;
      public static final int dp_51=3106;
      public static final int dp_510=3107;
      public static final int dp_511=3108;
      public static final int dp_512=3109;
      public static final int dp_513=3110;
      public static final int dp_514=3111;
      public static final int dp_515=3112;
      public static final int dp_516=3113;
      public static final int dp_517=3114;
      public static final int dp_518=3115;
      public static final int dp_519=3116;
      public static final int dp_52=3117;
      public static final int dp_520=3118;
      public static final int dp_521=3119;
      public static final int dp_522=3120;
      public static final int dp_523=3121;
      public static final int dp_524=3122;
      public static final int dp_525=3123;
      public static final int dp_526=3124;
      public static final int dp_527=3125;
      public static final int dp_528=3126;
      public static final int dp_529=3127;
      public static final int dp_53=3128;
      public static final int dp_530=3129;
      public static final int dp_531=3130;
      public static final int dp_532=3131;
      public static final int dp_533=3132;
      public static final int dp_534=3133;
      public static final int dp_535=3134;
      public static final int dp_536=3135;
      public static final int dp_537=3136;
      public static final int dp_538=3137;
      public static final int dp_539=3138;
      public static final int dp_54=3139;
      public static final int dp_540=3140;
      public static final int dp_541=3141;
      public static final int dp_542=3142;
      public static final int dp_543=3143;
      public static final int dp_544=3144;
      public static final int dp_545=3145;
      public static final int dp_546=3146;
      public static final int dp_547=3147;
      public static final int dp_548=3148;
      public static final int dp_549=3149;
      public static final int dp_55=3150;
      public static final int dp_550=3151;
      public static final int dp_551=3152;
      public static final int dp_552=3153;
      public static final int dp_553=3154;
      public static final int dp_554=3155;
      public static final int dp_555=3156;
      public static final int dp_556=3157;
      public static final int dp_557=3158;
      public static final int dp_558=3159;
      public static final int dp_559=3160;
      public static final int dp_56=3161;
      public static final int dp_560=3162;
      public static final int dp_561=3163;
      public static final int dp_562=3164;
      public static final int dp_563=3165;
      public static final int dp_564=3166;
      public static final int dp_565=3167;
      public static final int dp_566=3168;
      public static final int dp_567=3169;
      public static final int dp_568=3170;
      public static final int dp_569=3171;
      public static final int dp_57=3172;
      public static final int dp_570=3173;
      public static final int dp_571=3174;
      public static final int dp_572=3175;
      public static final int dp_573=3176;
      public static final int dp_574=3177;
      public static final int dp_575=3178;
      public static final int dp_576=3179;
      public static final int dp_577=3180;
      public static final int dp_578=3181;
      public static final int dp_579=3182;
      public static final int dp_58=3183;
      public static final int dp_580=3184;
      public static final int dp_581=3185;
      public static final int dp_582=3186;
      public static final int dp_583=3187;
      public static final int dp_584=3188;
      public static final int dp_585=3189;
      public static final int dp_586=3190;
      public static final int dp_587=3191;
      public static final int dp_588=3192;
      public static final int dp_589=3193;
      public static final int dp_59=3194;
      public static final int dp_590=3195;
      public static final int dp_591=3196;
      public static final int dp_592=3197;
      public static final int dp_593=3198;
      public static final int dp_594=3199;
      public static final int dp_595=3200;
      public static final int dp_596=3201;
      public static final int dp_597=3202;
      public static final int dp_598=3203;
      public static final int dp_599=3204;
      /**
       * dp_6 is 3205, directly after dp_599 (3204), because no name like dp_5_5 sorts between
       * them.
       */
      public static final int dp_6=3205;
      public static final int dp_60=3206;
      public static final int dp_600=3207;
      public static final int dp_601=3208;
      public static final int dp_602=3209;
      public static final int dp_603=3210;
      public static final int dp_604=3211;
      public static final int dp_605=3212;
      public static final int dp_606=3213;
      public static final int dp_607=3214;
      public static final int dp_608=3215;
      public static final int dp_609=3216;
      public static final int dp_61=3217;
      public static final int dp_610=3218;
      public static final int dp_611=3219;
      public static final int dp_612=3220;
      public static final int dp_613=3221;
      public static final int dp_614=3222;
      public static final int dp_615=3223;
      public static final int dp_616=3224;
      public static final int dp_617=3225;
      public static final int dp_618=3226;
      public static final int dp_619=3227;
      public static final int dp_62=3228;
      public static final int dp_620=3229;
      public static final int dp_621=3230;
      public static final int dp_622=3231;
      public static final int dp_623=3232;
      public static final int dp_624=3233;
      public static final int dp_625=3234;
      public static final int dp_626=3235;
      public static final int dp_627=3236;
      public static final int dp_628=3237;
      public static final int dp_629=3238;
      public static final int dp_63=3239;
      public static final int dp_630=3240;
      public static final int dp_631=3241;
      public static final int dp_632=3242;
      public static final int dp_633=3243;
      public static final int dp_634=3244;
      public static final int dp_635=3245;
      public static final int dp_636=3246;
      public static final int dp_637=3247;
      public static final int dp_638=3248;
      public static final int dp_639=3249;
      public static final int dp_64=3250;
      public static final int dp_640=3251;
      public static final int dp_641=3252;
      public static final int dp_642=3253;
      public static final int dp_643=3254;
      public static final int dp_644=3255;
      public static final int dp_645=3256;
      public static final int dp_646=3257;
      public static final int dp_647=3258;
      public static final int dp_648=3259;
      public static final int dp_649=3260;
      public static final int dp_65=3261;
      public static final int dp_650=3262;
      public static final int dp_651=3263;
      public static final int dp_652=3264;
      public static final int dp_653=3265;
      public static final int dp_654=3266;
      public static final int dp_655=3267;
      public static final int dp_656=3268;
      public static final int dp_657=3269;
      public static final int dp_658=3270;
      public static final int dp_659=3271;
      public static final int dp_66=3272;
      public static final int dp_660=3273;
      public static final int dp_661=3274;
      public static final int dp_662=3275;
      public static final int dp_663=3276;
      public static final int dp_664=3277;
      public static final int dp_665=3278;
      public static final int dp_666=3279;
      public static final int dp_667=3280;
      public static final int dp_668=3281;
      public static final int dp_669=3282;
      public static final int dp_67=3283;
      public static final int dp_670=3284;
      public static final int dp_671=3285;
      public static final int dp_672=3286;
      public static final int dp_673=3287;
      public static final int dp_674=3288;
      public static final int dp_675=3289;
      public static final int dp_676=3290;
      public static final int dp_677=3291;
      public static final int dp_678=3292;
      public static final int dp_679=3293;
      public static final int dp_68=3294;
      public static final int dp_680=3295;
      public static final int dp_681=3296;
      public static final int dp_682=3297;
      public static final int dp_683=3298;
      public static final int dp_684=3299;
      public static final int dp_685=3300;
      public static final int dp_686=3301;
      public static final int dp_687=3302;
      public static final int dp_688=3303;
      public static final int dp_689=3304;
      public static final int dp_69=3305;
      public static final int dp_690=3306;
      public static final int dp_691=3307;
      public static final int dp_692=3308;
      public static final int dp_693=3309;
      public static final int dp_694=3310;
      public static final int dp_695=3311;
      public static final int dp_696=3312;
      public static final int dp_697=3313;
      public static final int dp_698=3314;
      public static final int dp_699=3315;
      /**
       * dp_7 is 3316, directly after dp_699 (3315). The 7xx names shown here stop at dp_767
       * (3391), the highest value in this class.
       */
      public static final int dp_7=3316;
      public static final int dp_70=3317;
      public static final int dp_700=3318;
      public static final int dp_701=3319;
      public static final int dp_702=3320;
      public static final int dp_703=3321;
      public static final int dp_704=3322;
      public static final int dp_705=3323;
      public static final int dp_706=3324;
      public static final int dp_707=3325;
      public static final int dp_708=3326;
      public static final int dp_709=3327;
      public static final int dp_71=3328;
      public static final int dp_710=3329;
      public static final int dp_711=3330;
      public static final int dp_712=3331;
      public static final int dp_713=3332;
      public static final int dp_714=3333;
      public static final int dp_715=3334;
      public static final int dp_716=3335;
      public static final int dp_717=3336;
      public static final int dp_718=3337;
      public static final int dp_719=3338;
      public static final int dp_72=3339;
      public static final int dp_720=3340;
      public static final int dp_721=3341;
      public static final int dp_722=3342;
      public static final int dp_723=3343;
      public static final int dp_724=3344;
      public static final int dp_725=3345;
      public static final int dp_726=3346;
      public static final int dp_727=3347;
      public static final int dp_728=3348;
      public static final int dp_729=3349;
      public static final int dp_73=3350;
      public static final int dp_730=3351;
      public static final int dp_731=3352;
      public static final int dp_732=3353;
      public static final int dp_733=3354;
      public static final int dp_734=3355;
      public static final int dp_735=3356;
      public static final int dp_736=3357;
      public static final int dp_737=3358;
      public static final int dp_738=3359;
      public static final int dp_739=3360;
      public static final int dp_74=3361;
      public static final int dp_740=3362;
      public static final int dp_741=3363;
      public static final int dp_742=3364;
      public static final int dp_743=3365;
      public static final int dp_744=3366;
      public static final int dp_745=3367;
      public static final int dp_746=3368;
      public static final int dp_747=3369;
      public static final int dp_748=3370;
      public static final int dp_749=3371;
      public static final int dp_75=3372;
      public static final int dp_750=3373;
      public static final int dp_751=3374;
      public static final int dp_752=3375;
      public static final int dp_753=3376;
      public static final int dp_754=3377;
      public static final int dp_755=3378;
      public static final int dp_756=3379;
      public static final int dp_757=3380;
      public static final int dp_758=3381;
      public static final int dp_759=3382;
      public static final int dp_76=3383;
      public static final int dp_760=3384;
      public static final int dp_761=3385;
      public static final int dp_762=3386;
      public static final int dp_763=3387;
      public static final int dp_764=3388;
      public static final int dp_765=3389;
      public static final int dp_766=3390;
      /**
       * dp_767 is 3391, the largest value in this class. The next lines restart at a lower value,
       * because the block that follows sorts earlier by name.
       */
      public static final int dp_767=3391;
      /**
       * This block is placed last in the file but holds the lowest values here, 2820 to 2868. It
       * sorts before dp_2_5 by name, and the line order in the file has no effect on any value.
       */
      public static final int dp_255=2820;
      public static final int dp_256=2821;
      public static final int dp_257=2822;
      public static final int dp_258=2823;
      public static final int dp_259=2824;
      /**
       * dp_26 is 2825, directly after dp_259 (2824), and dp_260 to dp_269 follow it. This is the
       * same two-digit-then-three-digit layout seen in the 3xx range.
       */
      public static final int dp_26=2825;
      public static final int dp_260=2826;
      public static final int dp_261=2827;
      public static final int dp_262=2828;
      public static final int dp_263=2829;
      public static final int dp_264=2830;
      public static final int dp_265=2831;
      public static final int dp_266=2832;
      public static final int dp_267=2833;
      public static final int dp_268=2834;
      public static final int dp_269=2835;
      /**
       * dp_27 is 2836: dp_26 (2825) + 1 + the ten names dp_260 to dp_269 = 2836.
       */
      public static final int dp_27=2836;
      public static final int dp_270=2837;
      public static final int dp_271=2838;
      public static final int dp_272=2839;
      public static final int dp_273=2840;
      public static final int dp_274=2841;
      public static final int dp_275=2842;
      public static final int dp_276=2843;
      public static final int dp_277=2844;
      public static final int dp_278=2845;
      public static final int dp_279=2846;
      /**
       * dp_28 is 2847, eleven above dp_27 (2836), following the same rule.
       */
      public static final int dp_28=2847;
      public static final int dp_280=2848;
      public static final int dp_281=2849;
      public static final int dp_282=2850;
      public static final int dp_283=2851;
      public static final int dp_284=2852;
      public static final int dp_285=2853;
      public static final int dp_286=2854;
      public static final int dp_287=2855;
      public static final int dp_288=2856;
      public static final int dp_289=2857;
      /**
       * dp_29 is 2858. The ten names dp_290 to dp_299 then take 2859 to 2868.
       */
      public static final int dp_29=2858;
      public static final int dp_290=2859;
      public static final int dp_291=2860;
      public static final int dp_292=2861;
      public static final int dp_293=2862;
      public static final int dp_294=2863;
      public static final int dp_295=2864;
      public static final int dp_296=2865;
      public static final int dp_297=2866;
      public static final int dp_298=2867;
      /**
       * dp_299 is 2868, exactly one below dp_2_5 (2869) near the top of this class. This joins the
       * two parts of the class into one unbroken run of values.
       */
      public static final int dp_299=2868;
    }

}
