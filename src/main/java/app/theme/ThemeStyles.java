package app.theme;

import app.R;

import app.common.Dimen;

import app.util2.FontHelper;

import kotlin.collections.ArraysKt;

import r1.J_2;

import app.ui.compose.IconContent;

import w1.F_2;
import w1.q_2;
import w1.y_2;

public abstract class ThemeStyles {
    public static final q_2 stateRules;
    public static final IconContent textStyles;

    static {
        // The three cabin faces are each paired with a y_2 value. Their array order is the list
        // order handed to q_2.
        F_2[] fonts = new F_2[3];
        fonts[0] = FontHelper.create(
                R.font.cabin_regular, y_2.f
        );
        fonts[1] = FontHelper.create(
                R.font.cabin_italic, y_2.i
        );
        fonts[2] = FontHelper.create(R.font.cabin_medium, y_2.e);
        // Must be assigned before textStyles, because every J_2 below receives it.
        stateRules = new q_2(ArraysKt.asList(fonts));
        // IconContent receives nine J_2 styles in a fixed order, plus a trailing int. Sizes in
        // order are 14, 18, 18, 14, 16, 16, 12, 0 and 9 sp. The fifth alone sets
        // Dimen.fractionalSp(0.5) and Dimen.sp(24) and has a different last argument. The eighth
        // passes 0L for size and also has a different last argument.
        textStyles = new IconContent(
                new J_2(
                        0L,
                        Dimen.sp(14),
                        y_2.f,
                        stateRules,
                        0L,
                        0,
                        0L,
                        16777177
                ),
                new J_2(
                        0L,
                        Dimen.sp(18),
                        y_2.j,
                        stateRules,
                        0L,
                        0,
                        0L,
                        16777177
                ),
                new J_2(
                        0L,
                        Dimen.sp(18),
                        y_2.i,
                        stateRules,
                        0L,
                        0,
                        0L,
                        16777177
                ),
                new J_2(
                        0L,
                        Dimen.sp(14),
                        y_2.i,
                        stateRules,
                        0L,
                        0,
                        0L,
                        16777177
                ),
                new J_2(
                        0L,
                        Dimen.sp(16),
                        y_2.f,
                        stateRules,
                        Dimen.fractionalSp(0.5),
                        0,
                        Dimen.sp(24),
                        16645977
                ),
                new J_2(
                        0L,
                        Dimen.sp(16),
                        y_2.f,
                        stateRules,
                        0L,
                        0,
                        0L,
                        16777177
                ),
                new J_2(
                        0L,
                        Dimen.sp(12),
                        y_2.e,
                        stateRules,
                        0L,
                        0,
                        0L,
                        16777177
                ),
                new J_2(
                        0L,
                        0L,
                        y_2.f,
                        stateRules,
                        0L,
                        0,
                        0L,
                        16777179
                ),
                new J_2(
                        0L,
                        Dimen.sp(9),
                        y_2.e,
                        stateRules,
                        0L,
                        0,
                        0L,
                        16777177
                ),
                4435
        );
    }
}
