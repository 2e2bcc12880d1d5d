/*
 * Builds the app's Compose theme from the saved theme setting and hands colors, typography and
 * shapes to oe1.p together with the content. Theme names are read from Settings2.theme with a
 * fallback of auto_lightblack. They are turned into a color scheme either by themeForName or by
 * the switch in AppThemeContent. DefaultThemed, NamedThemed and ColorThemed each pick a scheme and
 * pass it to ThemedContent, which also sets the status bar color from it. The typography and
 * elevations fields are built once in the static block and shared by every call. Each composable
 * tracks argument changes in $dirty bits and, when $composer.r() returns a scope, stores a lambda
 * holding its arguments there.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public abstract class ThemeKt {
    public static final eg5 typography;
    public static final zn4 elevations;

    static {
        zi1 titleWeight = zi1.k;
        // Three text styles are built from bb1.F of 16, 14 and 12: the first uses the title
        // weight, the second the body weight, and the third the title weight again.
        long largeSize = bb1.F(16);
        j95 largeStyle = new j95(0L, largeSize, titleWeight, 0L, 0, 0L, 16777177);
        zi1 bodyWeight = zi1.f;
        long mediumSize = bb1.F(14);
        j95 mediumStyle = new j95(0L, mediumSize, bodyWeight, 0L, 0, 0L, 16777177);
        long smallSize = bb1.F(12);
        j95 smallStyle = new j95(0L, smallSize, titleWeight, 0L, 0, 0L, 16777177);
        typography = new eg5(largeStyle, mediumStyle, smallStyle, 9727);
        // Square corners for every shape size
        pb4 smallShape = qb4.a(0.0F);
        pb4 mediumShape = qb4.a(0.0F);
        pb4 largeShape = qb4.a(0.0F);
        // Despite its name, this field holds the three shape values built just above, and it is
        // passed to oe1.p next to typography.
        elevations = new zn4(smallShape, mediumShape, largeShape);
    }

    public static final void StatusBarColor(long color, jn1 $composer, int $changed) {
        $composer.Y(-911803288);
        // The low bits of $dirty describe color: 4 when $composer.e(color) is true and 2
        // otherwise. These bits are ORed with the caller's $changed bits.
        int $dirty = ($composer.e(color) ? 4 : 2) | $changed;
        // (dirty & 3) != 2 is false only when bit 0 is clear and the color bits are the plain 2.
        // When $composer.N returns false, the effect is not touched.
        if ($composer.N($dirty & 1, ($dirty & 3) != 2)) {
            Context ctx = (Context) $composer.j(ef.b);
            // Only a cf0 context gets the effect; for any other context the branch applies
            // nothing.
            if (ctx instanceof cf0) {
                $composer.W(2136521525);
                boolean invalid = $composer.h(ctx) | (($dirty & 0xe) == 4);
                Object value = $composer.K();
                // A new StatusBarColorEffect is built when the context or the color changed, or
                // when the value from $composer.K() is vf0.a, and it is passed to $composer.g0.
                // Otherwise the earlier value is reused.
                if (invalid || value == vf0.a) {
                    value = new StatusBarColorEffect((cf0) ctx, color, null);
                    $composer.g0(value);
                }
                cq0.g((om1) value, $composer, new jb0(color));
                $composer.p(false);
            } else {
                $composer.W(2136926106);
                $composer.p(false);
            }
        } else {
            $composer.Q();
        }
        l24 scope = $composer.r();
        if (scope != null) {
            // Stores a StatusBarColorRestartLambda holding the original $changed and color in the
            // scope's d field. Every composable here ends with this same step for its own
            // arguments.
            scope.d = new StatusBarColorRestartLambda($changed, color);
        }
    }

    public static final void AppThemeContent(int $changed, jn1 $composer) {
        int $dirty = $changed;
        // Unlike the other entry points, the content is always ThemeSingletons.defaultContent and
        // not a parameter.
        qe0 content = ThemeSingletons.defaultContent;
        $composer.Y(1109028107);
        if ($composer.N($dirty & 1, ($dirty & 3) != 2)) {
            Resources resources = (Resources) $composer.j(ef.c);
            gw4 themeKey = Settings2.theme;
            j14 themeFlow = oe1.D(Settings2.theme);
            final String $key = "auto_lightblack";
            // The saved theme name is read through dc1.u with auto_lightblack as the default. That
            // value matches no case below, so it falls through to the dark values.
            String themeName = (String) dc1.u(new ContextHolder(14, themeFlow, resources), $key, null, $composer, 48, 2).getValue();
            // g02.a chooses the palette: true selects WidgetHelper.fallbackPalette and false
            // selects the default palette.
            ThemePalette theme = (Boolean) $composer.j(g02.a)
                    ? WidgetHelper.fallbackPalette
                    : ThemePalettes.defaultPalette;

            // Each branch is bracketed by a W call with its own integer key and a p(false) call,
            // so a new branch needs a distinct key and the same pairing. Unlike themeForName, each
            // scheme here is passed through qc0.a with two extra color values and mask 7135.
            qc0 tokens = switch (themeName) {
                case "light" -> {
                    $composer.W(459369075);
                    qc0 current = qc0.a(ThemeStyleMapper.lightColorScheme(theme, $composer), 0L, 0L, e83.d(4294368456L), 0L, e83.d(4283105280L), 7135);
                    $composer.p(false);
                    yield current;
                }
                case "dark" -> {
                    $composer.W(459359155);
                    qc0 current = qc0.a(ThemeStyleMapper.darkColorScheme(theme, $composer), 0L, 0L, e83.d(4284227340L), 0L, e83.d(4294942880L), 7135);
                    $composer.p(false);
                    yield current;
                }
                case "black" -> {
                    $composer.W(459364115);
                    qc0 current = qc0.a(ThemeStyleMapper.blackColorScheme(theme, $composer), 0L, 0L, e83.d(4283239424L), 0L, e83.d(4293809493L), 7135);
                    $composer.p(false);
                    yield current;
                }
                // Unknown names, including the auto_lightblack default, get the same values as the
                // dark case.
                default -> {
                    $composer.W(459374003);
                    qc0 current = qc0.a(ThemeStyleMapper.darkColorScheme(theme, $composer), 0L, 0L, e83.d(4284227340L), 0L, e83.d(4294942880L), 7135);
                    $composer.p(false);
                    yield current;
                }
            };

            zn4 elevationTokens = elevations;

            // Unlike ThemedContent, this path does not call StatusBarColor.
            oe1.p(tokens, typography, elevationTokens, content, $composer, 0xDB0);

        } else {
            $composer.Q();
        }
        l24 scope = $composer.r();
        if (scope != null) {
            scope.d = new MergeFunction($changed);
        }
    }

    public static final void ThemedContent(qc0 tokens, qe0 content, jn1 $composer, int $changed) {
        $composer.Y(-58189048);
        // Only tokens gets change bits computed here; the content bits come from $changed alone.
        // (dirty & 0x13) != 18 is false only when bit 0 is clear and both parameters show their
        // unchanged forms, 2 and 16.
        int $dirty = ($composer.f(tokens) ? 4 : 2) | $changed;
        if ($composer.N($dirty & 1, ($dirty & 0x13) != 18)) {
            oe1.p(tokens, typography, elevations, content, $composer, $dirty & 0xe | 0xdb0);
            // Runs after oe1.p with the color from tokens.h(), so the status bar follows whichever
            // scheme the caller chose.
            StatusBarColor(tokens.h(), $composer, 0);
        } else {
            $composer.Q();
        }
        l24 scope = $composer.r();
        if (scope != null) {
            scope.d = new ComposeContentLambda2(tokens, content, $changed, 4);
        }
    }

    public static final void DefaultThemed(qe0 content, jn1 $composer, int $changed) {
        int $dirty = $changed;
        $composer.Y(568305086);
        // $composer.h(content) is consulted only when the caller left bits 1 and 2 of $changed
        // empty; otherwise the caller's bits are used as they are.
        if (($changed & 6) == 0) {
            $dirty = ($composer.h(content) ? 4 : 2) | $changed;
        }
        if ($composer.N($dirty & 1, ($dirty & 3) != 2)) {
            qc0 themeToken = currentTheme($composer);
            // The content is wrapped by uj3.m0 under a fixed key and passed with 48, which sets
            // both content bits (0x30) in ThemedContent's $changed.
            ThemedContent(themeToken, uj3.m0(1698450757, new ThemedContentLambda(content, 19), $composer), $composer, 48);
        } else {
            $composer.Q();
        }
        l24 scope = $composer.r();
        if (scope != null) {
            scope.d = new ContentRestartLambda(content, $changed, 1);
        }
    }

    public static final void NamedThemed(String theme, qe0 content, jn1 $composer, int $changed) {
        int $dirty = $changed;
        $composer.Y(684262569);
        if (($changed & 6) == 0) {
            // theme uses the bits 4 and 2, and content uses 32 and 16. Each pair is filled from
            // $composer only when the caller left it zero.
            $dirty = ($composer.f(theme) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.h(content) ? 32 : 16;
        }
        if ($composer.N($dirty & 1, ($dirty & 0x13) != 18)) {
            qc0 tokens = themeForName(theme, $composer);
            ThemedContent(tokens, uj3.m0(1374758722, new ThemedContentLambda(content, 21), $composer), $composer, 48);
        } else {
            $composer.Q();
        }
        l24 scope = $composer.r();
        if (scope != null) {
            scope.d = new NamedContentRestartLambda(theme, content, $changed, 1);
        }
    }

    public static final void ColorThemed(jb0 color, qe0 content, jn1 $composer, int $changed) {
        $composer.Y(-343196011);
        int $dirty = ($composer.f(color) ? 4 : 2) | $changed;
        if ($composer.N($dirty & 1, ($dirty & 0x13) != 18)) {
            qc0 baseTokens = currentTheme($composer);
            qc0 tokens = baseTokens;
            // A null color leaves the current scheme as it is. Otherwise qc0.a replaces the
            // primary with color.a and adds two values derived from it: cq0.q applied twice to it,
            // and cq0.S with the Context.
            if (color != null) {
                $composer.W(1236776110);
                long primary = color.a;
                tokens = qc0.a(baseTokens, primary, cq0.q(cq0.q(primary)), 0L, cq0.S((Context) $composer.j(ef.b), color.a), 0L, 8060);
                $composer.p(false);
            } else {
                $composer.W(1236944905);
                $composer.p(false);
            }
            ThemedContent(tokens, uj3.m0(1341646044, new ThemedContentLambda(content, 20), $composer), $composer, 48);
        } else {
            $composer.Q();
        }
        l24 scope = $composer.r();
        if (scope != null) {
            scope.d = new ComposeContentLambda2(color, content, $changed, 3);
        }
    }

    /**
     * Reads the same setting as AppThemeContent but returns the plain scheme from themeForName,
     * without the two extra color values that AppThemeContent adds.
     */
    public static final qc0 currentTheme(jn1 $composer) {
        Resources resources = (Resources) $composer.j(ef.c);
        gw4 themeKey = Settings2.theme;
        j14 themeFlow = oe1.D(Settings2.theme);
        qc0 ambientTokens = themeForName(
                (String) dc1.u(new ContextHolder(14, themeFlow, resources), "auto_lightblack", null, $composer, 48, 2).getValue(),
                $composer);
        return ambientTokens;
    }

    /**
     * Maps light, dark and black to their schemes, and any other string, including
     * auto_lightblack, to the dark scheme. Each branch keeps its own W key.
     */
    public static final qc0 themeForName(String theme, jn1 $composer) {
        ThemePalette base = (Boolean) $composer.j(g02.a)
                ? WidgetHelper.fallbackPalette
                : ThemePalettes.defaultPalette;
        qc0 contentColorProvider;
        // theme must be non-null, because a switch on a null String throws NullPointerException.
        switch (theme) {
            case "light" -> {
                $composer.W(-1347842611);
                contentColorProvider = ThemeStyleMapper.lightColorScheme(base, $composer);
                $composer.p(false);
            }
            case "dark" -> {
                $composer.W(-1347846036);
                contentColorProvider = ThemeStyleMapper.darkColorScheme(base, $composer);
                $composer.p(false);
            }
            case "black" -> {
                $composer.W(-1347844339);
                contentColorProvider = ThemeStyleMapper.blackColorScheme(base, $composer);
                $composer.p(false);
            }
            default -> {
                $composer.W(-1347840884);
                contentColorProvider = ThemeStyleMapper.darkColorScheme(base, $composer);
                $composer.p(false);
            }
        }
        return contentColorProvider;
    }
}
