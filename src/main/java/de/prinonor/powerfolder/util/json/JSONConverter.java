package de.prinonor.powerfolder.util.json;

import de.prinonor.powerfolder.light.FileInfo;

import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Converts an Object of given type to a JSONObject, which can be added to a
 * JSONArray
 * 
 */
public interface JSONConverter<INFO> {
    /**
     * Shared logger for implementations. It is named after FileInfo, not after the converter.
     */
    Logger log = Logger.getLogger(FileInfo.class.getName());

    JSONObject convert(INFO info);
}
