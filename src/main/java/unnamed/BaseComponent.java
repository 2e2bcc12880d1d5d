/*
 * Abstract activity base that adds nothing to LocalizedActivity; subclasses inherit it.
 */
package unnamed;

public abstract class BaseComponent extends LocalizedActivity {
}
