/*
 * Stand-in for the Mono runtime's IGCUserPeer: a Java peer that keeps the references the runtime
 * hands it until the runtime clears them.
 */
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object reference);

    void monodroidClearReferences();
}
