/*
 * Creates three static E0.s_2 instances once, at class load, each from an integer constant, a
 * ButtonContentLambda value and false.
 */
package app.pridedex.ui2;

public abstract class StyleConstants {

  public static final E0.s_2 primaryStyle =
      new E0.s_2(-1207705605, ButtonContentLambda.TopUpButton, false);
  public static final E0.s_2 secondaryStyle =
      new E0.s_2(67694589, ButtonContentLambda.WithdrawButton, false);
  public static final E0.s_2 tertiaryStyle =
      new E0.s_2(381853546, ButtonContentLambda.ViewAllButton, false);
}
