/*
 * Holds an analytics event id and an optional map of string parameters. The map can be left unset,
 * built from alternating key and value arguments, or taken directly from a caller.
 */
package org.valnoria.sm.event;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents an LDS Analytic Event
 */
public class LDSAnalyticEvent {

    private String id;
    private Map<String, String> parameterMap;

    /**
     * Leaves parameterMap null, so getParameterMap returns null and hasParameters returns false.
     */
    public LDSAnalyticEvent(String id) {
        this.id = id;
    }

    public LDSAnalyticEvent(String id, String... args) {
        this.id = id;
        this.parameterMap = new HashMap<>();
        // Reads args as key, value pairs: ("a","1","b","2") gives {a=1, b=2}. A repeated key keeps
        // its last value, and an odd count throws ArrayIndexOutOfBoundsException at args[i+1].
        for (int i=0;i<args.length;i+=2) {
            parameterMap.put(args[i],args[i+1]);
        }
    }

    public LDSAnalyticEvent(String id, Map<String, String> parameters) {
        this.id = id;
        // Stores the caller's map reference itself, so later changes to that map show through
        // getParameterMap.
        this.parameterMap = parameters;
    }

    public String getId() {
        return id;
    }

    public Map<String, String> getParameterMap() {
        return parameterMap;
    }

    public boolean hasParameters() {
        // False both when no map was ever set and when the map is empty.
        return this.parameterMap!=null && !this.parameterMap.isEmpty();
    }

    @Override
    public String toString() {
        return "AAU - EVENT "+id;
    }
}
