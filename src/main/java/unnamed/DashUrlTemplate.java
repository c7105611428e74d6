/*
 * Splits a DASH template once into literal texts and identifiers, then fills them per segment in
 * buildUrl. For example, "seg-$Number%05d$.m4s" parses to texts ["seg-", ".m4s"], identifiers
 * ["Number"] and formats ["%05d"], and segment number 7 then gives "seg-00007.m4s".
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A DASH URL template: text with the identifiers $RepresentationID$, $Number$, $Bandwidth$ and
 * $Time$ (the last three may carry a width such as %05d), and $$ for a dollar sign.
 */
public final class DashUrlTemplate {
    /**
     * texts always holds one more entry than identifiers: the text before each identifier, plus
     * the trailing text.
     */
    private final List<String> texts = new ArrayList<>();
    private final List<String> identifiers = new ArrayList<>();
    private final List<String> formats = new ArrayList<>();

    public DashUrlTemplate(String template) {
        StringBuilder text = new StringBuilder();
        int i = 0;
        while (i < template.length()) {
            int start = template.indexOf('$', i);
            if (start == -1) {
                text.append(template, i, template.length());
                break;
            }
            text.append(template, i, start);
            int end = template.indexOf('$', start + 1);
            // A '$' with no closing '$' is kept as literal text, together with the rest of the
            // template.
            if (end == -1) {
                text.append(template, start, template.length());
                break;
            }
            String name = template.substring(start + 1, end);
            // "$$" adds a single dollar sign to the current literal.
            if (name.isEmpty()) {
                text.append('$');
            } else {
                int percent = name.indexOf('%');
                texts.add(text.toString());
                text.setLength(0);
                identifiers.add(percent == -1 ? name : name.substring(0, percent));
                String format = percent == -1 ? "%01d" : name.substring(percent);
                // A width with no conversion letter gets "d" appended, so "%05" becomes "%05d".
                formats.add(format.endsWith("d") || format.endsWith("x") || format.endsWith("X") ? format : format + "d");
            }
            i = end + 1;
        }
        // Adds the trailing literal, which is "" when the template ends with an identifier.
        texts.add(text.toString());
    }

    /** The URL for a representation id, segment number, bandwidth and segment time. */
    public String buildUrl(String representationId, long segmentNumber, int bandwidth, long time) {
        StringBuilder url = new StringBuilder();
        for (int i = 0; i < identifiers.size(); i++) {
            url.append(texts.get(i));
            String format = formats.get(i);
            switch (identifiers.get(i)) {
                case "RepresentationID":
                    url.append(representationId);
                    break;
                case "Number":
                    url.append(String.format(Locale.US, format, segmentNumber));
                    break;
                case "Bandwidth":
                    url.append(String.format(Locale.US, format, bandwidth));
                    break;
                case "Time":
                    url.append(String.format(Locale.US, format, time));
                    break;
                // An unknown identifier is written back between dollar signs; any width it had is
                // dropped.
                default:
                    url.append('$').append(identifiers.get(i)).append('$');
            }
        }
        // The last text follows the final identifier, or is the whole URL when the template has no
        // identifiers.
        url.append(texts.get(texts.size() - 1));
        return url.toString();
    }
}
