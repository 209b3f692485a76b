// Stand-in (stubs/) for FolioReader's ObjectMapperSingleton: one shared Jackson mapper that
// ignores unknown properties, used to read and write ReadLocator JSON.
package com.folioreader.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class ObjectMapperSingleton {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private ObjectMapperSingleton() {
    }

    public static ObjectMapper getObjectMapper() {
        return MAPPER;
    }
}
