/*
 * Makes BaseExtension usable as a concrete class without adding any members.
 */
package unnamed;

public class DefaultExtension extends BaseExtension {
}
