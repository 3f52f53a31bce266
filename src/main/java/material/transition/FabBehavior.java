/*
 * Empty subclass of Material's FloatingActionButton.Behavior that acts exactly as that behavior
 * does.
 */
package material.transition;

public class FabBehavior extends com.google.android.material.floatingactionbutton.FloatingActionButton.Behavior {}
