/*
 * Unpacks each .aar in a folder, in file-name order, for the resource and compile steps that
 * follow. Jar entries go into one shared classes folder, with support-library names rewritten in
 * the class files. Each library's res XML is rewritten by regex, and its R.txt and manifest
 * package are saved under RES_DIR/NAME, which ResBuild reads. After the archive is closed,
 * expandMacros inlines that library's macros. Later libraries overwrite earlier ones on equal
 * class paths.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step of build/androidx: unpacks every AAR of a folder.
 * Usage: java UnpackAars.java AAR_DIR CLASSES_DIR RES_DIR
 * - classes.jar and libs/*.jar go into CLASSES_DIR (one plain classpath entry);
 * - res/ goes into RES_DIR/NAME/res, rewritten from aapt2-only forms to what aapt v1 reads;
 * - the manifest package into RES_DIR/NAME/package.txt, R.txt into RES_DIR/NAME/R.txt.
 * Classes that still name the old support library get the AndroidX names (what Jetifier does).
 */
public class UnpackAars {
    /**
     * A LinkedHashMap applies the replacements in insertion order. Each key matches only a whole
     * class name, so Fragment does not touch FragmentActivity.
     */
    static final Map<String, String> JETIFY = new LinkedHashMap<>();
    static {
        JETIFY.put("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat");
        JETIFY.put("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat");
        JETIFY.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
        JETIFY.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        // ARouter 1.5.2's Postcard and DefaultThreadFactory (class-retention annotations only)
        JETIFY.put("android/support/annotation/NonNull", "androidx/annotation/NonNull");
        JETIFY.put("android/support/annotation/Nullable", "androidx/annotation/Nullable");
        JETIFY.put("android/support/annotation/RequiresApi", "androidx/annotation/RequiresApi");
    }

    public static void main(String[] args) throws IOException {
        Path aars = Path.of(args[0]), classes = Path.of(args[1]), res = Path.of(args[2]);
        Files.createDirectories(classes);
        List<Path> files;
        try (Stream<Path> s = Files.list(aars)) {
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : files) {
            // Example: foo.aar unpacks into RES_DIR/foo.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = res.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : zip.stream().toList()) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Every jar of every AAR lands in the same folder, which makes the merged tree
                    // a single classpath entry.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/")) {
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Only XML under res/ is rewritten; other resource files, such as images,
                        // are copied byte for byte.
                        if (n.endsWith(".xml")) data = rewrite(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        write(out.resolve(n), data);
                    } else if (n.equals("R.txt")) {
                        write(out.resolve("R.txt"), zip.getInputStream(e).readAllBytes());
                    } else if (n.equals("AndroidManifest.xml")) {
                        String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        // The first package attribute in the manifest is used. Without one, no
                        // package.txt is written, and ResBuild then writes no R for that library.
                        if (pm.find()) write(out.resolve("package.txt"), pm.group(1).getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            // Macros are collected and expanded per library, so a macro defined in one AAR is
            // never used for another.
            expandMacros(out.resolve("res"));
        }
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                String n = e.getName();
                // Module descriptors and multi-release variants are skipped, because in a flat
                // folder they would sit as ordinary class files.
                if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
                // Signature files are skipped, because rewritten classes and merged jars would no
                // longer match them.
                if (n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith(".DSA")) continue;
                byte[] data = jar.readAllBytes();
                if (n.endsWith(".class")) data = jetify(data);
                write(classes.resolve(n), data);
            }
        }
    }

    /** Rewrites support-library class names in a class file's constant pool (UTF8 entries). */
    static byte[] jetify(byte[] c) {
        // ISO-8859-1 maps each byte to one char and back, so searching and rebuilding keep every
        // other byte exactly as it was.
        String text = new String(c, StandardCharsets.ISO_8859_1);
        // A class with no support-library name is returned as the same array, unparsed.
        if (!text.contains("android/support/")) return c;
        ByteArrayOutputStream out = new ByteArrayOutputStream(c.length + 256);
        // The first 10 bytes are the magic number, the minor and major version, and
        // constant_pool_count. They are copied unchanged.
        out.write(c, 0, 10);
        // The count is big-endian and is one more than the number of slots, so entries run from 1
        // to count-1.
        int count = ((c[8] & 0xff) << 8) | (c[9] & 0xff);
        int i = 10;
        for (int k = 1; k < count; k++) {
            int tag = c[i] & 0xff;
            int len;
            switch (tag) {
                // A Utf8 entry is a 2-byte length followed by its bytes. Other entries point to it
                // by index, not by offset, so changing its length breaks nothing.
                case 1 -> {
                    int n = ((c[i + 1] & 0xff) << 8) | (c[i + 2] & 0xff);
                    String s = new String(c, i + 3, n, StandardCharsets.ISO_8859_1);
                    for (Map.Entry<String, String> r : JETIFY.entrySet()) {
                        // The lookahead requires ';' (descriptor end), '$' (nested class) or the
                        // end of the string. Example: Landroid/support/v4/app/Fragment; becomes
                        // Landroidx/fragment/app/Fragment;.
                        s = s.replaceAll(Pattern.quote(r.getKey()) + "(?=[;$]|$)", r.getValue());
                    }
                    byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
                    out.write(1);
                    out.write(b.length >> 8);
                    out.write(b.length & 0xff);
                    out.write(b, 0, b.length);
                    i += 3 + n;
                    continue;
                }
                // Sizes include the tag byte and follow the class file format: Class, String,
                // MethodType, Module and Package take 3 bytes, and MethodHandle takes 4.
                case 7, 8, 16, 19, 20 -> len = 3;
                case 15 -> len = 4;
                case 3, 4, 9, 10, 11, 12, 17, 18 -> len = 5;
                // Long and Double use two pool slots, which is why k advances an extra step.
                case 5, 6 -> { len = 9; k++; }
                // An unknown tag stops the build, because the rest of the pool can no longer be
                // walked.
                default -> throw new IllegalStateException("constant pool tag " + tag);
            }
            out.write(c, i, len);
            i += len;
        }
        // Everything after the pool is copied as it is.
        out.write(c, i, c.length - i);
        return out.toByteArray();
    }

    static String rewrite(String x) {
        // Example: <id name="x"/> becomes <item type="id" name="x"/>.
        x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // The format attribute is removed from attrs in the android namespace, whether it comes
        // before the name (this line) or after it (the next).
        x = x.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        x = x.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        // Example: <dimen name="w">50%</dimen> becomes <item type="dimen" format="fraction"
        // name="w">50%</item>.
        x = x.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        return x;
    }

    /** Material declares {@code <macro>}s and uses them as {@code @macro/name}: inline them. */
    static void expandMacros(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> xml;
        try (Stream<Path> s = Files.walk(res)) {
            xml = s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        Map<String, String> macros = new LinkedHashMap<>();
        // A macro body may not hold tags. The leading whitespace is part of the match, so removing
        // a definition also removes its indentation.
        Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path p : xml) {
            String t = Files.readString(p);
            if (!t.contains("<macro")) continue;
            Matcher m = def.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            Files.writeString(p, def.matcher(t).replaceAll(""));
        }
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path p : xml) {
            String t = Files.readString(p);
            if (!t.contains("@macro/")) continue;
            // Up to four passes resolve macros that name other macros. An unknown name is put back
            // unchanged, and the loop stops after four passes.
            for (int pass = 0; pass < 4 && t.contains("@macro/"); pass++) {
                // quoteReplacement keeps any $ or \ in a macro body literal.
                t = use.matcher(t).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            }
            Files.writeString(p, t);
        }
    }

    static void write(Path p, byte[] data) throws IOException {
        Files.createDirectories(p.getParent());
        Files.write(p, data);
    }
}
