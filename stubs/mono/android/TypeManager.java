/*
 * Stand-in for the Mono runtime's TypeManager. The real runtime creates the managed peer of a Java
 * instance here; this one creates none and notes the activation.
 */
package mono.android;

import java.util.Arrays;

public class TypeManager {
    public static void Activate(String typeName, String signature, Object instance, Object[] args) {
        Runtime.note("activate " + typeName + " (" + signature + ") " + Arrays.toString(args));
    }
}
