// Part of the AndroidPdfViewer stand-in (stubs/): finds a PDF's page count by scanning its bytes
// (read as latin-1). Good enough for ordinary PDFs with uncompressed objects; when the objects
// sit in compressed object streams it falls back to the largest "/Count N" it can see, and
// PDFView then asks the platform renderer.
package com.github.barteksc.pdfviewer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PdfPageCounter {

    // A PDF name ends at whitespace, a delimiter or the end of the text.
    private static final String NAME_END = "(?![^\\s/<>\\[\\]()%{}])";
    private static final Pattern OBJECT = Pattern.compile("(?<!\\d)(\\d+)\\s+(\\d+)\\s+obj(?![A-Za-z])");
    private static final Pattern STREAM = Pattern.compile("(?<![A-Za-z])stream(?![A-Za-z])");
    private static final Pattern TYPE_PAGE = Pattern.compile("/Type\\s*/Page" + NAME_END);
    private static final Pattern TYPE_PAGES = Pattern.compile("/Type\\s*/Pages" + NAME_END);
    private static final Pattern TYPE_CATALOG = Pattern.compile("/Type\\s*/Catalog" + NAME_END);
    private static final Pattern ROOT_REF = Pattern.compile("/Root\\s+(\\d+)\\s+(\\d+)\\s+R");
    private static final Pattern PAGES_REF = Pattern.compile("/Pages\\s+(\\d+)\\s+(\\d+)\\s+R");
    private static final Pattern KIDS = Pattern.compile("/Kids\\s*\\[([^\\]]*)\\]");
    private static final Pattern REF = Pattern.compile("(\\d+)\\s+(\\d+)\\s+R");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private PdfPageCounter() {
    }

    static int countPages(File file) throws IOException {
        if (file == null || !file.isFile()) {
            throw new IOException("PDF file not found: " + file);
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream((int) Math.min(file.length(), Integer.MAX_VALUE - 8));
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return countPages(bytes.toByteArray());
        }
    }

    /** The page count, 0 if none can be found; throws an IOException if the bytes are not a PDF. */
    static int countPages(byte[] data) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("Not a PDF file (no %PDF- header)");
        }
        Map<String, String> objects = readObjects(text);

        int pageObjects = 0;
        for (String dict : objects.values()) {
            if (TYPE_PAGE.matcher(dict).find()) {
                pageObjects++;
            }
        }
        // The page tree root: the catalog's /Pages, preferring the catalog named by the trailer.
        String catalog = lastRefTarget(ROOT_REF, text, objects);
        if (catalog == null) {
            for (String dict : objects.values()) {
                if (TYPE_CATALOG.matcher(dict).find()) {
                    catalog = dict;
                }
            }
        }
        int rootCount = -1;
        int treePages = -1;
        if (catalog != null) {
            Matcher ref = PAGES_REF.matcher(catalog);
            if (ref.find()) {
                String rootKey = ref.group(1) + " " + ref.group(2);
                String root = objects.get(rootKey);
                if (root != null) {
                    rootCount = firstInt(COUNT, root);
                    treePages = countLeaves(objects, rootKey, new HashSet<>());
                }
            }
        }

        int pages;
        if (treePages > 0) {
            pages = treePages; // every page reached from the root through /Kids
        } else if (rootCount > 0) {
            pages = rootCount; // some kids are not visible (compressed), trust the root's /Count
        } else if (pageObjects > 0) {
            pages = pageObjects;
        } else {
            pages = largestCount(text);
        }
        return Math.max(pages, 0);
    }

    /** Maps "num gen" to the object's dictionary text (before any stream); later ones win. */
    private static Map<String, String> readObjects(String text) {
        Map<String, String> objects = new HashMap<>();
        Matcher header = OBJECT.matcher(text);
        int from = 0;
        while (from < text.length() && header.find(from)) {
            int start = header.end();
            int end = text.indexOf("endobj", start);
            if (end < 0) {
                end = text.length();
            }
            Matcher stream = STREAM.matcher(text).region(start, end);
            int dictEnd = end;
            if (stream.find()) {
                dictEnd = stream.start();
                // Skip the stream data so that bytes inside it are not read as objects.
                int endStream = text.indexOf("endstream", stream.end());
                int afterStream = endStream < 0 ? -1 : text.indexOf("endobj", endStream);
                end = afterStream < 0 ? text.length() : afterStream;
            }
            objects.put(header.group(1) + " " + header.group(2), text.substring(start, dictEnd));
            from = Math.max(end, start);
        }
        return objects;
    }

    /** Counts /Page leaves under a tree node; -1 if part of the tree cannot be followed. */
    private static int countLeaves(Map<String, String> objects, String key, Set<String> seen) {
        String dict = objects.get(key);
        if (dict == null || !seen.add(key)) {
            return -1;
        }
        if (TYPE_PAGE.matcher(dict).find()) {
            return 1;
        }
        Matcher kids = KIDS.matcher(dict);
        if (!kids.find()) {
            return TYPE_PAGES.matcher(dict).find() ? 0 : -1;
        }
        int total = 0;
        Matcher ref = REF.matcher(kids.group(1));
        while (ref.find()) {
            int leaves = countLeaves(objects, ref.group(1) + " " + ref.group(2), seen);
            if (leaves < 0) {
                return -1;
            }
            total += leaves;
        }
        return total;
    }

    private static String lastRefTarget(Pattern pattern, String text, Map<String, String> objects) {
        Matcher m = pattern.matcher(text);
        String target = null;
        while (m.find()) {
            String dict = objects.get(m.group(1) + " " + m.group(2));
            if (dict != null) {
                target = dict;
            }
        }
        return target;
    }

    private static int firstInt(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text);
        return m.find() ? parse(m.group(1)) : -1;
    }

    private static int largestCount(String text) {
        int largest = -1;
        Matcher m = COUNT.matcher(text);
        while (m.find()) {
            largest = Math.max(largest, parse(m.group(1)));
        }
        return largest;
    }

    private static int parse(String digits) {
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
