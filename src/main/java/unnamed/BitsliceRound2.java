/*
 * Updates the fields of one shared CipherState in place through a fixed straight-line run of
 * bitwise AND, AND-NOT, OR and XOR assignments, with no branches, loops or lookups, so the steps
 * taken never depend on the data. Every operator is bitwise, so each bit position of the words is
 * computed only from the same bit position of the inputs, and one word carries many separate
 * evaluations side by side. Many fields serve in turn as scratch: a field is written, read by
 * later statements, then overwritten with an unrelated term, so statement order is part of the
 * result. Some fields are folded into with XOR (x = y ^ x), mixing a fresh term into the value
 * they already held. Each such updated field then acts as a selector that the statements after it
 * AND against.
 */
package unnamed;

// One step of a bitsliced boolean circuit; it updates the shared state words in place
// and does not touch the byte arrays it is given.
final class BitsliceRound2
implements Permutation {
    /**
     * All reads and writes go through this one CipherState. Any other step that holds the same
     * object sees these updates as soon as transform returns.
     */
    private CipherState state;

    /**
     * Stores the given CipherState by reference, so transform mutates the object passed here.
     * Steps that should see each other's results must be built with the same object. A null
     * argument is stored as is, and transform then throws NullPointerException at its first field
     * read.
     */
    BitsliceRound2(CipherState state) {
        this.state = state;
    }

    /**
     * Works entirely on the shared fields in one pass. A field keeps its value from entry until
     * its first assignment here, and fields such as t117, t124 and t24 are read both before and
     * after they are reassigned, so the same name stands for different values depending on
     * position. A second call starts from the values this call left behind, so it applies the step
     * again rather than reproducing the first result.
     */
    @Override
    public final void transform(byte[] sourceState, byte[] destinationState) {

        // These three statements rebuild t83 as t140 ^ (t164 & ~(t81 ^ t83)) from entry values,
        // and the next statement XORs it into t31, so the new t31 still depends on its old value.
        // Worked bit: t81=0, t83=0, t164=1, t140=0 gives 0, then 1&~0=1, then 0^1=1, so that bit
        // of t31 flips.
        state.t83 = state.t81 ^ state.t83;
        state.t83 = state.t164 & ~state.t83;
        state.t83 = state.t140 ^ state.t83;
        state.t31 = state.t83 ^ state.t31;
        // Holds t15 | t31 built from the new t31. t83 is not written again until the XOR with t178
        // much further down, which reads this value, so t83 must stay untouched in between.
        state.t83 = state.t15 | state.t31;
        // t140 = t63 | t31 is read by the t153 and t178 updates below before t140 is replaced by
        // t39 & t31. Moving that replacement earlier would feed the wrong value into both.
        state.t140 = state.t63 | state.t31;
        state.t81 = state.t31 & state.t63;
        state.t18 = state.t39 & state.t81;
        // t155 = t63 ^ t31 drives the t153, t48, t160, t95 and t181 terms, and only after those
        // reads is the field reused for t63 ^ (t39 & t31).
        state.t155 = state.t63 ^ state.t31;
        state.t153 = state.t39 & ~state.t155;
        state.t153 = state.t140 ^ state.t153;
        // Together with the next statement, t48 = t155 ^ (t39 & t155), which per bit equals t155 &
        // ~t39. Where t39 is 1 the two halves cancel to 0, and where t39 is 0 the t155 bit passes
        // through.
        state.t48 = state.t39 & state.t155;
        state.t48 = state.t155 ^ state.t48;
        state.t160 = state.t39 & ~state.t155;
        state.t95 = state.t155 ^ state.t39;
        state.t58 = state.t39 & ~state.t31;
        state.t178 = state.t39 & state.t31;
        state.t178 = state.t140 ^ state.t178;
        state.t140 = state.t39 & state.t31;
        state.t140 = state.t81 ^ state.t140;
        state.t81 = state.t31 & state.t15;
        // t179 = t63 & ~t31 feeds t180 and t181 and is then rewritten as t39 & ~t179. That last
        // form is what the later OR with t55 builds on.
        state.t179 = state.t63 & ~state.t31;
        state.t180 = state.t39 & ~state.t179;
        state.t181 = state.t179 | state.t31;
        state.t182 = state.t39 & state.t181;
        state.t182 = state.t179 ^ state.t182;
        // Folds t181 = t179 | t31 into the entry value of t147. The result stays in t147 and is
        // read three times in the t55 section before t147 is reassigned to t61 & t165.
        state.t147 = state.t181 ^ state.t147;
        state.t181 = state.t39 & state.t181;
        state.t181 = state.t155 ^ state.t181;
        state.t179 = state.t39 & ~state.t179;
        state.t155 = state.t39 & state.t31;
        state.t155 = state.t63 ^ state.t155;
        state.t183 = state.t39 & ~state.t31;
        // t184 = t31 & ~t63, so t185 = t31 & ~t184 on the next line works out per bit to t31 &
        // t63. For example, t31=1 and t63=1 give t184=0 and t185=1, while t31=1 and t63=0 give
        // t184=1 and t185=0.
        state.t184 = state.t31 & ~state.t63;
        state.t185 = state.t31 & ~state.t184;
        state.t180 = state.t185 ^ state.t180;
        // t85 takes in t185 here. It is later masked by the updated t47 and then XORed with t179
        // in the t55 section.
        state.t85 = state.t185 ^ state.t85;
        state.t185 = state.t39 & ~state.t184;
        state.t185 = state.t184 ^ state.t185;
        state.t183 = state.t184 ^ state.t183;
        state.t186 = state.t39 & ~state.t184;
        state.t186 = state.t31 ^ state.t186;
        state.t187 = state.t184 ^ state.t39;
        // Reads the entry value of t24. t24 is reassigned only near the end, after the t119 chain,
        // so this statement must stay ahead of that update.
        state.t145 = state.t24 ^ state.t145;
        // Builds t188 = t170 ^ (t40 & ~(t62 ^ (t145 & t149))), with t40 still at its entry value.
        // The result is then folded into t107 and, through it, into t37.
        state.t188 = state.t145 & state.t149;
        state.t188 = state.t62 ^ state.t188;
        state.t188 = state.t40 & ~state.t188;
        state.t188 = state.t170 ^ state.t188;
        state.t107 = state.t188 ^ state.t107;
        // The new t37 keeps both the old t37 and the just-updated t107. It becomes one of the two
        // selectors for the t7/t37 masks below.
        state.t37 = state.t107 ^ state.t37;
        state.t120 = state.t145 ^ state.t120;
        state.t120 = state.t40 & ~state.t120;
        state.t120 = state.t77 ^ state.t120;
        // Clears every bit where t32 is set before the XOR that follows. t32 here is its entry
        // value, since it is reassigned only in the t23 section.
        state.t120 = state.t120 & ~state.t32;
        state.t25 = state.t145 ^ state.t25;
        state.t103 = state.t25 ^ state.t103;
        state.t120 = state.t103 ^ state.t120;
        state.t89 = state.t120 ^ state.t89;
        // t0 = t0 & ~t129 uses the entry value of t129, which is updated later in the t38 section.
        // This t0 is read by the t169 update, by t19 and by t71 before being overwritten by t94 ^
        // (t122 | t102).
        state.t0 = state.t0 & ~state.t129;
        state.t169 = state.t0 ^ state.t169;
        state.t109 = state.t169 ^ state.t109;
        state.t109 = state.t75 & ~state.t109;
        state.t109 = state.t16 ^ state.t109;
        // t42 now selects most terms down to the t3 update, usually as r = z ^ (t42 & y), which
        // gives z where t42 is 0 and z ^ y where it is 1. Worked: z=1010, y=0110, t42=0011 gives
        // t42&y=0010 and r=1000.
        state.t42 = state.t109 ^ state.t42;
        // t109 can be reused only here, after the t42 update consumed its old value. It now holds
        // t152 ^ t42 for the t166 chain.
        state.t109 = state.t152 ^ state.t42;
        state.t80 = state.t42 & ~state.t80;
        // t141 becomes t26 & ~(t151 ^ (t42 & t141)). It reads t151 before the next few statements
        // reuse that field, so this part and the t151 rewrite cannot be swapped.
        state.t141 = state.t42 & state.t141;
        state.t141 = state.t151 ^ state.t141;
        state.t141 = state.t26 & ~state.t141;
        state.t151 = state.t42 & ~state.t34;
        state.t151 = state.t13 ^ state.t151;
        state.t151 = state.t26 & state.t151;
        state.t13 = state.t42 & state.t50;
        state.t13 = state.t59 ^ state.t13;
        state.t144 = state.t42 & state.t144;
        state.t144 = state.t26 & state.t144;
        state.t144 = state.t80 ^ state.t144;
        // ORing with t124 forces every bit where t124 is set to 1, whatever the AND terms
        // produced. t124 is still its entry value here and is updated only after the t55 section.
        state.t144 = state.t124 | state.t144;
        state.t78 = state.t42 & state.t78;
        state.t78 = state.t138 ^ state.t78;
        state.t27 = state.t42 & state.t27;
        state.t27 = state.t26 & ~state.t27;
        state.t165 = state.t42 & ~state.t165;
        state.t165 = state.t152 ^ state.t165;
        state.t165 = state.t26 & ~state.t165;
        state.t165 = state.t78 ^ state.t165;
        state.t165 = state.t124 | state.t165;
        state.t52 = state.t42 & ~state.t52;
        state.t52 = state.t137 ^ state.t52;
        state.t141 = state.t52 ^ state.t141;
        state.t165 = state.t141 ^ state.t165;
        // t7 now holds the OR-with-t124 result mixed with its old value. The next statements split
        // t7 and t37 into masks: with t7=1100 and t37=1010, t165 = t7&~t37 = 0100, t141 = t37|t7 =
        // 1110, t52 = t141&~t37 = 0100, t137 = t7&t37 = 1000 and t78 = t37&~t7 = 0010.
        state.t7 = state.t165 ^ state.t7;
        // t81 still holds t31 & t15 from earlier, so this leaves t7 & ~(t31 & t15). That value
        // waits until the t23 section, where it is XORed with t83.
        state.t81 = state.t7 & ~state.t81;
        state.t165 = state.t7 & ~state.t37;
        state.t141 = state.t37 | state.t7;
        state.t52 = state.t141 & ~state.t37;
        state.t137 = state.t7 & state.t37;
        state.t78 = state.t37 & ~state.t7;
        state.t79 = state.t42 & state.t79;
        state.t79 = state.t106 ^ state.t79;
        state.t151 = state.t79 ^ state.t151;
        state.t151 = state.t124 | state.t151;
        state.t110 = state.t42 & ~state.t110;
        state.t110 = state.t116 ^ state.t110;
        state.t110 = state.t26 & state.t110;
        state.t110 = state.t13 ^ state.t110;
        state.t151 = state.t110 ^ state.t151;
        // t47 now takes in the t151 result. It first masks t85, then acts as the mask for several
        // t55 terms further down.
        state.t47 = state.t151 ^ state.t47;
        state.t85 = state.t47 & ~state.t85;
        state.t166 = state.t42 & state.t166;
        state.t166 = state.t35 ^ state.t166;
        state.t166 = state.t26 & state.t166;
        state.t166 = state.t109 ^ state.t166;
        state.t142 = state.t42 & ~state.t142;
        state.t142 = state.t118 ^ state.t142;
        state.t73 = state.t42 & ~state.t73;
        state.t73 = state.t69 ^ state.t73;
        state.t73 = state.t26 & ~state.t73;
        state.t73 = state.t142 ^ state.t73;
        state.t73 = state.t73 & ~state.t124;
        state.t73 = state.t166 ^ state.t73;
        // t161 folds in t73. t73 is then reused as t161 | t134 and keeps that value until the t147
        // XOR in the t117 section reads it.
        state.t161 = state.t73 ^ state.t161;
        state.t73 = state.t161 | state.t134;
        // Uses the updated t42 and the entry t3. The result flows into t27, then t144, and ends in
        // t21.
        state.t3 = state.t3 & ~state.t42;
        state.t3 = state.t138 ^ state.t3;
        state.t27 = state.t3 ^ state.t27;
        state.t144 = state.t27 ^ state.t144;
        // t21 now holds the t144 chain. It is read once more, masked by t29, in the t29 section.
        state.t21 = state.t144 ^ state.t21;
        // Reads the t0 computed above and the entry t117. t117 is not reassigned until after the
        // t163 chain, so this use sees the old value.
        state.t19 = state.t19 & ~state.t0;
        state.t19 = state.t117 & ~state.t19;
        state.t19 = state.t131 ^ state.t19;
        state.t128 = state.t19 ^ state.t128;
        // t38 now mixes in t128 and selects terms down to the t36/t38 updates near the end. The
        // common forms are c ^ (t38 & y) and c ^ (t38 & ~y), each choosing between c and a
        // modified c per bit.
        state.t38 = state.t128 ^ state.t38;
        state.t128 = state.t38 & ~state.t66;
        state.t128 = state.t43 ^ state.t128;
        // t19 = t128 & ~t54 must be taken before the next statement ORs t54 into t128. Worked:
        // t128=0110 and t54=0011 give t19=0100, then t128=0111.
        state.t19 = state.t128 & ~state.t54;
        state.t128 = state.t54 | state.t128;
        state.t131 = state.t157 ^ state.t38;
        state.t144 = state.t131 & ~state.t54;
        state.t111 = state.t131 ^ state.t111;
        state.t27 = state.t125 ^ state.t38;
        state.t27 = state.t27 & ~state.t54;
        state.t3 = state.t38 & state.t164;
        state.t3 = state.t43 ^ state.t3;
        // Where t38 is 1 the OR sets the bit, so the XOR on the next line yields ~t17 there. Where
        // t38 is 0 it yields t17 ^ t88.
        state.t88 = state.t88 | state.t38;
        state.t88 = state.t17 ^ state.t88;
        state.t143 = state.t38 | state.t143;
        state.t143 = state.t104 ^ state.t143;
        state.t143 = state.t132 | state.t143;
        state.t104 = state.t57 ^ state.t38;
        state.t100 = state.t104 ^ state.t100;
        state.t104 = state.t38 & ~state.t164;
        state.t104 = state.t157 ^ state.t104;
        state.t90 = state.t90 | state.t38;
        state.t90 = state.t96 ^ state.t90;
        // t17's earlier value was already consumed by the t88 update. The field now holds t132 |
        // t68 | t38.
        state.t17 = state.t68 | state.t38;
        state.t17 = state.t132 | state.t17;
        state.t138 = state.t38 & state.t43;
        state.t166 = state.t138 & ~state.t54;
        state.t142 = state.t38 & state.t30;
        state.t142 = state.t30 ^ state.t142;
        state.t144 = state.t142 ^ state.t144;
        state.t142 = state.t38 & ~state.t91;
        state.t142 = state.t43 ^ state.t142;
        state.t19 = state.t142 ^ state.t19;
        // t76 is still its entry value. It is updated only after the t173 chain in the t117
        // section, and every use before that reads the old value.
        state.t19 = state.t76 | state.t19;
        state.t146 = state.t38 & state.t146;
        state.t146 = state.t126 ^ state.t146;
        state.t142 = state.t133 & ~state.t38;
        state.t142 = state.t92 ^ state.t142;
        state.t142 = state.t142 & ~state.t132;
        state.t142 = state.t113 ^ state.t142;
        state.t142 = state.t56 & ~state.t142;
        state.t142 = state.t100 ^ state.t142;
        // t112 takes in the t142 chain. The later terms masked by t112 and ~t112 in the t117 and
        // t115 sections read this updated value.
        state.t112 = state.t142 ^ state.t112;
        state.t142 = state.t38 & state.t30;
        state.t142 = state.t142 & ~state.t54;
        state.t100 = state.t38 & ~state.t30;
        state.t100 = state.t43 ^ state.t100;
        state.t100 = state.t100 & ~state.t54;
        state.t100 = state.t104 ^ state.t100;
        state.t100 = state.t100 & ~state.t76;
        state.t100 = state.t3 ^ state.t100;
        // ORing t46 last sets those bits in t100 regardless of the preceding terms. t100 is then
        // combined with t19 just before the t9 update.
        state.t100 = state.t46 | state.t100;
        state.t3 = state.t38 & state.t126;
        state.t17 = state.t3 ^ state.t17;
        state.t17 = state.t56 & state.t17;
        state.t3 = state.t38 & ~state.t164;
        state.t3 = state.t139 ^ state.t3;
        state.t104 = state.t54 | state.t3;
        state.t142 = state.t3 ^ state.t142;
        state.t150 = state.t150 | state.t38;
        state.t150 = state.t87 ^ state.t150;
        state.t150 = state.t150 & ~state.t132;
        state.t150 = state.t88 ^ state.t150;
        state.t88 = state.t38 & state.t164;
        state.t88 = state.t139 ^ state.t88;
        state.t27 = state.t88 ^ state.t27;
        state.t27 = state.t76 | state.t27;
        state.t27 = state.t144 ^ state.t27;
        // The t27 chain also ends with an OR by t46. It is later combined with t128 and folded
        // into t61.
        state.t27 = state.t27 | state.t46;
        state.t144 = state.t38 & state.t157;
        state.t144 = state.t139 ^ state.t144;
        state.t65 = state.t38 & state.t65;
        state.t65 = state.t70 ^ state.t65;
        state.t143 = state.t65 ^ state.t143;
        state.t65 = state.t38 & ~state.t139;
        state.t65 = state.t157 ^ state.t65;
        state.t148 = state.t65 ^ state.t148;
        state.t166 = state.t65 ^ state.t166;
        state.t166 = state.t166 & ~state.t76;
        state.t57 = state.t57 | state.t38;
        state.t57 = state.t70 ^ state.t57;
        state.t57 = state.t132 | state.t57;
        state.t57 = state.t90 ^ state.t57;
        state.t57 = state.t56 & state.t57;
        state.t57 = state.t143 ^ state.t57;
        // t51 takes in the t57 chain. t57 is then reused as t91 ^ (t38 & t30).
        state.t51 = state.t57 ^ state.t51;
        state.t57 = state.t38 & state.t30;
        state.t57 = state.t91 ^ state.t57;
        // Reads t57 = t91 ^ (t38 & t30) before t57 is overwritten with t54 | t57. That ordering is
        // why t91 is rebuilt here rather than later.
        state.t91 = state.t54 & ~state.t57;
        state.t91 = state.t65 ^ state.t91;
        state.t91 = state.t91 & ~state.t76;
        state.t91 = state.t142 ^ state.t91;
        state.t91 = state.t46 | state.t91;
        state.t57 = state.t54 | state.t57;
        state.t57 = state.t138 ^ state.t57;
        state.t57 = state.t76 | state.t57;
        state.t57 = state.t148 ^ state.t57;
        state.t57 = state.t57 & ~state.t46;
        state.t148 = state.t38 & ~state.t66;
        state.t148 = state.t54 | state.t148;
        state.t148 = state.t144 ^ state.t148;
        state.t19 = state.t148 ^ state.t19;
        state.t100 = state.t19 ^ state.t100;
        // t9 takes in t100. With t9=1100 and t134=1010, the next statements give t100 = t9^t134 =
        // 0110, t148 = t134&~t9 = 0010, t138 = 0010 (same formula) and t142 = (t134&t9)^t9 = 0100,
        // which is t9&~t134.
        state.t9 = state.t100 ^ state.t9;
        state.t100 = state.t9 ^ state.t134;
        state.t19 = state.t100 & ~state.t63;
        state.t148 = state.t134 & ~state.t9;
        state.t144 = state.t148 & state.t63;
        state.t138 = state.t134 & ~state.t9;
        state.t142 = state.t134 & state.t9;
        state.t142 = state.t9 ^ state.t142;
        state.t19 = state.t142 ^ state.t19;
        // t89 here is the value set in the t120 update. It masks t19 with ~t19 and reappears as a
        // mask in the t55 and t115 sections.
        state.t19 = state.t89 & ~state.t19;
        state.t133 = state.t38 & ~state.t133;
        state.t133 = state.t126 ^ state.t133;
        state.t133 = state.t132 | state.t133;
        state.t133 = state.t146 ^ state.t133;
        state.t133 = state.t56 & ~state.t133;
        state.t133 = state.t150 ^ state.t133;
        // t55 takes in the t133 chain and selects the terms that follow. Several of them are then
        // masked by t47 and t89 before being folded into t86, t10 and t124.
        state.t55 = state.t133 ^ state.t55;
        state.t140 = state.t140 & state.t55;
        state.t140 = state.t153 ^ state.t140;
        state.t140 = state.t47 & ~state.t140;
        state.t179 = state.t55 | state.t179;
        state.t179 = state.t153 ^ state.t179;
        state.t85 = state.t179 ^ state.t85;
        state.t58 = state.t58 & ~state.t55;
        state.t58 = state.t147 ^ state.t58;
        state.t58 = state.t47 & state.t58;
        state.t179 = state.t180 & state.t55;
        state.t179 = state.t160 ^ state.t179;
        state.t140 = state.t179 ^ state.t140;
        state.t140 = state.t89 & ~state.t140;
        state.t140 = state.t85 ^ state.t140;
        // t86 takes in the t140 chain. This new t86 is the mask used throughout the t24 section.
        state.t86 = state.t140 ^ state.t86;
        state.t140 = state.t55 & state.t147;
        state.t140 = state.t63 ^ state.t140;
        state.t187 = state.t55 & ~state.t187;
        state.t187 = state.t8 ^ state.t187;
        state.t187 = state.t47 & ~state.t187;
        state.t184 = state.t184 & state.t55;
        state.t184 = state.t182 ^ state.t184;
        state.t184 = state.t47 & ~state.t184;
        state.t184 = state.t140 ^ state.t184;
        state.t140 = state.t183 & state.t55;
        state.t140 = state.t185 ^ state.t140;
        state.t140 = state.t47 & state.t140;
        state.t185 = state.t55 | state.t63;
        state.t185 = state.t95 ^ state.t185;
        state.t182 = state.t55 & ~state.t95;
        state.t182 = state.t155 ^ state.t182;
        state.t182 = state.t47 & state.t182;
        state.t182 = state.t185 ^ state.t182;
        state.t186 = state.t186 & ~state.t55;
        state.t186 = state.t147 ^ state.t186;
        state.t180 = state.t55 & ~state.t180;
        state.t180 = state.t63 ^ state.t180;
        state.t187 = state.t180 ^ state.t187;
        state.t187 = state.t89 & ~state.t187;
        state.t187 = state.t182 ^ state.t187;
        // t56 still holds its entry value here. It is reassigned in the t117 section as t163 &
        // ~t161.
        state.t187 = state.t187 ^ state.t56;
        state.t178 = state.t55 & ~state.t178;
        state.t178 = state.t95 ^ state.t178;
        state.t58 = state.t178 ^ state.t58;
        state.t18 = state.t18 & state.t55;
        state.t18 = state.t48 ^ state.t18;
        state.t140 = state.t18 ^ state.t140;
        state.t140 = state.t89 & ~state.t140;
        state.t140 = state.t184 ^ state.t140;
        // t10 takes in the second t140 chain built from t18, t184 and t89.
        state.t10 = state.t140 ^ state.t10;
        state.t183 = state.t183 & state.t55;
        state.t183 = state.t181 ^ state.t183;
        state.t183 = state.t47 & ~state.t183;
        state.t183 = state.t186 ^ state.t183;
        state.t183 = state.t89 & state.t183;
        state.t183 = state.t58 ^ state.t183;
        // t124 is updated only here. The OR and AND-NOT uses above saw the entry value, and those
        // in the t42 and t26 sections below see this one.
        state.t124 = state.t183 ^ state.t124;
        state.t96 = state.t38 & ~state.t96;
        state.t96 = state.t68 ^ state.t96;
        state.t96 = state.t96 & ~state.t132;
        state.t68 = state.t38 & ~state.t30;
        state.t68 = state.t139 ^ state.t68;
        state.t68 = state.t68 & state.t54;
        state.t68 = state.t131 ^ state.t68;
        state.t131 = state.t38 & ~state.t164;
        state.t131 = state.t125 ^ state.t131;
        state.t104 = state.t131 ^ state.t104;
        state.t166 = state.t104 ^ state.t166;
        state.t57 = state.t166 ^ state.t57;
        // t129 is updated after the t0 mask read its entry value. The t1, t72, t168, t74, t93,
        // t119, t173 and t171 terms in the t117 section read this new value.
        state.t129 = state.t57 ^ state.t129;
        state.t125 = state.t38 & state.t125;
        state.t125 = state.t30 ^ state.t125;
        state.t125 = state.t54 | state.t125;
        state.t125 = state.t3 ^ state.t125;
        state.t125 = state.t125 & ~state.t76;
        state.t125 = state.t68 ^ state.t125;
        state.t91 = state.t125 ^ state.t91;
        // t121 takes in t91. t91 and t125 are then reused for t121 | t33 and t154 & ~t121.
        state.t121 = state.t91 ^ state.t121;
        state.t91 = state.t121 | state.t33;
        state.t125 = state.t154 & ~state.t121;
        state.t66 = state.t38 & ~state.t66;
        state.t66 = state.t127 ^ state.t66;
        state.t128 = state.t66 ^ state.t128;
        state.t128 = state.t76 | state.t128;
        state.t128 = state.t111 ^ state.t128;
        state.t27 = state.t128 ^ state.t27;
        // t61 takes in the t27 chain. The statements that follow derive masks from t61 with t7,
        // t37, t31, t15 and the t7/t37 masks, which the t29 and t23 sections then consume.
        state.t61 = state.t27 ^ state.t61;
        state.t27 = state.t61 & ~state.t7;
        state.t128 = state.t61 & state.t7;
        state.t128 = state.t37 ^ state.t128;
        state.t111 = state.t61 & state.t137;
        state.t66 = state.t61 & state.t7;
        state.t66 = state.t141 ^ state.t66;
        state.t127 = state.t31 & ~state.t61;
        state.t68 = state.t61 & ~state.t15;
        state.t3 = state.t61 & state.t78;
        state.t3 = state.t137 ^ state.t3;
        state.t57 = state.t61 & ~state.t7;
        state.t57 = state.t137 ^ state.t57;
        state.t166 = state.t61 & ~state.t37;
        state.t166 = state.t141 ^ state.t166;
        state.t104 = state.t52 ^ state.t61;
        // t131 = t61 | t31, so t139 = t131 & ~t31 equals t61 & ~t31, t186 = t61 & t31, and t181 =
        // t31 & ~t186 equals t31 & ~t61. Worked: t61=1100 and t31=1010 give t131=1110, t139=0100,
        // t186=1000, t181=0010.
        state.t131 = state.t61 | state.t31;
        state.t139 = state.t131 & ~state.t31;
        state.t183 = state.t15 | state.t131;
        state.t58 = state.t131 & ~state.t15;
        state.t186 = state.t61 & state.t31;
        state.t181 = state.t31 & ~state.t186;
        state.t140 = state.t181 & ~state.t15;
        state.t184 = state.t15 | state.t181;
        state.t18 = state.t141 ^ state.t61;
        state.t48 = state.t61 & state.t7;
        state.t178 = state.t61 ^ state.t31;
        state.t95 = state.t61 & ~state.t137;
        state.t95 = state.t7 ^ state.t95;
        state.t52 = state.t61 & ~state.t52;
        state.t52 = state.t37 ^ state.t52;
        state.t182 = state.t61 & state.t78;
        state.t182 = state.t7 ^ state.t182;
        state.t180 = state.t61 & ~state.t31;
        state.t180 = state.t180 & ~state.t15;
        state.t147 = state.t61 & state.t165;
        state.t147 = state.t137 ^ state.t147;
        state.t185 = state.t61 & state.t7;
        state.t185 = state.t137 ^ state.t185;
        // t137 is reused only after every read of its earlier value t7 & t37 above. It now holds
        // t113 ^ (t38 & ~t30).
        state.t137 = state.t38 & ~state.t30;
        state.t137 = state.t113 ^ state.t137;
        state.t96 = state.t137 ^ state.t96;
        state.t17 = state.t96 ^ state.t17;
        // t29 takes in the t17 chain and selects the terms down to the t22 update. Many of those
        // terms are cleared where t53 is set and masked by t45.
        state.t29 = state.t17 ^ state.t29;
        state.t17 = state.t29 & ~state.t7;
        state.t17 = state.t128 ^ state.t17;
        state.t182 = state.t182 & ~state.t29;
        state.t182 = state.t18 ^ state.t182;
        state.t18 = state.t111 & ~state.t29;
        state.t18 = state.t37 ^ state.t18;
        state.t18 = state.t18 & ~state.t53;
        state.t147 = state.t147 & ~state.t29;
        state.t147 = state.t48 ^ state.t147;
        state.t141 = state.t141 | state.t29;
        state.t141 = state.t66 ^ state.t141;
        state.t141 = state.t141 & ~state.t53;
        state.t66 = state.t185 & ~state.t29;
        state.t66 = state.t78 ^ state.t66;
        state.t66 = state.t66 & ~state.t53;
        state.t78 = state.t165 & ~state.t29;
        state.t78 = state.t185 ^ state.t78;
        state.t78 = state.t78 & ~state.t53;
        state.t78 = state.t147 ^ state.t78;
        state.t78 = state.t45 & ~state.t78;
        state.t147 = state.t29 & ~state.t7;
        state.t147 = state.t165 ^ state.t147;
        state.t165 = state.t3 & ~state.t29;
        state.t165 = state.t52 ^ state.t165;
        state.t66 = state.t165 ^ state.t66;
        state.t66 = state.t45 & ~state.t66;
        state.t165 = state.t21 & ~state.t29;
        state.t52 = state.t29 | state.t104;
        state.t52 = state.t52 & ~state.t53;
        state.t166 = state.t166 | state.t29;
        state.t166 = state.t57 ^ state.t166;
        state.t166 = state.t53 | state.t166;
        state.t166 = state.t17 ^ state.t166;
        state.t78 = state.t166 ^ state.t78;
        // t2 takes in t78, which combines the t166 chain with the t45-masked term.
        state.t2 = state.t78 ^ state.t2;
        state.t78 = state.t29 & state.t27;
        state.t78 = state.t78 & ~state.t53;
        state.t78 = state.t147 ^ state.t78;
        state.t78 = state.t45 & ~state.t78;
        state.t147 = state.t95 & ~state.t29;
        state.t147 = state.t128 ^ state.t147;
        state.t52 = state.t147 ^ state.t52;
        state.t66 = state.t52 ^ state.t66;
        // t159 takes in the t66 chain. The new t159 is used in the t32 masks and in the t76
        // section.
        state.t159 = state.t66 ^ state.t159;
        state.t111 = state.t29 & ~state.t111;
        state.t111 = state.t95 ^ state.t111;
        state.t18 = state.t111 ^ state.t18;
        state.t104 = state.t29 & ~state.t104;
        state.t104 = state.t128 ^ state.t104;
        state.t141 = state.t104 ^ state.t141;
        state.t141 = state.t45 & ~state.t141;
        state.t141 = state.t18 ^ state.t141;
        // t4 takes in the t141 chain. It pairs with t50 and t26 in the sections near the end.
        state.t4 = state.t141 ^ state.t4;
        state.t27 = state.t29 & state.t27;
        state.t27 = state.t3 ^ state.t27;
        state.t27 = state.t53 | state.t27;
        state.t27 = state.t182 ^ state.t27;
        state.t78 = state.t27 ^ state.t78;
        // t22 takes in t78. With t187=1100 and t22=1010 the next statements give t78 = t187|t22 =
        // 1110, t27 = t187^t22 = 0110, t182 = t187&~t22 = 0100, t3 = t182|t22 = 1110, t141 =
        // t22&~t187 = 0010, t18 = t22&~t141 = 1000 and t104 = t22&t187 = 1000.
        state.t22 = state.t78 ^ state.t22;
        state.t78 = state.t187 | state.t22;
        state.t27 = state.t187 ^ state.t22;
        state.t182 = state.t187 & ~state.t22;
        state.t3 = state.t182 | state.t22;
        state.t141 = state.t22 & ~state.t187;
        state.t18 = state.t22 & ~state.t141;
        state.t104 = state.t22 & state.t187;
        // Reads t0 from the t129 mask above. t0 is overwritten only later in this block, and the
        // t117 read two statements on is still the entry value.
        state.t71 = state.t0 ^ state.t71;
        state.t114 = state.t71 ^ state.t114;
        state.t114 = state.t117 & ~state.t114;
        state.t114 = state.t94 ^ state.t114;
        state.t102 = state.t114 ^ state.t102;
        // t44 takes in t102. This value is read throughout the t132/t122 block and again in the
        // final XOR into t93, and is overwritten only in the t115 section.
        state.t44 = state.t102 ^ state.t44;
        state.t102 = state.t44 & ~state.t132;
        // Both this statement and the next compute t102 & ~t122 from the previous statement's
        // t102. This one must come first because the next overwrites its operand.
        state.t114 = state.t102 & ~state.t122;
        state.t102 = state.t102 & ~state.t122;
        state.t94 = state.t132 | state.t44;
        state.t71 = state.t122 | state.t94;
        state.t71 = state.t94 ^ state.t71;
        state.t82 = state.t71 ^ state.t82;
        state.t82 = state.t36 | state.t82;
        state.t71 = state.t94 & ~state.t132;
        state.t71 = state.t122 | state.t71;
        state.t102 = state.t94 ^ state.t102;
        state.t102 = state.t56 & ~state.t102;
        state.t102 = state.t132 ^ state.t102;
        state.t162 = state.t102 ^ state.t162;
        state.t162 = state.t108 | state.t162;
        state.t102 = state.t132 & ~state.t44;
        state.t99 = state.t102 ^ state.t99;
        state.t99 = state.t56 & state.t99;
        state.t82 = state.t99 ^ state.t82;
        state.t82 = state.t82 & ~state.t108;
        state.t99 = state.t102 & ~state.t122;
        state.t99 = state.t99 & ~state.t56;
        state.t99 = state.t36 | state.t99;
        state.t102 = state.t102 & ~state.t122;
        state.t102 = state.t94 ^ state.t102;
        state.t101 = state.t102 ^ state.t101;
        state.t101 = state.t36 | state.t101;
        // t102 now holds t44 ^ t132, so t0 = t94 ^ (t122 | t102) on the following statements
        // combines the same inputs.
        state.t102 = state.t44 ^ state.t132;
        state.t0 = state.t122 | state.t102;
        state.t0 = state.t94 ^ state.t0;
        state.t128 = state.t56 & ~state.t0;
        state.t114 = state.t102 ^ state.t114;
        state.t114 = state.t56 | state.t114;
        state.t111 = state.t44 & state.t132;
        state.t72 = state.t111 ^ state.t72;
        state.t72 = state.t36 | state.t72;
        state.t95 = state.t111 & ~state.t122;
        state.t95 = state.t94 ^ state.t95;
        state.t95 = state.t36 | state.t95;
        state.t66 = state.t122 | state.t111;
        state.t66 = state.t111 ^ state.t66;
        state.t163 = state.t66 ^ state.t163;
        state.t163 = state.t36 | state.t163;
        state.t66 = state.t111 & state.t56;
        state.t52 = state.t122 | state.t111;
        state.t52 = state.t102 ^ state.t52;
        state.t66 = state.t52 ^ state.t66;
        state.t99 = state.t66 ^ state.t99;
        state.t66 = state.t132 & ~state.t111;
        state.t52 = state.t122 | state.t66;
        state.t52 = state.t56 & ~state.t52;
        state.t147 = state.t122 | state.t66;
        state.t147 = state.t94 ^ state.t147;
        state.t52 = state.t147 ^ state.t52;
        state.t95 = state.t52 ^ state.t95;
        state.t95 = state.t95 & ~state.t108;
        state.t71 = state.t66 ^ state.t71;
        state.t156 = state.t71 ^ state.t156;
        state.t72 = state.t156 ^ state.t72;
        state.t162 = state.t72 ^ state.t162;
        // t23 takes in t162 and selects the terms that follow, paired with t131, t186, t61, t178
        // and t15 from the t61 block.
        state.t23 = state.t162 ^ state.t23;
        state.t162 = state.t139 ^ state.t23;
        state.t72 = state.t15 | state.t162;
        state.t156 = state.t162 & state.t15;
        state.t156 = state.t162 ^ state.t156;
        state.t156 = state.t7 & ~state.t156;
        state.t162 = state.t23 & ~state.t186;
        state.t162 = state.t131 ^ state.t162;
        state.t68 = state.t162 ^ state.t68;
        state.t68 = state.t7 & ~state.t68;
        state.t66 = state.t23 & state.t178;
        state.t66 = state.t131 ^ state.t66;
        state.t66 = state.t15 | state.t66;
        state.t52 = state.t23 & ~state.t131;
        state.t52 = state.t127 ^ state.t52;
        state.t72 = state.t52 ^ state.t72;
        state.t72 = state.t7 & ~state.t72;
        state.t52 = state.t23 & state.t61;
        state.t66 = state.t52 ^ state.t66;
        state.t72 = state.t66 ^ state.t72;
        state.t72 = state.t39 & state.t72;
        state.t66 = state.t23 & ~state.t186;
        state.t66 = state.t127 ^ state.t66;
        state.t180 = state.t66 ^ state.t180;
        state.t68 = state.t180 ^ state.t68;
        state.t68 = state.t39 & state.t68;
        state.t180 = state.t23 & state.t61;
        state.t180 = state.t31 ^ state.t180;
        state.t140 = state.t180 ^ state.t140;
        state.t140 = state.t7 & state.t140;
        state.t180 = state.t23 & ~state.t131;
        state.t180 = state.t139 ^ state.t180;
        state.t140 = state.t180 ^ state.t140;
        state.t140 = state.t39 & ~state.t140;
        state.t178 = state.t23 & ~state.t178;
        state.t178 = state.t186 ^ state.t178;
        state.t58 = state.t178 ^ state.t58;
        state.t178 = state.t23 & state.t131;
        state.t178 = state.t181 ^ state.t178;
        state.t184 = state.t178 ^ state.t184;
        state.t184 = state.t7 & state.t184;
        // t83 still holds t15 | t31 from the start of the step. Here it is combined with t178 and
        // then with t81 from the t7 mask.
        state.t83 = state.t178 ^ state.t83;
        state.t81 = state.t83 ^ state.t81;
        state.t140 = state.t81 ^ state.t140;
        // t122 here is its entry value. It is reassigned to t102 ^ (t44 & ~t122) only after the
        // t93 XOR.
        state.t140 = state.t140 ^ state.t122;
        state.t81 = state.t23 & state.t61;
        state.t81 = state.t61 ^ state.t81;
        state.t81 = state.t81 & state.t15;
        state.t81 = state.t7 & ~state.t81;
        state.t81 = state.t58 ^ state.t81;
        state.t58 = state.t23 & ~state.t131;
        state.t58 = state.t131 ^ state.t58;
        state.t183 = state.t58 ^ state.t183;
        state.t183 = state.t7 & state.t183;
        state.t183 = state.t39 & ~state.t183;
        state.t183 = state.t81 ^ state.t183;
        // t32 takes in the t183 chain. With t32=1100 and t159=1010, t183, t81 and t58 each become
        // t32&~t159 = 0100, t131 = (t159|t32)^t32 = 0010 (t159 & ~t32), and t83 = t159|t32 = 1110.
        state.t32 = state.t183 ^ state.t32;
        state.t183 = state.t32 & ~state.t159;
        state.t81 = state.t32 & ~state.t159;
        state.t58 = state.t32 & ~state.t159;
        state.t131 = state.t159 | state.t32;
        state.t131 = state.t32 ^ state.t131;
        state.t83 = state.t159 | state.t32;
        state.t178 = state.t23 & ~state.t61;
        state.t178 = state.t139 ^ state.t178;
        state.t139 = state.t178 ^ state.t15;
        state.t184 = state.t139 ^ state.t184;
        state.t68 = state.t184 ^ state.t68;
        // t50 takes in the t68 chain. The following masks pair it with t4: t68 = t4|t50, t184 =
        // t50&t4, t139 = t50^t4, t181 = t4&~t50, t186 = t4&~t181 (equal to t4&t50), t180 =
        // t50&~t4, and t66 = t4|t180 (equal to t4|t50).
        state.t50 = state.t68 ^ state.t50;
        state.t68 = state.t4 | state.t50;
        state.t184 = state.t50 & state.t4;
        state.t139 = state.t50 ^ state.t4;
        state.t181 = state.t4 & ~state.t50;
        state.t186 = state.t4 & ~state.t181;
        state.t180 = state.t50 & ~state.t4;
        state.t66 = state.t4 | state.t180;
        state.t178 = state.t15 | state.t178;
        state.t178 = state.t162 ^ state.t178;
        state.t156 = state.t178 ^ state.t156;
        state.t72 = state.t156 ^ state.t72;
        // t54 is updated only after every earlier read in the t38 section. That is why those reads
        // saw the entry value.
        state.t54 = state.t72 ^ state.t54;
        state.t71 = state.t56 | state.t71;
        state.t71 = state.t0 ^ state.t71;
        state.t71 = state.t71 & ~state.t36;
        state.t111 = state.t56 | state.t111;
        state.t163 = state.t111 ^ state.t163;
        state.t163 = state.t108 | state.t163;
        state.t163 = state.t99 ^ state.t163;
        // t117 is reassigned here after its two earlier reads. Every t117 use from this point on
        // sees the new value.
        state.t117 = state.t163 ^ state.t117;
        state.t163 = state.t117 & ~state.t134;
        state.t99 = state.t163 & ~state.t11;
        state.t99 = state.t117 ^ state.t99;
        state.t111 = state.t161 | state.t99;
        state.t111 = state.t117 ^ state.t111;
        state.t111 = state.t41 | state.t111;
        state.t56 = state.t163 & ~state.t161;
        state.t0 = state.t163 & ~state.t161;
        // t1 is still its entry value here. It is then overwritten with t129 & t158 using the
        // updated t129, and after that folds in t130.
        state.t158 = state.t117 & ~state.t158;
        state.t158 = state.t1 ^ state.t158;
        state.t1 = state.t129 & state.t158;
        state.t72 = state.t117 | state.t67;
        state.t72 = state.t72 & ~state.t129;
        state.t72 = state.t158 ^ state.t72;
        state.t158 = state.t134 & ~state.t117;
        state.t156 = state.t158 & ~state.t11;
        state.t178 = state.t156 & ~state.t161;
        state.t156 = state.t161 | state.t156;
        state.t130 = state.t117 | state.t130;
        state.t130 = state.t64 ^ state.t130;
        state.t1 = state.t130 ^ state.t1;
        state.t130 = state.t134 | state.t117;
        state.t162 = state.t11 | state.t130;
        state.t127 = state.t161 | state.t130;
        state.t127 = state.t130 ^ state.t127;
        state.t52 = state.t130 & ~state.t11;
        state.t52 = state.t134 ^ state.t52;
        state.t0 = state.t52 ^ state.t0;
        state.t0 = state.t41 | state.t0;
        state.t52 = state.t130 & ~state.t11;
        state.t147 = state.t130 & ~state.t11;
        state.t94 = state.t130 & ~state.t117;
        state.t166 = state.t11 | state.t94;
        state.t166 = state.t163 ^ state.t166;
        state.t17 = state.t130 & ~state.t11;
        state.t17 = state.t161 | state.t17;
        state.t168 = state.t117 & state.t168;
        state.t168 = state.t129 & ~state.t168;
        state.t57 = state.t134 & state.t117;
        state.t185 = state.t57 & ~state.t11;
        state.t185 = state.t117 ^ state.t185;
        state.t48 = state.t161 | state.t185;
        state.t185 = state.t185 & state.t161;
        state.t185 = state.t117 ^ state.t185;
        state.t185 = state.t41 | state.t185;
        state.t96 = state.t117 & ~state.t57;
        state.t137 = state.t11 | state.t96;
        state.t137 = state.t130 ^ state.t137;
        state.t156 = state.t137 ^ state.t156;
        state.t111 = state.t156 ^ state.t111;
        state.t147 = state.t96 ^ state.t147;
        state.t73 = state.t147 ^ state.t73;
        state.t73 = state.t73 & ~state.t41;
        state.t73 = state.t127 ^ state.t73;
        state.t73 = state.t112 & ~state.t73;
        state.t178 = state.t57 ^ state.t178;
        state.t127 = state.t57 & ~state.t11;
        state.t127 = state.t158 ^ state.t127;
        state.t158 = state.t11 | state.t117;
        state.t158 = state.t130 ^ state.t158;
        state.t158 = state.t161 & ~state.t158;
        state.t158 = state.t117 ^ state.t158;
        state.t158 = state.t158 & ~state.t41;
        // t6 = t6 & ~t117 is kept until the t119 chain reads it. t6 is then reused for (t76 & t32)
        // ^ t159.
        state.t6 = state.t6 & ~state.t117;
        state.t74 = state.t117 & state.t74;
        state.t74 = state.t98 ^ state.t74;
        state.t74 = state.t129 & state.t74;
        state.t74 = state.t176 ^ state.t74;
        state.t74 = state.t161 | state.t74;
        state.t74 = state.t1 ^ state.t74;
        // t42 is updated a second time. The t74 and t1 masks here and the t26 section read this
        // value, while the t42-selected terms near the top used the earlier one.
        state.t42 = state.t74 ^ state.t42;
        state.t74 = state.t42 & ~state.t186;
        state.t74 = state.t50 ^ state.t74;
        state.t74 = state.t124 | state.t74;
        state.t1 = state.t42 & ~state.t180;
        state.t176 = state.t134 ^ state.t117;
        state.t98 = state.t176 & ~state.t11;
        state.t98 = state.t57 ^ state.t98;
        state.t48 = state.t98 ^ state.t48;
        state.t185 = state.t48 ^ state.t185;
        state.t162 = state.t176 ^ state.t162;
        state.t17 = state.t162 ^ state.t17;
        state.t0 = state.t17 ^ state.t0;
        state.t73 = state.t0 ^ state.t73;
        // t14 takes in the t73 chain and selects masks against t187, t22, t141, t182, t3, t27, t78
        // and t104 from the t22 block.
        state.t14 = state.t73 ^ state.t14;
        state.t73 = state.t14 & state.t187;
        state.t73 = state.t187 ^ state.t73;
        state.t0 = state.t78 ^ state.t14;
        state.t17 = state.t14 & state.t187;
        state.t17 = state.t22 ^ state.t17;
        state.t162 = state.t14 & state.t141;
        state.t48 = state.t14 & ~state.t187;
        state.t48 = state.t187 ^ state.t48;
        state.t98 = state.t14 & state.t22;
        state.t98 = state.t141 ^ state.t98;
        state.t57 = state.t14 & state.t182;
        state.t57 = state.t3 ^ state.t57;
        state.t3 = state.t14 & state.t3;
        state.t3 = state.t104 ^ state.t3;
        state.t130 = state.t14 & ~state.t27;
        state.t130 = state.t141 ^ state.t130;
        state.t147 = state.t14 & ~state.t187;
        state.t147 = state.t22 ^ state.t147;
        state.t96 = state.t14 & ~state.t187;
        state.t96 = state.t182 ^ state.t96;
        state.t156 = state.t14 & state.t27;
        state.t156 = state.t27 ^ state.t156;
        state.t137 = state.t14 & ~state.t78;
        state.t137 = state.t104 ^ state.t137;
        state.t104 = state.t14 & state.t187;
        state.t104 = state.t182 ^ state.t104;
        state.t182 = state.t176 & ~state.t11;
        state.t182 = state.t163 ^ state.t182;
        state.t56 = state.t182 ^ state.t56;
        state.t56 = state.t56 & ~state.t41;
        state.t56 = state.t112 & ~state.t56;
        state.t182 = state.t161 | state.t176;
        state.t182 = state.t99 ^ state.t182;
        state.t182 = state.t182 & ~state.t41;
        state.t182 = state.t178 ^ state.t182;
        state.t182 = state.t112 & state.t182;
        state.t182 = state.t111 ^ state.t182;
        // t105 takes in the t182 chain, which mixes terms masked by ~t41 and t112.
        state.t105 = state.t182 ^ state.t105;
        state.t52 = state.t176 ^ state.t52;
        state.t52 = state.t161 | state.t52;
        state.t52 = state.t166 ^ state.t52;
        state.t158 = state.t52 ^ state.t158;
        state.t56 = state.t158 ^ state.t56;
        // t36 is updated here after every earlier OR with t36 in the t132/t122 block read its
        // entry value.
        state.t36 = state.t56 ^ state.t36;
        state.t172 = state.t172 & ~state.t117;
        state.t93 = state.t117 & state.t93;
        state.t93 = state.t129 & state.t93;
        state.t119 = state.t117 & ~state.t119;
        state.t119 = state.t177 ^ state.t119;
        state.t119 = state.t129 & state.t119;
        state.t119 = state.t6 ^ state.t119;
        state.t119 = state.t161 | state.t119;
        state.t173 = state.t117 & state.t173;
        state.t173 = state.t97 ^ state.t173;
        state.t173 = state.t129 & state.t173;
        state.t173 = state.t172 ^ state.t173;
        state.t173 = state.t161 | state.t173;
        state.t173 = state.t72 ^ state.t173;
        // t38 is updated a second time, after its last use as a selector. Nothing later in the
        // step reads it.
        state.t38 = state.t173 ^ state.t38;
        state.t173 = state.t161 | state.t117;
        state.t173 = state.t127 ^ state.t173;
        state.t173 = state.t41 | state.t173;
        state.t174 = state.t117 & ~state.t174;
        state.t174 = state.t60 ^ state.t174;
        state.t60 = state.t11 | state.t117;
        state.t60 = state.t161 | state.t60;
        state.t60 = state.t94 ^ state.t60;
        state.t173 = state.t60 ^ state.t173;
        state.t173 = state.t112 & ~state.t173;
        state.t173 = state.t185 ^ state.t173;
        // t76 takes in the t173 chain. The masks that follow pair the new t76 with t32 and t159
        // for use in the t24 section.
        state.t76 = state.t173 ^ state.t76;
        state.t173 = state.t32 | state.t76;
        state.t185 = state.t159 | state.t173;
        state.t173 = state.t159 | state.t173;
        state.t173 = state.t76 ^ state.t173;
        state.t60 = state.t76 ^ state.t32;
        state.t94 = state.t159 | state.t60;
        state.t127 = state.t60 & ~state.t159;
        state.t72 = state.t60 ^ state.t159;
        state.t172 = state.t32 & ~state.t76;
        state.t97 = state.t32 & ~state.t172;
        state.t97 = state.t159 | state.t97;
        state.t97 = state.t172 ^ state.t97;
        state.t183 = state.t172 ^ state.t183;
        state.t127 = state.t172 ^ state.t127;
        state.t6 = state.t76 & state.t32;
        state.t6 = state.t6 ^ state.t159;
        state.t177 = state.t76 & ~state.t32;
        state.t56 = state.t32 | state.t177;
        state.t94 = state.t56 ^ state.t94;
        state.t56 = state.t56 & ~state.t159;
        state.t56 = state.t76 ^ state.t56;
        state.t158 = state.t159 | state.t177;
        state.t158 = state.t60 ^ state.t158;
        state.t60 = state.t177 & ~state.t159;
        state.t58 = state.t177 ^ state.t58;
        state.t171 = state.t117 & ~state.t171;
        state.t171 = state.t154 ^ state.t171;
        state.t171 = state.t129 & ~state.t171;
        state.t171 = state.t174 ^ state.t171;
        state.t119 = state.t171 ^ state.t119;
        // t24 is reassigned after the earlier t145 read. The terms that follow use the new t24 as
        // a selector and the updated t86 as a mask.
        state.t24 = state.t119 ^ state.t24;
        state.t173 = state.t173 & ~state.t24;
        state.t173 = state.t72 ^ state.t173;
        state.t119 = state.t131 & state.t24;
        state.t119 = state.t83 ^ state.t119;
        state.t119 = state.t86 & ~state.t119;
        state.t56 = state.t24 | state.t56;
        state.t81 = state.t24 & ~state.t81;
        state.t81 = state.t94 ^ state.t81;
        state.t131 = state.t131 & state.t24;
        state.t131 = state.t185 ^ state.t131;
        state.t119 = state.t131 ^ state.t119;
        state.t131 = state.t172 & ~state.t24;
        state.t131 = state.t172 ^ state.t131;
        state.t131 = state.t86 & ~state.t131;
        state.t131 = state.t81 ^ state.t131;
        state.t158 = state.t24 & ~state.t158;
        state.t158 = state.t72 ^ state.t158;
        state.t83 = state.t24 & ~state.t83;
        state.t83 = state.t127 ^ state.t83;
        state.t83 = state.t86 & ~state.t83;
        state.t83 = state.t56 ^ state.t83;
        state.t172 = state.t24 & ~state.t172;
        state.t172 = state.t76 ^ state.t172;
        state.t172 = state.t86 & ~state.t172;
        state.t172 = state.t173 ^ state.t172;
        state.t97 = state.t97 ^ state.t24;
        state.t173 = state.t24 & ~state.t6;
        state.t173 = state.t76 ^ state.t173;
        state.t173 = state.t173 & state.t86;
        state.t173 = state.t97 ^ state.t173;
        state.t6 = state.t24 | state.t6;
        state.t6 = state.t72 ^ state.t6;
        state.t6 = state.t86 & ~state.t6;
        state.t72 = state.t32 | state.t24;
        state.t58 = state.t58 & state.t24;
        state.t58 = state.t183 ^ state.t58;
        state.t58 = state.t86 & ~state.t58;
        state.t58 = state.t158 ^ state.t58;
        state.t158 = state.t24 & ~state.t32;
        state.t60 = state.t60 & state.t24;
        state.t60 = state.t32 ^ state.t60;
        state.t6 = state.t60 ^ state.t6;
        state.t60 = state.t24 & ~state.t32;
        state.t175 = state.t117 & state.t175;
        state.t175 = state.t136 ^ state.t175;
        state.t93 = state.t175 ^ state.t93;
        state.t93 = state.t93 & ~state.t161;
        state.t64 = state.t117 & ~state.t64;
        state.t64 = state.t167 ^ state.t64;
        state.t168 = state.t64 ^ state.t168;
        state.t93 = state.t168 ^ state.t93;
        // t93 ends as a mix of t175, t129, t161, t64, t168 and t44, where t44 is still the value
        // from the t102 update.
        state.t93 = state.t93 ^ state.t44;
        // t122 is overwritten only here, after all reads of its earlier value, including the XOR
        // into t140.
        state.t122 = state.t44 & ~state.t122;
        state.t122 = state.t102 ^ state.t122;
        state.t114 = state.t122 ^ state.t114;
        state.t71 = state.t114 ^ state.t71;
        state.t95 = state.t71 ^ state.t95;
        // t115 takes in the t95 chain. The next statements combine it with t9, t134 and t63, often
        // masked by t89 and t112.
        state.t115 = state.t95 ^ state.t115;
        state.t95 = state.t9 & ~state.t115;
        state.t71 = state.t134 & state.t95;
        state.t114 = state.t115 & state.t9;
        state.t102 = state.t134 & state.t114;
        state.t102 = state.t95 ^ state.t102;
        state.t102 = state.t63 | state.t102;
        state.t95 = state.t9 | state.t115;
        state.t95 = state.t134 & ~state.t95;
        state.t95 = state.t95 & state.t63;
        state.t95 = state.t100 ^ state.t95;
        state.t100 = state.t115 & ~state.t9;
        state.t44 = state.t134 & state.t100;
        state.t44 = state.t100 ^ state.t44;
        state.t44 = state.t44 & state.t63;
        state.t71 = state.t100 ^ state.t71;
        state.t168 = state.t63 | state.t71;
        state.t71 = state.t71 & state.t63;
        state.t100 = state.t9 | state.t100;
        state.t64 = state.t134 & state.t100;
        state.t64 = state.t114 ^ state.t64;
        state.t71 = state.t64 ^ state.t71;
        state.t100 = state.t100 ^ state.t134;
        state.t100 = state.t63 & state.t100;
        state.t100 = state.t142 ^ state.t100;
        state.t100 = state.t89 & ~state.t100;
        state.t142 = state.t115 & ~state.t63;
        state.t142 = state.t148 ^ state.t142;
        state.t142 = state.t89 & ~state.t142;
        state.t142 = state.t71 ^ state.t142;
        state.t142 = state.t142 & ~state.t112;
        state.t71 = state.t115 ^ state.t9;
        state.t144 = state.t71 ^ state.t144;
        state.t144 = state.t89 & state.t144;
        state.t144 = state.t95 ^ state.t144;
        state.t95 = state.t134 & ~state.t71;
        state.t95 = state.t9 ^ state.t95;
        state.t148 = state.t63 | state.t95;
        state.t95 = state.t63 | state.t95;
        state.t64 = state.t134 & ~state.t71;
        state.t64 = state.t115 ^ state.t64;
        state.t95 = state.t64 ^ state.t95;
        state.t95 = state.t89 & ~state.t95;
        state.t95 = state.t168 ^ state.t95;
        state.t95 = state.t95 & ~state.t112;
        state.t168 = state.t134 & ~state.t71;
        state.t168 = state.t63 | state.t168;
        state.t114 = state.t134 & ~state.t115;
        state.t114 = state.t71 ^ state.t114;
        state.t114 = state.t114 ^ state.t63;
        state.t138 = state.t115 ^ state.t138;
        state.t102 = state.t138 ^ state.t102;
        state.t19 = state.t102 ^ state.t19;
        state.t95 = state.t19 ^ state.t95;
        // t30 takes in the t95 chain. It then clears bits of t17, which still holds t22 ^ (t14 &
        // t187).
        state.t30 = state.t95 ^ state.t30;
        state.t17 = state.t17 & ~state.t30;
        state.t95 = state.t89 & state.t138;
        state.t95 = state.t114 ^ state.t95;
        state.t142 = state.t95 ^ state.t142;
        // t40 takes in the t142 chain. Masks of t40 against t24 and t32 follow, refilling fields
        // such as t19, t102, t60, t72 and t81.
        state.t40 = state.t142 ^ state.t40;
        state.t142 = state.t40 ^ state.t24;
        state.t95 = state.t32 | state.t40;
        state.t95 = state.t142 ^ state.t95;
        state.t114 = state.t40 & ~state.t24;
        state.t19 = state.t114 & ~state.t32;
        state.t102 = state.t114 & ~state.t32;
        state.t167 = state.t24 | state.t114;
        state.t175 = state.t167 & ~state.t32;
        state.t136 = state.t167 & ~state.t32;
        state.t136 = state.t24 ^ state.t136;
        state.t60 = state.t114 ^ state.t60;
        state.t183 = state.t114 & ~state.t32;
        state.t183 = state.t24 ^ state.t183;
        state.t97 = state.t40 | state.t24;
        state.t72 = state.t97 ^ state.t72;
        state.t97 = state.t40 & ~state.t32;
        state.t56 = state.t24 & ~state.t40;
        state.t102 = state.t56 ^ state.t102;
        state.t127 = state.t24 & ~state.t56;
        state.t175 = state.t127 ^ state.t175;
        state.t81 = state.t32 | state.t127;
        state.t81 = state.t56 ^ state.t81;
        state.t185 = state.t56 & ~state.t32;
        state.t185 = state.t167 ^ state.t185;
        state.t167 = state.t56 ^ state.t32;
        state.t94 = state.t40 & ~state.t32;
        state.t94 = state.t40 ^ state.t94;
        state.t171 = state.t40 & state.t24;
        state.t171 = state.t171 & ~state.t32;
        state.t171 = state.t127 ^ state.t171;
        state.t148 = state.t138 ^ state.t148;
        state.t148 = state.t89 & state.t148;
        state.t168 = state.t138 ^ state.t168;
        state.t148 = state.t168 ^ state.t148;
        state.t148 = state.t148 | state.t112;
        state.t148 = state.t144 ^ state.t148;
        // t12 takes in the t148 chain built from the t138, t168 and t144 terms.
        state.t12 = state.t148 ^ state.t12;
        state.t148 = state.t134 & state.t115;
        state.t148 = state.t71 ^ state.t148;
        state.t71 = state.t63 & state.t148;
        state.t71 = state.t138 ^ state.t71;
        state.t100 = state.t71 ^ state.t100;
        state.t148 = state.t63 & ~state.t148;
        state.t148 = state.t64 ^ state.t148;
        state.t148 = state.t89 & state.t148;
        state.t148 = state.t44 ^ state.t148;
        state.t148 = state.t112 | state.t148;
        state.t148 = state.t100 ^ state.t148;
        // t26 takes in the t148 chain. It is then combined with t4, t50, t180, t181, t186 and
        // t139, and masked by the second t42 and by t124.
        state.t26 = state.t148 ^ state.t26;
        state.t148 = state.t26 & state.t4;
        state.t148 = state.t4 ^ state.t148;
        state.t148 = state.t42 & ~state.t148;
        state.t100 = state.t26 & state.t180;
        state.t100 = state.t4 ^ state.t100;
        state.t44 = state.t42 & ~state.t100;
        state.t100 = state.t42 & ~state.t100;
        state.t64 = state.t4 ^ state.t26;
        state.t64 = state.t42 & ~state.t64;
        state.t71 = state.t26 & state.t139;
        state.t71 = state.t139 ^ state.t71;
        state.t138 = state.t42 & ~state.t26;
        state.t144 = state.t26 & state.t4;
        state.t144 = state.t186 ^ state.t144;
        state.t144 = state.t42 & ~state.t144;
        state.t168 = state.t26 & ~state.t180;
        state.t168 = state.t181 ^ state.t168;
        state.t138 = state.t168 ^ state.t138;
        state.t148 = state.t168 ^ state.t148;
        state.t148 = state.t148 & ~state.t124;
        state.t168 = state.t26 & ~state.t4;
        state.t168 = state.t181 ^ state.t168;
        state.t168 = state.t42 & state.t168;
        state.t127 = state.t26 & state.t181;
        state.t127 = state.t181 ^ state.t127;
        state.t174 = state.t26 & ~state.t181;
        state.t174 = state.t50 ^ state.t174;
        state.t64 = state.t174 ^ state.t64;
        state.t64 = state.t64 & ~state.t124;
        state.t68 = state.t26 & ~state.t68;
        state.t68 = state.t68 & ~state.t42;
        state.t68 = state.t124 | state.t68;
        state.t68 = state.t138 ^ state.t68;
        state.t138 = state.t26 & state.t50;
        state.t138 = state.t186 ^ state.t138;
        state.t138 = state.t42 & ~state.t138;
        state.t174 = state.t26 & state.t4;
        state.t174 = state.t42 & ~state.t174;
        state.t174 = state.t71 ^ state.t174;
        state.t174 = state.t174 & ~state.t124;
        state.t177 = state.t26 & ~state.t181;
        state.t177 = state.t4 ^ state.t177;
        state.t1 = state.t177 ^ state.t1;
        // The final statement mixes t1 with the value held since the second t42 update. Here t1
        // combines t42 & ~t180 with t4 ^ (t26 & ~t181).
        state.t74 = state.t1 ^ state.t74;
    }
}
