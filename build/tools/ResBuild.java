/*
 * Runs aapt v1 over the app's resources and every unpacked library's res folder, then turns the
 * symbol table aapt writes into R.java sources. main gathers the res folders with the app's first
 * and the libraries after it in name order. It builds the framework stub APK only when none exists
 * yet and writes a generated ids file. It then calls aapt package, and writeRClasses reads the
 * R.txt that call leaves in OUT_DIR. run and output are the only places that start processes: run
 * fails the build on a nonzero exit, and output returns the tool's printed text.
 */
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step of build/app: the app's resources through Debian's aapt (v1).
 * Usage: java ResBuild.java MAIN_DIR AAR_RES_DIR OUT_DIR ANDROID_ALL_JAR FRAMEWORK_RES_APK
 * Writes OUT_DIR/resources.ap_ (resources and assets), OUT_DIR/R.txt and, under OUT_DIR/r-src,
 * the app's R (package symeili.top.aowu, every symbol) and each library's R (its own symbols).
 */
public class ResBuild {
    static final String APP_PACKAGE = "symeili.top.aowu";

    public static void main(String[] args) throws Exception {
        // Exactly five positional arguments are read, and fewer than five ends in an
        // ArrayIndexOutOfBoundsException before anything is written.
        Path main = Path.of(args[0]), aarRes = Path.of(args[1]), out = Path.of(args[2]);
        Path androidAll = Path.of(args[3]), frameworkRes = Path.of(args[4]);
        Files.createDirectories(out);

        List<Path> libs = new ArrayList<>();
        try (Stream<Path> s = Files.list(aarRes)) {
            // Sorting keeps the library order, and with it the -S order and the generated R files,
            // the same from run to run.
            s.sorted().forEach(libs::add);
        }
        List<Path> resDirs = new ArrayList<>();
        // The app's res is always entry 0, even if the folder is missing. A library without res
        // still stays in libs, so its R.txt and package.txt are read later.
        resDirs.add(main.resolve("res"));
        for (Path lib : libs) if (Files.isDirectory(lib.resolve("res"))) resDirs.add(lib.resolve("res"));

        Path stub = out.resolve("stub-android.apk");
        // The stub is cached in OUT_DIR, so it is rebuilt only after that file is deleted.
        if (!Files.exists(stub)) buildFrameworkStub(out, androidAll, frameworkRes, stub);
        // gen-res must exist before aapt runs, because the command below names it as a resource
        // folder.
        writeIds(resDirs, out.resolve("gen-res/values/ids.xml"));

        // aapt v1 gives the leftmost -S folder precedence, so the app's resources win over the
        // libraries'. --auto-add-overlay lets resources that only a library defines be added
        // instead of rejected.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "--no-version-vectors", "-M", main.resolve("AndroidManifest.xml").toString(),
                "-S", resDirs.get(0).toString(), "-S", out.resolve("gen-res").toString()));
        for (Path r : resDirs.subList(1, resDirs.size())) { cmd.add("-S"); cmd.add(r.toString()); }
        // Both includes provide package android: framework-res supplies what it has, and the stub
        // supplies the newer public ids it lacks.
        cmd.addAll(List.of("-I", stub.toString(), "-I", frameworkRes.toString()));
        if (Files.isDirectory(main.resolve("assets"))) { cmd.add("-A"); cmd.add(main.resolve("assets").toString()); }
        Files.createDirectories(out.resolve("aapt-java"));
        // --output-text-symbols writes OUT_DIR/R.txt, which is the file writeRClasses reads once
        // run returns.
        cmd.addAll(List.of("-F", out.resolve("resources.ap_").toString(), "-J", out.resolve("aapt-java").toString(),
                "--output-text-symbols", out.toString()));
        run(cmd);

        writeRClasses(out.resolve("R.txt"), libs, out.resolve("r-src"));
    }

    /** Every {@code @+id/} name, declared up front: aapt v1 rejects forward {@code @id/} references. */
    static void writeIds(List<Path> resDirs, Path file) throws IOException {
        // A TreeSet drops duplicates and sorts the names, so the generated file stays stable
        // between runs.
        Set<String> ids = new TreeSet<>();
        Pattern p = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path dir : resDirs) {
            // Missing folders are skipped; this covers an app without a res folder, since entry 0
            // is added unconditionally.
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.walk(dir)) {
                // Every .xml file is scanned as plain text, values files and XML comments
                // included. Example: @+id/title in two layouts yields a single title item.
                for (Path f : s.filter(x -> x.toString().endsWith(".xml")).toList()) {
                    Matcher m = p.matcher(Files.readString(f));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.append("</resources>\n").toString());
    }

    /**
     * framework-res.apk is API 29; the libraries name newer public framework resources
     * (android:lStar, ...). A small package "android" gives each of them its real id, read from
     * android-all's android.R.
     */
    static void buildFrameworkStub(Path out, Path androidAll, Path frameworkRes, Path stub) throws Exception {
        Map<String, Set<String>> known = new HashMap<>();
        Map<Integer, Integer> entryCount = new HashMap<>();
        // Example line: "spec resource 0x01010000 android:attr/theme:" gives type 0x01 and entry
        // 0x0000, and records theme under attr in known.
        Pattern spec = Pattern.compile("spec resource 0x01([0-9a-f]{2})([0-9a-f]{4}) android:([a-z]+)/(\\S+):");
        for (String line : output(List.of("aapt", "dump", "resources", frameworkRes.toString())).split("\n")) {
            Matcher m = spec.matcher(line);
            if (!m.find()) continue;
            int type = Integer.parseInt(m.group(1), 16), entry = Integer.parseInt(m.group(2), 16);
            known.computeIfAbsent(m.group(3), k -> new HashSet<>()).add(m.group(4));
            entryCount.merge(type, entry + 1, Math::max);
        }
        Map<String, Integer> typeIds = new HashMap<>();
        StringBuilder pub = new StringBuilder(), values = new StringBuilder();
        // A null parent means classes resolve only from the android-all jar and the bootstrap
        // loader, never from this tool's own classpath.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            // Each nested class of android.R (attr, id, style and so on) is treated as one
            // resource type, named by its simple name.
            for (Class<?> c : loader.loadClass("android.R").getClasses()) {
                String type = c.getSimpleName();
                Map<String, Integer> fresh = new TreeMap<>();
                Map<Integer, Integer> typeVotes = new HashMap<>();
                for (Field f : c.getFields()) {
                    // Only static int fields count, so int[] styleable arrays are left out.
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    int id = f.getInt(null);
                    // Each field casts one vote for the type byte of its id. Example: 40 attr ids
                    // that all carry type byte 0x01 give typeId 1.
                    typeVotes.merge((id >> 16) & 0xff, 1, Integer::sum);
                    if (!known.getOrDefault(type, Set.of()).contains(f.getName())) fresh.put(f.getName(), id);
                }
                // Types where framework-res already has every name, or that have no int fields,
                // produce nothing.
                if (fresh.isEmpty() || typeVotes.isEmpty()) continue;
                int typeId = typeVotes.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
                int max = -1;
                for (Map.Entry<String, Integer> e : fresh.entrySet()) {
                    int id = e.getValue();
                    // Only ids in package 0x01 whose type byte matches the majority are written;
                    // any other new name in that class is dropped.
                    if (((id >> 16) & 0xff) != typeId || (id >>> 24) != 1) continue;
                    max = Math.max(max, id & 0xffff);
                    // The public declaration pins the name to exactly the id android.R gives it,
                    // so references to it from library resources compile to the real framework id.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, e.getKey(), id));
                    // A public declaration needs a matching definition in the same package, or
                    // aapt rejects it.
                    values.append(definition(type, e.getKey()));
                }
                typeIds.put(type, typeId);
            }
        }
        Path dir = out.resolve("stub-android");
        Files.createDirectories(dir.resolve("res/values"));
        // Declaring the package as android makes references such as android:lStar resolve into
        // this stub.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n" + pub + "</resources>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n" + values + "</resources>\n");
        // The -x flag builds the stub with package id 0x01, the framework's id, which the ids in
        // public.xml already carry.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", stub.toString()));
    }

    static String definition(String type, String name) {
        return switch (type) {
            case "attr" -> "  <attr name=\"" + name + "\"/>\n";
            case "id" -> "  <item type=\"id\" name=\"" + name + "\"/>\n";
            case "style" -> "  <style name=\"" + name + "\"/>\n";
            case "string" -> "  <string name=\"" + name + "\">" + name + "</string>\n";
            case "color" -> "  <color name=\"" + name + "\">#ff000000</color>\n";
            case "dimen" -> "  <dimen name=\"" + name + "\">0dp</dimen>\n";
            case "integer" -> "  <integer name=\"" + name + "\">0</integer>\n";
            case "bool" -> "  <bool name=\"" + name + "\">false</bool>\n";
            case "drawable" -> "  <drawable name=\"" + name + "\">#00000000</drawable>\n";
            default -> "  <item type=\"" + type + "\" name=\"" + name + "\">@null</item>\n";
        };
    }

    /** The app's R with every symbol; each library's R with its own symbols at their final ids. */
    static void writeRClasses(Path rTxt, List<Path> libs, Path dir) throws IOException {
        // Keys are "type name" and values are whole R.txt lines such as "int attr foo 0x7f010000".
        // The LinkedHashMap keeps the file's order.
        Map<String, String> all = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.split(" ", 4);
            // A limit of 4 keeps a styleable array's value, such as "{ 0x1, 0x2 }", together in
            // the fourth part; lines with fewer parts are ignored.
            if (p.length == 4) all.put(p[1] + " " + p[2], line);
        }
        // The app's R holds every symbol aapt produced, the libraries' included.
        writeR(dir, APP_PACKAGE, all.values());
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Path lib : libs) {
            Path pkg = lib.resolve("package.txt"), txt = lib.resolve("R.txt");
            if (!Files.exists(pkg) || !Files.exists(txt)) continue;
            // Libraries that share a manifest package merge into one key set and so share one R
            // class.
            Set<String> keys = byPackage.computeIfAbsent(Files.readString(pkg).trim(), k -> new TreeSet<>());
            for (String line : Files.readAllLines(txt)) {
                String[] p = line.split(" ", 4);
                // Only the library's type and name are taken from its own R.txt. The line itself,
                // and so the value, comes from the app's R.txt, which means each library R holds
                // the final ids; names the app lacks are dropped.
                if (p.length == 4 && all.containsKey(p[1] + " " + p[2])) keys.add(p[1] + " " + p[2]);
            }
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            // A library with the app's own package is skipped, so it cannot overwrite the full app
            // R written above.
            if (e.getValue().isEmpty() || e.getKey().equals(APP_PACKAGE)) continue;
            List<String> lines = new ArrayList<>();
            for (String k : e.getValue()) lines.add(all.get(k));
            writeR(dir, e.getKey(), lines);
        }
    }

    static void writeR(Path dir, String pkg, Iterable<String> lines) throws IOException {
        // A TreeMap sorts the nested classes by type name; fields inside each class keep the order
        // of the lines given.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            String[] p = line.split(" ", 4);
            // Any type other than int[] is written as int.
            String javaType = p[0].equals("int[]") ? "int[]" : "int";
            // An array value keeps its braces as they are, while a scalar is trimmed.
            String value = javaType.equals("int[]") ? p[3] : p[3].trim();
            types.computeIfAbsent(p[1], k -> new StringBuilder())
                    .append("    public static final ").append(javaType).append(' ').append(p[2])
                    .append(" = ").append(value).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        // Example: package a.b is written to dir/a/b/R.java.
        Path file = dir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.append("}\n").toString());
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // The error message names only the first three words of the command, for example "aapt
        // package -f".
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 3)));
    }

    static String output(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The output is read in full before waitFor, so a tool that prints a lot cannot block on a
        // full pipe. Error output is merged into the same text.
        String s = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return s;
    }
}
