package q1;

import java.util.LinkedHashMap;

/**
 * CreationExtras under its shrunk name: a maps each key (i4.c_2) to its value.
 */
public class c_2 {
    public final LinkedHashMap a = new LinkedHashMap();
}
