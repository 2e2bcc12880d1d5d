/*
 * Interface whose DEFAULT constant gives implementers the SharedDefaultsImpl singleton.
 */
package unnamed;

public interface SharedDefaults {
    SharedDefaultsImpl DEFAULT = SharedDefaultsImpl.INSTANCE;
}
