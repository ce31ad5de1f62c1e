package com.torvirel.kyc.jobs.helpers;

import java.util.HashMap;
import java.util.Map;

/**
 * Lookups in the code to name maps of the master tables.
 */
public class ProcessData {

    /**
     * @return the code whose name is value, or null when no code has it
     */
    public static String getHashMapKey(HashMap<String, String> map, String value) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static String getHashMapValue(HashMap<String, String> map, String key) {
        return map.get(key);
    }
}
