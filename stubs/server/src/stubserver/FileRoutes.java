package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The file store that attachments and cloud files download from: GET /files/<name> answers the
 * bytes of stubs/server/data/files/<name> with its content type, or the part that a
 * "Range: bytes=first-[last]" header asks for (206, with Content-Range).
 */
final class FileRoutes {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private FileRoutes() {
    }

    static void register(StubServer server) {
        File[] files = StubServer.dataDir().resolve("files").toFile().listFiles(File::isFile);
        if (files == null) return;
        for (File file : files) {
            server.on("GET /files/" + file.getName(), req -> {
                String type = type(file.toPath());
                byte[] data = Files.readAllBytes(file.toPath());
                Matcher range = RANGE.matcher(String.valueOf(req.header("Range")));
                if (!range.matches()) {
                    return StubServer.bytes(type, data);
                }
                int first = Integer.parseInt(range.group(1));
                int last = range.group(2).isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(range.group(2)), data.length - 1);
                if (first > last) return StubServer.status(416).header("Content-Range", "bytes */" + data.length);
                return new StubServer.Response(206, type, Arrays.copyOfRange(data, first, last + 1))
                        .header("Content-Range", "bytes " + first + "-" + last + "/" + data.length)
                        .header("Accept-Ranges", "bytes");
            });
        }
    }

    /** The content type of a file by its name, or application/octet-stream. */
    static String type(Path file) throws IOException {
        String type = Files.probeContentType(file);
        return type == null ? "application/octet-stream" : type;
    }
}
