/*
 * Two shared Spec instances, both built with the same argument.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final Spec primarySpec = new Spec(5);
    public static final Spec secondarySpec = new Spec(5);
}
