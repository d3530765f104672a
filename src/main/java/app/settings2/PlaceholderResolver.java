/*
 * Produces a map from a source map and a set of override templates. Each override either deletes
 * its key or is stored after its ${name} placeholders are filled from the source map. copyOriginal
 * decides whether the result starts as a copy of the source or empty.
 */
package app.settings2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import textutil.StringBuilderHelper;

public final class PlaceholderResolver {

    public boolean copyOriginal;
    /**
     * Key to template; a null template removes the key from the result.
     */
    public LinkedHashMap overrides;
    public ArrayList removals;

    public final Map resolvePlaceholders(Map map) {

        LinkedHashMap overrides = this.overrides;
        ArrayList removals = this.removals;
        boolean hasChanges;
        if (overrides != null || removals != null) {
            hasChanges = true;
        } else {
            hasChanges = false;
        }
        // With nothing to apply and copyOriginal set, the same map instance is returned rather
        // than a copy; with copyOriginal unset the result starts empty.
        if (!hasChanges && copyOriginal) {
            return map;
        }
        Map result;
        if (copyOriginal) {
            result = new LinkedHashMap(map);
        } else {
            result = new LinkedHashMap();
        }
        if (hasChanges) {
            for (Iterator entries = (overrides != null ? overrides.entrySet() : new LinkedHashMap().entrySet()).iterator();
                    entries.hasNext(); ) {

                Map.Entry entry = (Map.Entry) entries.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (value == null) {
                    result.remove(key);
                } else {
                    // Replaces every ${name} with the entry of map under the lower-cased name
                    int end = -1;
                    StringBuffer buffer = new StringBuffer();
                    int start = value.indexOf("${");
                    // For "a${X}b" with map {x=1}: "a" is copied, X is looked up as x, "1" is
                    // appended, no further "${" is found, and the tail "b" yields "a1b".
                    while (start >= 0 && start < value.length()) {
                        end++;
                        buffer.append(value.substring(end, start));
                        end = value.indexOf("}", start);
                        if (end > start) {
                            String name = value.substring(start + 2, end);
                            String replacement = "";
                            String found;
                            if (map != null) {
                                // A missing entry or a null map inserts an empty string.
                                found = (String) map.get(name.toLowerCase());
                            } else {
                                found = "";
                            }
                            if (found != null) {
                                replacement = found.toString();
                            }
                            buffer.append(replacement);
                        } else {
                            // Without a closing brace the text from "${" onward is kept literally,
                            // so "a${b" stays "a${b".
                            end = start - 1;
                            break;
                        }
                        // Searching resumes after the closing brace, so a placeholder name is
                        // never scanned twice.
                        start = value.indexOf("${", Math.max(end + 1, start + 1));
                    }
                    // end holds the last consumed index, or -1 when nothing matched, so the
                    // increment gives where the unreplaced tail begins.
                    end++;
                    result.put(key, buffer.append(value.substring(end)).toString());
                }
            }
            for (Iterator items = (removals != null ? removals : new ArrayList()).iterator(); items.hasNext(); ) {
                StringBuilderHelper.checkItem(items.next());
                Iterator sourceEntries = map.entrySet().iterator();
                if (sourceEntries.hasNext()) {
                    Map.Entry sourceEntry = (Map.Entry) sourceEntries.next();
                    String sourceKey = (String) sourceEntry.getKey();
                    String sourceValue = (String) sourceEntry.getValue();
                    throw null;
                }
            }

        }
        return result;
    }
}
