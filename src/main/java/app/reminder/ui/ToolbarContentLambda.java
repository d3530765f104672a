/*
 * One Function2 class serves as two composable bodies, chosen by mode. Mode 0 draws the
 * settings_reminder string as text at 12sp with swatch14 and titleWeight. Any other mode draws the
 * ic_back icon tinted with ArcDefaults.tint. Each body skips its work when the composer reports it
 * can skip. The two shared instances are wrapped as composable lambdas by the other reminder
 * classes.
 */
package app.reminder.ui;

import app.common.Dimen;
import app.theme.Palette;
import app.ui.compose.IconComposables;
import app.ui.compose.TextComposables;
import app.util2.LocalStringResources;
import com.zalmevex.africa.selfcare.R;
import fonts.FontWeights;
import graphics.ArcDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import resources.DrawableResources;
import androidx.compose.runtime.Composer;
import text.TextStyle;

/**
 * Toolbar content components: the title text and the back navigation icon.
 */
public final class ToolbarContentLambda implements Function2 {

    /** Screen title. */
    public static final ToolbarContentLambda titleContent = new ToolbarContentLambda(0);

    /** Back navigation icon. */
    public static final ToolbarContentLambda backContent = new ToolbarContentLambda(1);

    /**
     * Fixed at construction; it picks the branch in invoke on every call.
     */
    public final int mode;

    public ToolbarContentLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                Composer $composer = (Composer) composerArg;
                // When the masked change flags equal 2 and the composer is skipping, the body is
                // not emitted and the composer jumps to the group end.
                if ((((Number) changedArg).intValue() & 0x0b) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Only the string and the style are given; the other arguments are nulls and
                    // zeros, with the trailing integers passed as given.
                    TextComposables.text(
                            LocalStringResources.getStringResource(
                                    R.string.settings_reminder,
                                    $composer
                            ),
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            new TextStyle(Palette.swatch14, Dimen.sp(12), FontWeights.titleWeight, null, 0L, 0, 0L, 16777208),
                            $composer,
                            0,
                            1572864, 65534);
                }
                // Function2 must return an Object, so both branches return Unit.INSTANCE.
                return Unit.INSTANCE;
            }

            // Any mode other than 0 ends up here, not only mode 1.
            default: {
                Composer $composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0x0b) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // "Back" is passed as the icon's content description.
                    IconComposables.icon(DrawableResources.painter(R.drawable.ic_back, $composer), "Back", null, ArcDefaults.tint, $composer, 3128, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
