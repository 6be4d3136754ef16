/*
 * Maps twelve font names to distinct int constants that share the upper half 0x7f08, with low
 * halves 0x0000 through 0x000b in declaration order.
 */
package it.zenvolio.propulse;

public final class R$font {
  public static final int fonts = 0x7f080000;

  public static final int montserrat = 0x7f080001;

  public static final int montserrat_semibold = 0x7f080002;

  public static final int roboto_bold = 0x7f080003;

  public static final int roboto_italic = 0x7f080004;

  public static final int roboto_light = 0x7f080005;

  public static final int roboto_regular = 0x7f080006;

  public static final int worksans = 0x7f080007;

  public static final int worksans_bold = 0x7f080008;

  public static final int worksans_medium = 0x7f080009;

  public static final int worksans_regular = 0x7f08000a;

  public static final int worksans_semibold = 0x7f08000b;

  /**
   * The private constructor keeps the class from being created elsewhere, so only its static
   * fields can be used.
   */
  private R$font() {}
}
