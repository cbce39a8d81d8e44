/*
 * Turns a Maven build's AARs into what a test run without the Android SDK needs: jar contents
 * unpacked into class folders, resources rewritten and packaged by aapt, and R.java sources built
 * from aapt's symbol table. main reads key=value options into opt, then runs the class step before
 * the resource step. In the resource step loadFramework must run before any copyRes, because every
 * rewrite asks known() whether framework-res.apk has a resource. Those rewrites fill compat, which
 * is written out as one last resource folder after all AARs are copied.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Android build step for Maven, without the Android SDK: run as a single-file program
 * (java scripts/AndroidRes.java key=value ...), from exec-maven-plugin.
 *
 * 1. classes: unzips classes.jar and libs/*.jar of every AAR into a class folder that Maven
 *    already has on its class paths (target/classes; test-only AARs into target/test-classes).
 * 2. res: copies each AAR's res/ folder, rewritten into what aapt 1 (Debian's, Android 10) accepts
 *    against the API-29 framework-res.apk: aapt2-only syntax (<id>, <macro>, format= on android:
 *    attrs), and references to framework resources newer than API 29 (android:lStar,
 *    @android:color/system_*), which become app-local stand-ins ("android_NAME").
 * 3. aapt package: the resource apk that Robolectric loads (android_resource_apk) and the symbol
 *    table (R.txt), from which it writes R.java for the app package (all symbols, final) and for
 *    every library package (the symbols of the library's own R.txt), as the Gradle plugin does.
 *
 * keys: basedir, aars (file from dependency:build-classpath, AARs in resource precedence order),
 * testAars (same, test scope), classes, testClasses, work, apk, rdir, framework, aapt, package,
 * classesOnly (artifact names whose res/ is left out), verbose.
 */
public class AndroidRes {
  /**
   * Filled from the command line. A key given twice keeps its last value, and a missing key reads
   * as null.
   */
  static final Map<String, String> opt = new HashMap<>();
  /**
   * Every resource framework-res.apk defines, as "type/name". loadFramework fills it and only
   * known() reads it.
   */
  static final Set<String> framework = new LinkedHashSet<>(); // "attr/theme", "color/black", ...
  /**
   * The API level from aapt's badging output. It appears only in the header comment of the compat
   * values file.
   */
  static int frameworkApi;
  /**
   * Keyed by "type/name", so a resource met in many files is declared only once. It is sorted, so
   * the generated values.xml comes out in the same order on every run.
   */
  static final Map<String, String> compat = new TreeMap<>(); // stand-ins: "attr/android_lStar" -> xml
  /**
   * Group 1 is @ or ?, group 2 an optional * for a private framework resource, group 3 the type
   * (absent in the ?android:name short form) and group 4 the name. For example,
   * "?android:attr/lStar" gives ?, "", attr, lStar, and "?android:colorAccent" gives ?, "", null,
   * colorAccent.
   */
  static final Pattern REF = Pattern.compile("([@?])(\\*?)android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      // Splits at the first '=', so a value may itself contain '='. For "classesOnly=a,b" the key
      // is classesOnly and the value is a,b.
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    long t0 = System.nanoTime();
    List<Path> aars = readClasspath(opt.get("aars"));
    List<Path> testAars = readClasspath(opt.get("testAars"));
    // An AAR in both lists is unpacked only into the main class folder.
    testAars.removeAll(aars);
    extractClasses(aars, Path.of(opt.get("classes")));
    extractClasses(testAars, Path.of(opt.get("testClasses")));
    // Only main-scope AARs are packaged as resources; test AARs add classes alone.
    runAapt(aars);
    System.out.printf("[AndroidRes] %d AARs (+%d test) -> classes, R.java, %s in %d ms%n",
        aars.size(), testAars.size(), opt.get("apk"), (System.nanoTime() - t0) / 1_000_000);
  }

  static List<Path> readClasspath(String file) throws IOException {
    List<Path> out = new ArrayList<>();
    // A missing key or a missing file means no AARs, not an error.
    if (file == null || !Files.exists(Path.of(file))) return out;
    // The file holds paths joined by the platform path separator. An empty file splits into one
    // empty string, which the .aar test drops, and plain jars are dropped the same way; the rest
    // keep their order.
    for (String p : Files.readString(Path.of(file)).trim().split(java.io.File.pathSeparator)) {
      if (p.endsWith(".aar")) out.add(Path.of(p));
    }
    return out;
  }

  // ---------------------------------------------------------------- 1. classes
  static void extractClasses(List<Path> aars, Path out) throws IOException {
    Files.createDirectories(out);
    Path stamp = out.resolve(".aar-classes.stamp");
    StringBuilder sig = new StringBuilder();
    // Each line holds an AAR's path and size, for example "/repo/x-1.0.aar 52311". When the list
    // is unchanged, the whole extraction is skipped.
    for (Path a : aars) sig.append(a).append(' ').append(Files.size(a)).append('\n');
    if (Files.exists(stamp) && Files.readString(stamp).contentEquals(sig)) return;
    for (Path aar : aars) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        // AARs are handled in list order and every copy replaces what is already there, so when
        // two jars hold the same entry the later one wins.
        for (ZipEntry e : z.stream().collect(Collectors.toList())) {
          String n = e.getName();
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
              for (ZipEntry j; (j = in.getNextEntry()) != null; ) {
                // Folders are created through their files' parents, and each jar's own manifest is
                // skipped.
                if (j.isDirectory() || j.getName().equals("META-INF/MANIFEST.MF")) continue;
                Path dst = out.resolve(j.getName()).normalize();
                // An entry whose normalized path leaves out, such as one starting with ../, ends
                // the step with an IOException.
                if (!dst.startsWith(out)) throw new IOException("bad entry " + j.getName());
                Files.createDirectories(dst.getParent());
                // Copies only the current entry, because ZipInputStream stops reading at the next
                // entry's header.
                Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING);
              }
            }
          }
        }
      }
    }
    // The stamp is written last, so a run that fails partway leaves no matching stamp and the next
    // run extracts again.
    Files.writeString(stamp, sig);
  }

  // ---------------------------------------------------------------- 2. + 3. resources
  static void runAapt(List<Path> aars) throws Exception {
    String aapt = opt.getOrDefault("aapt", "aapt");
    String fw = opt.get("framework");
    if (!Files.exists(Path.of(fw))) {
      throw new IllegalStateException(fw + " missing: apt-get install aapt android-framework-res");
    }
    // This has to come before any copyRes, since the rewrites consult the framework set it fills.
    loadFramework(aapt, fw);
    Path base = Path.of(opt.get("basedir"));
    Path work = Path.of(opt.get("work"));
    // Starts from an empty work folder, so files from an earlier run cannot linger in a reused -S
    // folder.
    deleteTree(work);
    // -I links against framework-res.apk. --output-text-symbols puts R.txt into work, which
    // writeRClasses reads after aapt finishes.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", fw,
        "-F", opt.get("apk"),
        "-J", work.resolve("r").toString(), "--output-text-symbols", work.toString()));
    // min/target SDK: from <uses-sdk> in the manifest, which Robolectric reads too
    Path appRes = base.resolve("src/main/res");
    if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
    // the stand-ins' own resources (attrs of their views), as a library AAR would bring them
    Path stubRes = base.resolve("stubs/res");
    if (Files.isDirectory(stubRes)) cmd.addAll(List.of("-S", stubRes.toString()));
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    // A package found in several AARs collects the lines of all their R.txt files.
    Map<String, List<String>> libRtxt = new LinkedHashMap<>(); // package -> lines of its R.txt
    int i = 0;
    for (Path aar : aars) {
      // The counter rises before the classesOnly test, so numbering follows the full list, and the
      // prefix keeps two AARs with the same file name in separate folders. For example, a first
      // AAR core-1.9.0.aar becomes "000-core-1.9.0". classesOnly matches the name followed by '-',
      // so classesOnly=foo leaves out foo-1.2.aar but not foobar-1.0.aar; empty items are ignored.
      String name = String.format("%03d-%s", i++, aar.getFileName().toString().replace(".aar", ""));
      // classesOnly: AARs whose resources would clash with AndroidX's (the support library's)
      if (Arrays.stream(opt.getOrDefault("classesOnly", "").split(","))
          .anyMatch(c -> !c.isEmpty() && aar.getFileName().toString().startsWith(c + "-"))) continue;
      Path dir = work.resolve(name);
      try (ZipFile z = new ZipFile(aar.toFile())) {
        ZipEntry m = z.getEntry("AndroidManifest.xml");
        boolean hasRes = z.stream().anyMatch(e -> e.getName().startsWith("res/") && !e.isDirectory());
        // An AAR without a manifest or without res files gets neither a -S folder nor an R class.
        if (m == null || !hasRes) continue; // nothing to merge, no R class needed
        String manifest = new String(z.getInputStream(m).readAllBytes(), StandardCharsets.UTF_8);
        // Takes the first package="..." in the manifest text. With no package or no R.txt, the
        // resources are still copied, but no library R class is written.
        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        ZipEntry rtxt = z.getEntry("R.txt");
        if (pm.find() && rtxt != null) {
          libRtxt.computeIfAbsent(pm.group(1), k -> new ArrayList<>()).addAll(Arrays.asList(read(z, rtxt).split("\n")));
        }
        copyRes(z, dir.resolve("res"));
      }
      // -S folders follow the AAR list order, after the app's own folder and the stubs folder.
      cmd.addAll(List.of("-S", dir.resolve("res").toString()));
    }
    // Written only after every copyRes, since the rewrites are what fill compat. Its folder is the
    // last -S.
    if (!compat.isEmpty()) {
      Path v = work.resolve("zzz-compat/res/values/values.xml");
      Files.createDirectories(v.getParent());
      Files.writeString(v, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- stand-ins for framework "
          + "resources newer than framework-res.apk (API " + frameworkApi + ") -->\n<resources>\n"
          + String.join("\n", compat.values()) + "\n</resources>\n");
      cmd.addAll(List.of("-S", work.resolve("zzz-compat/res").toString()));
    }
    Path rdir = Path.of(opt.get("rdir"));
    // R sources from earlier runs are removed, so a package that no longer appears leaves no
    // R.java behind.
    deleteTree(rdir);
    Files.createDirectories(work.resolve("r"));
    Files.createDirectories(Path.of(opt.get("apk")).getParent());
    // The failure message points to this file, so the exact command can be run again by hand.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // stderr is merged into stdout and read to the end before waitFor, so a full pipe cannot stall
    // aapt. The output is printed only on failure.
    String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) {
      System.err.println(log);
      throw new IllegalStateException("aapt failed (command in " + work.resolve("aapt-command.txt") + ")");
    }
    writeRClasses(work.resolve("R.txt"), rdir, libRtxt);
  }

  /**
   * R classes, as the Android Gradle plugin makes them: the app's with every symbol (final), each
   * library's with the symbols of its own R.txt (not final), all with the app's numbers. (aapt's own
   * --extra-packages would write the whole table, with javadoc, once per package: 42 x 2.6 MB here.)
   */
  static void writeRClasses(Path appRtxt, Path rdir, Map<String, List<String>> libs) throws IOException {
    // An R.txt line looks like "int attr actionBarSize 0x7f010000" or "int[] styleable ActionBar {
    // 0x7f010001, 0x7f010002 }". The split limit of 4 keeps a brace list whole in f[3], which is
    // stored as "int[]|{ 0x7f010001, 0x7f010002 }".
    Map<String, String> values = new LinkedHashMap<>(); // "styleable/ActionBar" -> "int[]|{ ... }"
    // Maps each type to its names. The TreeMap sorts the nested classes, and each set keeps R.txt
    // order and drops repeats.
    Map<String, Set<String>> types = new TreeMap<>();
    for (String line : Files.readAllLines(appRtxt)) {
      String[] f = line.split(" ", 4);
      if (f.length < 4) continue;
      values.put(f[1] + "/" + f[2], f[0] + "|" + f[3]);
      types.computeIfAbsent(f[1], k -> new LinkedHashSet<>()).add(f[2]);
    }
    // The app's R holds every symbol of the merged table, as final fields.
    writeR(rdir, opt.get("package"), types, values, true);
    for (Map.Entry<String, List<String>> lib : libs.entrySet()) {
      Map<String, Set<String>> own = new TreeMap<>();
      List<String> missing = new ArrayList<>();
      for (String line : lib.getValue()) {
        String[] f = line.split(" ", 4);
        if (f.length < 4) continue;
        // A library's R gets only those of its own symbols that the merged table has, with the
        // merged numbers. The rest are counted as missing.
        if (values.containsKey(f[1] + "/" + f[2])) {
          own.computeIfAbsent(f[1], k -> new LinkedHashSet<>()).add(f[2]);
        } else {
          missing.add(f[1] + "." + f[2]);
        }
      }
      if (!missing.isEmpty() && opt.containsKey("verbose")) { // symbols of older versions of deps
        System.out.println("[AndroidRes] " + lib.getKey() + ".R: " + missing.size()
            + " symbols of its R.txt not in the merged table, left out, e.g. " + missing.get(0));
      }
      // A library that shares the app's package is skipped, so its narrower, non-final R does not
      // overwrite the app's.
      if (!lib.getKey().equals(opt.get("package"))) writeR(rdir, lib.getKey(), own, values, false);
    }
  }

  static void writeR(Path rdir, String pkg, Map<String, Set<String>> types, Map<String, String> values,
      boolean fin) throws IOException {
    StringBuilder b = new StringBuilder("/* generated by scripts/AndroidRes.java from aapt's R.txt */\n");
    b.append("package ").append(pkg).append(";\n\npublic final class R {\n");
    String mod = fin ? "public static final " : "public static ";
    for (Map.Entry<String, Set<String>> t : types.entrySet()) {
      b.append("  public static final class ").append(t.getKey()).append(" {\n");
      for (String name : t.getValue()) {
        // Splits at the first '|' only, so "int[]|{ 0x1, 0x2 }" yields "int[]" and "{ 0x1, 0x2 }".
        // That line is written as "public static final int[] ActionBar = { 0x1, 0x2 };".
        String[] v = values.get(t.getKey() + "/" + name).split("\\|", 2);
        b.append("    ").append(mod).append(v[0]).append(' ').append(name).append(" = ")
            .append(v[1]).append(";\n");
      }
      b.append("  }\n");
    }
    // Package dots become folders, so a.b gives rdir/a/b/R.java.
    Path f = rdir.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, b.append("}\n"));
  }

  static void loadFramework(String aapt, String fw) throws Exception {
    String dump = run(aapt, "dump", "resources", fw);
    // Each "spec resource 0x... android:attr/theme:" line of the dump adds "attr/theme".
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([^/]+/[^:]+):").matcher(dump);
    while (m.find()) framework.add(m.group(1));
    Matcher v = Pattern.compile("sdkVersion:'(\\d+)'").matcher(run(aapt, "dump", "badging", fw));
    // Falls back to 29 when badging shows no sdkVersion.
    frameworkApi = v.find() ? Integer.parseInt(v.group(1)) : 29;
  }

  static String run(String... cmd) throws Exception {
    // stderr is discarded, and stdout is read to the end before waitFor, so the child cannot block
    // on a full pipe.
    Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
    String s = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    p.waitFor();
    return s;
  }

  static void copyRes(ZipFile z, Path out) throws IOException {
    List<ZipEntry> entries = z.stream()
        .filter(e -> e.getName().startsWith("res/") && !e.isDirectory())
        .collect(Collectors.toList());
    // Macros are gathered from every values folder of the AAR before any file is written, so a
    // file can use a macro that another file defines. A name defined twice keeps the later body.
    Map<String, String> macros = new LinkedHashMap<>();
    Pattern macro = Pattern.compile("(?s)<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>");
    for (ZipEntry e : entries) {
      if (!e.getName().startsWith("res/values")) continue;
      Matcher m = macro.matcher(read(z, e));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (ZipEntry e : entries) {
      // Drops "res/", so "res/layout/x.xml" becomes "layout/x.xml" with dir "layout".
      String rel = e.getName().substring(4);
      Path dst = out.resolve(rel).normalize();
      if (!dst.startsWith(out)) throw new IOException("bad entry " + e.getName());
      Files.createDirectories(dst.getParent());
      String dir = rel.substring(0, rel.indexOf('/'));
      // Only .xml files are rewritten; images and other files are copied byte for byte.
      if (!rel.endsWith(".xml")) {
        try (InputStream in = z.getInputStream(e)) {
          Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING);
        }
        continue;
      }
      String s = read(z, e);
      s = inlineMacros(s, macros);
      // Macros are inlined first, so the rewrites also see references that a macro body brings in.
      // Folders such as values or values-v21 take the values rewrite, and every other folder takes
      // the attribute rewrite.
      s = dir.startsWith("values") ? fixValues(s) : fixXmlFile(s);
      Files.writeString(dst, s);
    }
  }

  static String read(ZipFile z, ZipEntry e) throws IOException {
    try (InputStream in = z.getInputStream(e)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  static String inlineMacros(String s, Map<String, String> macros) {
    // Removes the definitions, with their trailing whitespace, so no <macro> element reaches aapt
    // 1.
    s = s.replaceAll("(?s)<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>\\s*", "");
    // Each pass resolves one level of nesting, so a macro whose body is @macro/other is expanded
    // on the next pass. There are at most five passes.
    for (int round = 0; round < 5 && s.contains("@macro/"); round++) {
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
      StringBuilder b = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        // A reference to a macro that this AAR does not define stops the build.
        if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
        // quoteReplacement keeps a dollar sign or backslash in a macro body literal.
        m.appendReplacement(b, Matcher.quoteReplacement(v));
      }
      m.appendTail(b);
      s = b.toString();
    }
    return s;
  }

  /** res/values*: aapt2-only syntax and framework attrs/items newer than framework-res.apk. */
  static String fixValues(String s) {
    // Runs in this order: ids, percentage dimens, framework attrs, style items, then references.
    // Both <id name="x"/> and <id name="x"></id> become <item type="id" name="x"/>. A known
    // framework attr keeps only its name, so <attr name="android:textColor" format="color"/>
    // becomes <attr name="android:textColor"/>. An unknown one such as android:lStar becomes <attr
    // name="android_lStar"/> and gets a compat declaration.
    s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
    // aapt 1 takes a fraction dimen ("30%") only in the <item type="dimen"> form
    s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
    // <attr name="android:X" .../> inside <declare-styleable>: aapt 1 rejects format= on framework
    // attrs; unknown framework attrs become the local stand-in attr android_X
    s = replace(s, Pattern.compile("(?s)<attr\\b([^>]*?)name=\"android:([^\"]+)\"([^>]*?)(/>|>.*?</attr>)"),
        m -> known("attr", m.group(2)) ? "<attr name=\"android:" + m.group(2) + "\"/>"
            : "<attr name=\"" + standInAttr(m.group(2)) + "\"/>");
    // A style item naming an unknown framework attr switches to the local android_NAME attr, with
    // its spacing kept from group 1. Known ones stay as they are.
    s = replace(s, Pattern.compile("<item(\\s+)name=\"android:([^\"]+)\""),
        m -> known("attr", m.group(2)) ? m.group() : "<item" + m.group(1) + "name=\"" + standInAttr(m.group(2)) + "\"");
    return fixRefs(s);
  }

  /** layouts, drawables, colors, ...: unknown android:X="..." attributes and references. */
  static String fixXmlFile(String s) {
    // Only a value that starts with @id/ right after a quote changes; @+id/ and @android:id/ are
    // left alone.
    s = s.replace("\"@id/", "\"@+id/"); // aapt 1 wants ids declared (@+id) at their first use
    // A one-element array, because the lambda below cannot assign a local.
    boolean[] used = {false};
    // The name must follow whitespace and hold only letters and underscores. An unknown one moves
    // to the app namespace, so android:lStar="..." becomes app:android_lStar="..." and a compat
    // attr is declared.
    s = replace(s, Pattern.compile("(\\s)android:([A-Za-z_]+)=\""), m -> {
      if (known("attr", m.group(2))) return m.group();
      used[0] = true;
      return m.group(1) + "app:" + standInAttr(m.group(2)) + "=\"";
    });
    // Declared on the first element only when a rewrite used it and the file lacks it. The pattern
    // needs a letter after '<', so <?xml and <!-- are passed over, and "<LinearLayout android:..."
    // gains xmlns:app right after its name.
    if (used[0] && !s.contains("xmlns:app=")) {
      s = s.replaceFirst("(<[A-Za-z][\\w.:-]*)(\\s)",
          "$1 xmlns:app=\"http://schemas.android.com/apk/res-auto\"$2");
    }
    return fixRefs(s);
  }

  static String fixRefs(String s) {
    return replace(s, REF, m -> {
      // The ?android:name short form has no type and means an attr.
      String type = m.group(3) == null ? "attr" : m.group(3);
      String name = m.group(4);
      // Known framework resources are kept as written, including a leading *.
      if (known(type, name)) return m.group();
      // Keeps @ or ? but drops android: and *, so ?android:attr/lStar becomes ?attr/android_lStar.
      if (type.equals("attr")) return m.group(1) + "attr/" + standInAttr(name);
      // Dots become underscores. @android:color/system_accent1_100 becomes
      // @color/android_system_accent1_100, declared once in compat.
      String local = "android_" + name.replace('.', '_');
      switch (type) {
        case "color":
          compat.put("color/" + local, "  <color name=\"" + local + "\">#FF808080</color>");
          break;
        case "dimen":
          compat.put("dimen/" + local, "  <dimen name=\"" + local + "\">0dp</dimen>");
          break;
        case "string":
          compat.put("string/" + local, "  <string name=\"" + local + "\"></string>");
          break;
        // Only color, dimen and string have a local substitute; any other unknown type, such as a
        // style or drawable, stops the build.
        default:
          throw new IllegalStateException("no stand-in for @android:" + type + "/" + name);
      }
      return m.group(1) + type + "/" + local;
    });
  }

  static boolean known(String type, String name) {
    // An exact "type/name" lookup. Before loadFramework runs, nothing counts as known.
    return framework.contains(type + "/" + name);
  }

  static String standInAttr(String name) {
    String local = "android_" + name;
    // The broad format accepts whatever kind of value a layout or style gives the attr. Repeated
    // calls replace the same compat entry.
    compat.put("attr/" + local, "  <attr name=\"" + local
        + "\" format=\"reference|color|dimension|float|integer|boolean|string|fraction\"/>");
    return local;
  }

  interface Fn { String apply(Matcher m); }

  static String replace(String s, Pattern p, Fn f) {
    Matcher m = p.matcher(s);
    StringBuilder b = new StringBuilder();
    while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(f.apply(m)));
    m.appendTail(b);
    return b.toString();
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> w = Files.walk(p)) {
      // Reverse order puts children before their parents (w/a/b, then w/a, then w), so each folder
      // is empty when it is deleted.
      for (Path q : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
