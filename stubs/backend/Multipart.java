package backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the backend stand-in: reads the first file part of a multipart/form-data upload body
 * (the attachment and reply-draft uploads), or the whole body when the upload is not multipart.
 */
final class Multipart {
    final String filename;
    final String contentType;
    final byte[] data;

    private Multipart(String filename, String contentType, byte[] data) {
        this.filename = filename;
        this.contentType = contentType;
        this.data = data;
    }

    static Multipart first(String requestType, byte[] body) {
        if (body == null) return null;
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(requestType == null ? "" : requestType);
        if (!b.find()) return new Multipart("file", requestType, body);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + b.group(1);
        int start = text.indexOf(boundary);
        int headersEnd = start < 0 ? -1 : text.indexOf("\r\n\r\n", start);
        if (headersEnd < 0) return null;
        String headers = text.substring(start, headersEnd);
        int end = text.indexOf("\r\n" + boundary, headersEnd + 4);
        if (end < 0) end = text.length();
        Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
        Matcher type = Pattern.compile("(?i)Content-Type: *([^\r\n]+)").matcher(headers);
        return new Multipart(name.find() ? name.group(1) : "file", type.find() ? type.group(1).trim() : "application/octet-stream",
            Arrays.copyOfRange(body, headersEnd + 4, end));
    }
}
