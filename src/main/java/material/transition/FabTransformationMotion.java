package material.transition;

public class FabTransformationMotion extends j.c.a.b.p.b {
  /**
   * Declares no members beyond this empty public constructor.
   */
  public FabTransformationMotion() {
  }
}
