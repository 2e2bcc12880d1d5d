package unnamed;

/**
 * Implemented by types that hand out a StateProvider; the interface adds no other contract.
 */
public interface ProviderHolder {
    StateProvider getProvider();
}
