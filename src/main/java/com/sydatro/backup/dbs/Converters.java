package com.sydatro.backup.dbs;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The type converters of ODatabase's DAOs. A list, set or array of strings is stored as one text:
 * each item with a '\' put before every '\' and ',' in it, and a ',' after it, so every string
 * (empty ones and ones holding a ',' too) reads back as it was written. Dates are stored in
 * ISO_LOCAL_DATE_TIME, the form GetAllFlowCallable parses.
 */
public final class Converters {

    public String toString(final String[] items) {
        return items == null ? "" : join(Arrays.asList(items));
    }

    public String toString(final List<String> items) {
        return join(items);
    }

    public String toString(final LocalDateTime date) {
        return date == null ? null : date.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    public static String stringSetToString(final Set<String> items) {
        return join(items);
    }

    public static Set<String> toStringSet(final String text) {
        return new LinkedHashSet<>(split(text));
    }

    public static List<String> toStringList(final String text) {
        return split(text);
    }

    public static String[] toStringArray(final String text) {
        return split(text).toArray(new String[0]);
    }

    private static String join(final Iterable<String> items) {
        final StringBuilder text = new StringBuilder();
        if (items != null) {
            for (final String item : items) {
                final String value = item == null ? "" : item;
                for (int i = 0; i < value.length(); i++) {
                    final char c = value.charAt(i);
                    if (c == '\\' || c == ',') text.append('\\');
                    text.append(c);
                }
                text.append(',');
            }
        }
        return text.toString();
    }

    private static List<String> split(final String text) {
        final List<String> items = new ArrayList<>();
        if (text == null) return items;
        final StringBuilder item = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                item.append(text.charAt(++i));
            } else if (c == ',') {
                items.add(item.toString());
                item.setLength(0);
            } else {
                item.append(c);
            }
        }
        // Text not ending in ',' (not written here) keeps its last item.
        if (item.length() > 0) items.add(item.toString());
        return items;
    }
}
