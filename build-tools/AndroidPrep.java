/*
 * Prepares an Android app for a plain Maven build. main reads the two AAR lists and calls unpack
 * on each AAR. unpack extracts an AAR once into target/aars, jetifying it first when needsJetifier
 * says so, rewriting its resources with fixResources and expandMacros, and then copying its jars'
 * classes into the output folder. The non-empty res folders and packages of the main AARs feed one
 * aapt run, which writes the R sources (their block comments then stripped) and resources.apk, and
 * a Robolectric properties file points at that apk.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by maven-antrun-plugin at generate-sources (pom.xml).
 * Maven puts no AAR on a class path, so this unpacks every AAR that Maven resolved (lists written by
 * maven-dependency-plugin), jetifies those of the support-library era, copies their classes into
 * target/classes (test-only AARs into target/test-classes), makes R for the app and every library with
 * Debian's aapt, and writes Robolectric's test_config.properties.
 * Arguments: the project folder, the framework-res.apk to link against.
 */
public class AndroidPrep {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        String framework = args[1];
        Path target = base.resolve("target");
        Path aarDir = target.resolve("aars");
        Files.createDirectories(aarDir);
        List<String> main = readList(target.resolve("aars-main.txt"));
        List<String> test = readList(target.resolve("aars-test.txt"));
        // An AAR on both lists is handled once, as a main one, so its classes land only in
        // target/classes.
        test.removeAll(main);
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // Main AARs collect resource folders and packages for aapt; test AARs pass null for both,
        // so unpack returns right after copying their classes.
        for (String aar : main) unpack(Paths.get(aar), aarDir, target.resolve("classes"), resDirs, packages);
        for (String aar : test) unpack(Paths.get(aar), aarDir, target.resolve("test-classes"), null, null);

        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -m places each R.java under folders of its package, and --auto-add-overlay lets later -S
        // folders add resources the app lacks. The app's res is the first -S folder, and aapt
        // scans these folders left to right with the first match winning.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework, "-J", rDir.toString(), "-F", target.resolve("resources.apk").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // The app's own package already gets its R from the manifest, so it is kept out of the
        // extra packages.
        packages.remove("it.pixel");
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // R files without their comments compile twice as fast.
        try (Stream<Path> files = Files.walk(rDir)) {
            for (Path r : files.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList())) {
                String text = Files.readString(r);
                // (?s) lets the non-greedy pattern span lines, so each block comment, Javadoc
                // included, is removed on its own without swallowing the code between two
                // comments.
                Files.writeString(r, text.replaceAll("(?s)/\\*.*?\\*/", ""));
            }
        }

        // Robolectric finds this file on the test class path; it names the apk aapt just wrote,
        // the package whose R to use, and the app manifest.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.apk") + "\n"
                + "android_custom_package=it.pixel\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n");
    }

    static List<String> readList(Path file) throws IOException {
        if (!Files.exists(file)) return new ArrayList<>();
        String text = Files.readString(file).trim();
        if (text.isEmpty()) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(text.split(File.pathSeparator)));
    }

    static void unpack(Path aar, Path aarDir, Path classesOut, List<Path> resDirs, Set<String> packages) throws Exception {
        // The file name without .aar names the folder, e.g. core-1.0.0.aar unpacks to
        // target/aars/core-1.0.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aarDir.resolve(name);
        // The .done marker is created only after extraction and rewriting finish, so a run that
        // died midway leaves no marker and the folder is deleted and rebuilt.
        if (!Files.exists(dir.resolve(".done"))) {
            deleteTree(dir);
            Path source = aar;
            if (needsJetifier(aar)) {
                source = aarDir.resolve(name + "-jetified.aar");
                Processor processor = Processor.Companion.createProcessor3(
                        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
                processor.transform(Set.of(new FileMapping(aar.toFile(), source.toFile())), true);
            }
            unzip(source, dir);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) fixResources(res);
            Files.createFile(dir.resolve(".done"));
        }
        // Jars are unpacked on every run, cached or not, so the classes reappear after the output
        // folder is emptied.
        Files.createDirectories(classesOut);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                libs.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) unzip(jar, classesOut);
        if (resDirs == null) return;
        Path res = dir.resolve("res");
        if (Files.isDirectory(res)) {
            try (Stream<Path> children = Files.list(res)) {
                if (children.findAny().isPresent()) resDirs.add(res);
            }
        }
        Path manifest = dir.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            // Only the first package attribute counts, and only for AARs with a res folder, so the
            // extra packages name libraries that carry resources.
            if (m.find() && Files.isDirectory(res)) packages.add(m.group(1));
        }
    }

    /** Support-library-era AARs: they name android.support classes and no androidx ones. */
    static boolean needsJetifier(Path aar) throws IOException {
        boolean support = false;
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (!e.getName().equals("classes.jar")) continue;
                // ISO-8859-1 maps each byte to one char and back, so the round trip leaves the jar
                // bytes unchanged while allowing text searches.
                String text = new String(zip.readAllBytes(), StandardCharsets.ISO_8859_1);
                try (ZipInputStream inner = new ZipInputStream(new ByteArrayInputStream(text.getBytes(StandardCharsets.ISO_8859_1)))) {
                    for (ZipEntry c; (c = inner.getNextEntry()) != null; ) {
                        String cls = new String(inner.readAllBytes(), StandardCharsets.ISO_8859_1);
                        // Class files hold referenced type names as slash-separated text, so one
                        // class naming androidx settles the answer as false at once; otherwise any
                        // class naming android/support makes it true.
                        if (cls.contains("androidx/")) return false;
                        if (cls.contains("android/support/")) support = true;
                    }
                }
            }
        }
        return support;
    }

    /** Rewrites the resource syntax that aapt 1 and the API 29 framework cannot read. */
    static void fixResources(Path res) throws IOException {
        Pattern newer = Pattern.compile(".*-v(\\d+).*");
        try (Stream<Path> folders = Files.list(res)) {
            for (Path folder : folders.collect(Collectors.toList())) {
                Matcher m = newer.matcher(folder.getFileName().toString());
                // Folders qualified for API 31 or above are removed whole, e.g. values-v31 and
                // values-night-v33 go while drawable-v24 stays.
                if (m.matches() && Integer.parseInt(m.group(1)) >= 31) deleteTree(folder);
            }
        }
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String text = Files.readString(f);
                // <id name="x"/> becomes an id item, and format is dropped from redeclared
                // android: attributes in either attribute order. A dimen such as 50% becomes a
                // fraction item, and every @id/ reference becomes @+id/ so an id used before its
                // definition is created.
                String fixed = text
                        .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1")
                        .replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>",
                                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>")
                        .replace("\"@id/", "\"@+id/");
                fixed = expandMacros(fixed);
                if (!fixed.equals(text)) Files.writeString(f, fixed);
            }
        }
    }

    static String expandMacros(String text) {
        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(text);
        Map<String, String> macros = new HashMap<>();
        while (m.find()) macros.put(m.group(1), m.group(2));
        if (macros.isEmpty()) return text;
        // Matcher.replaceAll resets the matcher, so the earlier find loop does not limit it, and
        // every macro definition is removed.
        text = m.replaceAll("");
        // Each @macro/name reference becomes its body; a name defined twice uses the later body,
        // as the map keeps the last put.
        for (Map.Entry<String, String> e : macros.entrySet()) text = text.replace("@macro/" + e.getKey(), e.getValue());
        return text;
    }

    static void unzip(Path zipFile, Path out) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(zipFile))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Entries whose normalized path falls outside the target folder are skipped, as
                // are jar manifests and signature files.
                Path dest = out.resolve(e.getName()).normalize();
                if (!dest.startsWith(out) || e.getName().matches("META-INF/(MANIFEST\\.MF|.*\\.(SF|RSA|DSA))")) continue;
                if (e.isDirectory()) { Files.createDirectories(dest); continue; }
                Files.createDirectories(dest.getParent());
                Files.copy(zip, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            // Reverse order puts every path after its children, e.g. a/b/c before a/b before a, so
            // each folder is empty when deleted.
            for (Path f : files.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
