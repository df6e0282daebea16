package de.prinonor.powerfolder.server.web.api;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Converts DTOs to and from JSON text with one shared Jackson ObjectMapper. Used by
 * AbstractAPIAction.sendDTO (API replies) and AlfrescoClient (parsing Alfresco REST replies).
 * <p>
 * Properties of a reply that the target class does not declare are skipped: the DTOs hold only
 * the fields the program reads.
 */
public final class JSONUtil {

    private static final ObjectMapper MAPPER = new ObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JSONUtil() {
    }

    public static String toJSON(Object dto) throws JsonProcessingException {
        return MAPPER.writeValueAsString(dto);
    }

    public static <T> T fromJSON(String json, TypeReference<T> type) throws JsonProcessingException {
        return MAPPER.readValue(json, type);
    }
}
