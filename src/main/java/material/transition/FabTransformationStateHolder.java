package material.transition;

/**
 * Adds nothing to its superclass; it only gives it this name.
 */
public class FabTransformationStateHolder extends j.c.a.b.p.e.a {}
