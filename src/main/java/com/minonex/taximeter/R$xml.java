package com.minonex.taximeter;

/**
 * The four XML resources are consecutive, 2132017152 to 2132017155, and are the highest values
 * across all these classes.
 */
public final class R$xml {
    public static final int backup_rules = 2132017152;
    public static final int data_extraction_rules = 2132017153;
    public static final int file_paths = 2132017154;
    public static final int network_security = 2132017155;

    private R$xml() {
    }
}
