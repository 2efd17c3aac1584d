// Stand-in for the BerlinServerConfig server configuration: returns the values put on it, none by default.
package com.jd.health.berlinlib.tool.serverconfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BerlinServerConfig {
    private static final BerlinServerConfig INSTANCE = new BerlinServerConfig();

    private final Map<List<String>, String> values = new HashMap<>();

    public static BerlinServerConfig getInstance() {
        return INSTANCE;
    }

    /** The value put for these names, or null. */
    public String fetchServerStringConfig(String group, String key, String field) {
        return values.get(Arrays.asList(group, key, field));
    }

    /** Sets (or with null, clears) the value for these names. */
    public void put(String group, String key, String field, String value) {
        values.put(Arrays.asList(group, key, field), value);
    }
}
