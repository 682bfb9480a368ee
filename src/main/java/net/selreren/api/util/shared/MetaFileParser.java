/*
 * Merges every copy of one resource found on the class path into one map from kind to values.
 * Kinds keep the order in which they were first seen. Within a kind, values follow the order of
 * the resources as the class loader returns them, then line order.
 */
package net.selreren.api.util.shared;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads every resource of the given name on the class path. Each line is {@code KIND:value};
 * blank lines and lines starting with # are skipped.
 */
public final class MetaFileParser {

    public static Map<String, List<String>> parse(String resource) {
        Map<String, List<String>> entries = new LinkedHashMap<>();
        try {
            Enumeration<URL> urls = MetaFileParser.class.getClassLoader().getResources(resource);
            while (urls.hasMoreElements()) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        line = line.trim();
                        // Splits at the first colon, so a value may contain colons: "SUBSCRIBER:
                        // a.B:c" gives kind SUBSCRIBER and value "a.B:c".
                        int colon = line.indexOf(':');
                        // Lines without a colon are skipped silently, like comments.
                        if (line.isEmpty() || line.startsWith("#") || colon < 0) continue;
                        entries.computeIfAbsent(line.substring(0, colon).trim(), k -> new ArrayList<>())
                                .add(line.substring(colon + 1).trim());
                    }
                }
            }
        } catch (IOException e) {
            // Any read failure aborts the whole parse, so no partial map is returned.
            throw new UncheckedIOException("Cannot read " + resource, e);
        }
        // The map is empty when no resource of that name exists.
        return entries;
    }
}
