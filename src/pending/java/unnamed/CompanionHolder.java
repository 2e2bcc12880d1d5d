/*
 * Interface that exposes the shared HolderCompanion instance as its Companion constant.
 */
package unnamed;

@ReflectJson
public interface CompanionHolder {
    HolderCompanion Companion = HolderCompanion.INSTANCE;
}
