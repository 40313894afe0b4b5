/*
 * Stands in for bouncycastle's naming of a key's algorithm (bouncycastle is served): the name that
 * getAlgorithm reports is the parameter set's name in upper case, for example "DILITHIUM2".
 */
package algorithms;

import org.bouncycastle.util.Strings;

public final class AlgorithmNames {

    private AlgorithmNames() {
    }

    public static String fromParameters(String identifier) {
        return Strings.toUpperCase(identifier);
    }
}
