package app.theme;

import app.graphics.Color2;

/**
 * Colors are given as 0xAARRGGBB and packed to long by Color2.fromArgb. They are initialized in
 * textual order, with the static block running between swatch8 and swatch9.
 */
public abstract class Palette {

    public static final long swatch1 = Color2.fromArgb(0xFFEC1D23L);
    public static final long swatch2 = Color2.fromArgb(0xFFD0BCFFL);
    public static final long swatch3 = Color2.fromArgb(0xFFCCC2DCL);
    public static final long swatch4 = Color2.fromArgb(0xFFEFB8C8L);
    public static final long swatch5 = Color2.fromArgb(0xFF4A4343L);
    public static final long swatch6 = Color2.fromArgb(0xFF0A81FCL);
    public static final long swatch7 = Color2.fromArgb(0xFFDEDEDEL);
    public static final long swatch8 = Color2.fromArgb(0xFFF1F3F9L);

    static {
        Color2.fromArgb(0xFF6650A4L);
        Color2.fromArgb(0xFF625B71L);
    }

    public static final long swatch9 = Color2.fromArgb(0xFF7D5260L);
    public static final long swatch10 = Color2.fromArgb(0xFF3581F2L);
    public static final long swatch11 = Color2.fromArgb(0xFF232530L);
    public static final long swatch12 = Color2.fromArgb(0xFF292929L);
    public static final long swatch13 = Color2.fromArgb(0xFFFF5722L);
    /**
     * Same RGB as swatch12 with alpha 0x80, about half opacity.
     */
    public static final long swatch14 = Color2.fromArgb(0x80292929L);
    public static final long swatch15 = Color2.fromArgb(0xFFF5F5F5L);
    public static final long swatch16 = Color2.fromArgb(0xFF88878DL);
    public static final long swatch17 = Color2.fromArgb(0xFF1EB15AL);
    public static final long swatch18 = Color2.fromArgb(0xFF12B50CL);
    public static final long swatch19 = Color2.fromArgb(0xFFC8C8C8L);
    public static final long swatch20 = Color2.fromArgb(0xFF293F55L);
    public static final long swatch21 = Color2.fromArgb(0xFF3681F2L);
    /**
     * Same value as swatch11. Changing one does not change the other.
     */
    public static final long swatch22 = Color2.fromArgb(0xFF232530L);
    public static final long swatch23 = Color2.fromArgb(0xFF1C1C1CL);
    public static final long swatch24 = Color2.fromArgb(0xFF707070L);
    public static final long swatch25 = Color2.fromArgb(0xFFF7F7FAL);
    public static final long swatch26 = Color2.fromArgb(0xFF444555L);
    public static final long swatch27 = Color2.fromArgb(0xFF1C1A27L);
    public static final long swatch28 = Color2.fromArgb(0xFFEFFFEAL);
    public static final long swatch29 = Color2.fromArgb(0xFFF8F8F8L);
    public static final long swatch30 = Color2.fromArgb(0xFF161F47L);
}
