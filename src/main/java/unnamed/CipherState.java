/*
 * Holds nothing but mutable int fields: there are no methods and no constructor beyond Java's
 * implicit one. An instance is a plain block of words that other classes in package unnamed read
 * and assign directly. A new instance has every field at 0. The fields are package-private and the
 * class is final, so only code in this package can touch them and the class cannot be subclassed.
 */
package unnamed;

/**
 * The words that the bitsliced steps (BitslicedCipher and its kin) read and write in place.
 */
final class CipherState {
    /**
     * Java names are case-sensitive, so A and a, or aA and aa, are separate fields; an edit that
     * changes only the case of a name targets a different word.
     */
    int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB, aC;
    int aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ;
    int aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw;
    int ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS;
    int bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp;
    int bq, br, bs, bt, bu, bv, bw, bx, by, bz, c, cA, cB, cC, cD, cE, cF, cG, cH, cI, cJ, cK, cL;
    int cM, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cm, cn, co, cp, cq, cr, ct, cu, cv, cx, cy;
    /**
     * The numbered series have gaps, for example no s83, s90, s109, s148 or s156, so check a name
     * against these declarations before using it.
     */
    int cz, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, s0, s1, s2, s3, s4, s5, s6, s7, s8, s9;
    int s10, s11, s12, s13, s14, s15, s16, s17, s18, s19, s20, s21, s22, s23, s24, s25, s26, s27, s28;
    int s29, s30, s31, s32, s33, s34, s35, s36, s37, s38, s39, s40, s41, s42, s43, s44, s45, s46, s47;
    int s48, s49, s50, s51, s52, s53, s54, s55, s56, s57, s58, s59, s60, s61, s62, s63, s64, s65, s66;
    int s67, s68, s69, s70, s71, s72, s73, s74, s75, s76, s77, s78, s79, s80, s81, s82, s84, s85, s86;
    int s87, s88, s89, s91, s92, s93, s94, s95, s96, s97, s98, s99, s100, s101, s102, s103, s104, s105;
    int s106, s107, s108, s110, s111, s112, s113, s114, s115, s116, s117, s118, s119, s120, s121, s122;
    int s123, s124, s125, s126, s127, s128, s129, s130, s131, s132, s133, s134, s135, s136, s137, s138;
    int s139, s140, s141, s142, s143, s144, s145, s146, s147, s149, s150, s151, s152, s153, s154, s155;
    /**
     * The t series begins with plain t and then t0; t5, t20 and t28 are among the absent numbers.
     */
    int s157, s158, s159, s160, s161, s162, s163, s164, t, t0, t1, t2, t3, t4, t6, t7, t8, t9, t10;
    int t11, t12, t13, t14, t15, t16, t17, t18, t19, t21, t22, t23, t24, t25, t26, t27, t29, t30, t31;
    int t32, t33, t34, t35, t36, t37, t38, t39, t40, t41, t42, t43, t44, t45, t46, t47, t48, t50, t51;
    int t52, t53, t54, t55, t56, t57, t58, t59, t60, t61, t62, t63, t64, t65, t66, t67, t68, t69, t70;
    int t71, t72, t73, t74, t75, t76, t77, t78, t79, t80, t81, t82, t83, t85, t86, t87, t88, t89, t90;
    int t91, t92, t93, t94, t95, t96, t97, t98, t99, t100, t101, t102, t103, t104, t105, t106, t107;
    int t108, t109, t110, t111, t112, t113, t114, t115, t116, t117, t118, t119, t120, t121, t122, t124;
    int t125, t126, t127, t128, t129, t130, t131, t132, t133, t134, t136, t137, t138, t139, t140, t141;
    int t142, t143, t144, t145, t146, t147, t148, t149, t150, t151, t152, t153, t154, t155, t156, t157;
    int t158, t159, t160, t161, t162, t163, t164, t165, t166, t167, t168, t169, t170, t171, t172, t173;
    int t174, t175, t176, t177, t178, t179, t180, t181, t182, t183, t184, t185, t186, t187, t188, u;
    /**
     * The w series lacks w9, w16 and w22, among others.
     */
    int v, w, w0, w1, w2, w3, w4, w5, w6, w7, w8, w10, w11, w12, w13, w14, w15, w17, w18, w19, w20;
    int w21, w23, w24, w26, w27, w28, w29, w30, w31, w33, w34, w35, w36, w37, w38, w39, w40, w41, w42;
    int w43, w44, w45, w47, w48, w49, w50, w51, w52, w53, w55, w56, w57, w58, w60, w63, w64, w65, w66;
    int w67, w68, w69, w70, w71, w72, w73, w74, w76, w78, w81, w82, w83, w84, w85, w86, w87, w88, w89;
    int w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102, w104, w105, w108, w109;
    int w110, w111, w112, w113, w114, w115, w117, w118, w119, w121, w122, w123, w124, w125, w126, w127;
    int w128, w130, w131, w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144;
    int w146, w147, w148, w149, w150, w151, w153, w154, w155, w156, w157, w158, w160, w161, w162, w163;
    int w164, w165, w166, w167, w168, w171, w172, w173, w174, w175, w176, w177, w178, w179, w180, w181;
    /**
     * Every field is a 32-bit two's-complement int, so sums wrap: Integer.MAX_VALUE + 1 becomes
     * Integer.MIN_VALUE. The >> operator copies the sign bit, while >>> fills with zeros.
     */
    int w182, w183, w184, w185, w186, w187, x, y, z;
}
