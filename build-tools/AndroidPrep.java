// Android build step for Maven (no Gradle, no Android SDK). Run by exec-maven-plugin in generate-sources:
//   java build-tools/AndroidPrep.java <basedir> <framework-res.apk>
// Input:  target/android/aars-{main,test}.txt (paths of the AAR dependencies, from dependency:build-classpath),
//         src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional).
// Output: target/classes      <- classes.jar + libs/*.jar of every main AAR, and the compiled R classes
//         target/test-classes <- classes.jar + libs/*.jar of every test AAR, com/android/tools/test_config.properties
//         target/android/     <- resources.ap_ (aapt), AndroidManifest.xml (merged for Robolectric), r-src/ (R.java)
// target/classes and target/test-classes are emptied first on every run (kapt must not see classes of an earlier
// compilation, e.g. Hilt's processed-root sentinel), then filled from the cached copies in target/android/.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Entry point for two kinds of run. The default run prepares kapt inputs, resources, R classes and
 * class folders, while a run with --after-kapt only trims kapt's generated sources. Steps share
 * the static paths below, so those paths are set before any helper that reads them.
 */
public class AndroidPrep {
  /**
   * Set only by the default run in main. kaptSources reads base for its message, and refresh reads
   * target and work, so these must be assigned before those calls.
   */
  static Path base, target, work;
  /**
   * Names of attributes in the framework resource table. known() reads this set, so it must be
   * filled before copyFiltered runs.
   */
  static Set<String> frameworkAttrs;

  /**
   * An unpacked AAR: its folder under target/android/aar and the package from its manifest, which
   * names its R class.
   */
  record Lib(Path dir, String pkg) {}
  /**
   * These names match only whole entry names, so only files at the archive's root are kept.
   */
  static final String[] KEEP = {"classes.jar", "AndroidManifest.xml", "R.txt"};

  /** Unzips what the build needs of each AAR (classes.jar, libs/*.jar, res/, R.txt, AndroidManifest.xml). */
  static void unpackAars(Path list, Path out, Set<String> skip) throws IOException {
    // Each call starts from an empty folder, so AARs dropped from the list leave nothing behind.
    deleteTree(out);
    // A missing or blank list yields no AARs at all.
    if (!Files.exists(list)) return;
    String s = Files.readString(list).trim();
    if (s.isEmpty()) return;
    int i = 0;
    for (String aar : s.split(File.pathSeparator)) {
      if (skip.contains(aar)) continue;  // test list = test scope minus compile scope
      String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
      // The zero-padded index keeps libs()' path sort in list order and keeps same-named AARs
      // apart. The eleventh AAR, core.aar, becomes 010-core, which sorts after 009-x; unpadded,
      // 10-core would sort before 2-x.
      Path dir = out.resolve(String.format("%03d-%s", i++, name));
      Files.createDirectories(dir);
      try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(Paths.get(aar))))) {
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (!(Arrays.asList(KEEP).contains(n) || n.startsWith("res/") || (n.startsWith("libs/") && n.endsWith(".jar")))) continue;
          Path dst = dir.resolve(n).normalize();
          // Entries whose normalized path leaves dir, such as res/../../x, are dropped instead of
          // being written outside it.
          if (!dst.startsWith(dir)) continue;
          Files.createDirectories(dst.getParent());
          // Copies only the current entry's bytes, and REPLACE_EXISTING lets a repeated entry name
          // overwrite the earlier file.
          Files.copy(z, dst, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  /** Checked-in output of Hilt/Dagger/Room (names as the processors give them): kept out of kapt's input. */
  static final Pattern GENERATED = Pattern.compile(
      "(^|.*/)(Hilt_[^/]*|Dagger[^/]*|[^/]*_(HiltComponents|ComponentTreeDeps|GeneratedInjector|[^/]*Factory|MembersInjector|Impl)"
      + "|[^/]*_HiltModules(_[^/]*)?)\\.java$|^hilt_aggregated_deps/.*|^dagger/hilt/internal/.*");

  public static void main(String[] args) throws Exception {
    // With --after-kapt the run only trims kapt output for the given base folder and sets none of
    // the static fields.
    if (args[0].equals("--after-kapt")) { afterKapt(Paths.get(args[1]).toAbsolutePath()); return; }
    // base must be set first, because kaptSources prints paths relative to it.
    base = Paths.get(args[0]).toAbsolutePath();
    // Runs on every build, before the up-to-date check. The first call empties target/kapt-src and
    // the second adds stubs/src on top; that copy has no REPLACE_EXISTING, so a stub with the same
    // relative path as a source file makes it throw.
    kaptSources(base.resolve("src/main/java"), base.resolve("target/kapt-src"), true);
    kaptSources(base.resolve("stubs/src"), base.resolve("target/kapt-src"), false);
    String frameworkRes = args.length > 1 ? args[1] : "/usr/share/android-framework-res/framework-res.apk";
    target = base.resolve("target");
    work = target.resolve("android");
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path res = base.resolve("src/main/res");
    Path assets = base.resolve("src/main/assets");
    Path mainList = target.resolve("android-aars-main.txt"), testList = target.resolve("android-aars-test.txt");
    Path stamp = target.resolve("android-prep.stamp");
    // Newest modification time over the resource inputs, the build tools and pom.xml. Missing
    // inputs are left out, and with none of them present the value is 0.
    long newest = Stream.of(manifest, res, assets, base.resolve("build-tools"), base.resolve("pom.xml"))
        .filter(Files::exists).mapToLong(AndroidPrep::newestMtime).max().orElse(0);
    // Touching one file in src/main/res raises newest, and editing either AAR list changes the
    // text. Either way the key no longer equals the stamp and every step reruns.
    String key = newest + "\n" + Files.readString(mainList) + "\n" + (Files.exists(testList) ? Files.readString(testList) : "");
    if (Files.exists(stamp) && Files.readString(stamp).equals(key)) {
      refresh();
      System.out.println("[android-prep] resources up to date; class directories refreshed");
      return;
    }
    long t0 = System.currentTimeMillis();
    // The cache is rebuilt from scratch, so no file from an earlier full run survives.
    deleteTree(work);
    Files.createDirectories(work);
    unpackAars(mainList, work.resolve("aar/main"), Set.of());
    // The skip set holds the main list's raw entries, so a test AAR is dropped only when its path
    // string matches character for character.
    unpackAars(testList, work.resolve("aar/test"), Set.of(Files.readString(mainList).trim().split(File.pathSeparator)));
    List<Lib> libs = libs(work.resolve("aar/main"));
    List<Lib> testLibs = libs(work.resolve("aar/test"));
    // Throws if the app manifest has no package attribute. That package gives the folder of the
    // app's R.java below.
    String appPkg = manifestPackage(manifest);

    // 1. library resources: filtered copies (aapt 10 + framework-res 29 know no attributes newer than API 29)
    frameworkAttrs = frameworkAttrs(frameworkRes);
    // copyFiltered adds each unknown android: attribute found in a styleable. TreeSet keeps
    // compat_attrs.xml sorted and free of duplicates.
    Set<String> renamedAttrs = new TreeSet<>();
    // The order is app resources, then each library in list order, then the compat attributes;
    // each entry becomes one -S argument.
    List<Path> resDirs = new ArrayList<>();
    // aapt 10 knows no res/navigation: the app's navigation graphs are compiled as res/xml (R.navigation is added below)
    List<String> navGraphs = new ArrayList<>();
    if (Files.isDirectory(res)) {
      Path appRes = work.resolve("app-res/res");
      copyFiltered(res, appRes, renamedAttrs);
      try (Stream<Path> s = Files.list(appRes)) {
        // Qualified folders are covered too, so navigation-land becomes xml-land. Graph names are
        // collected without .xml for the R.navigation class.
        for (Path d : s.filter(d -> d.getFileName().toString().matches("navigation(-.*)?")).collect(Collectors.toList())) {
          Path x = appRes.resolve(d.getFileName().toString().replaceFirst("navigation", "xml"));
          Files.createDirectories(x);
          try (Stream<Path> f = Files.list(d)) {
            for (Path g : f.collect(Collectors.toList())) {
              navGraphs.add(g.getFileName().toString().replaceAll("\\.xml$", ""));
              Files.move(g, x.resolve(g.getFileName()));
            }
          }
          // The folder is empty by now, which Files.delete requires, so aapt never sees a
          // navigation folder.
          Files.delete(d);
        }
      }
      resDirs.add(appRes);
    }
    int n = 0;
    for (Lib lib : libs) {
      Path r = lib.dir.resolve("res");
      // A library without res, or whose res holds only empty folders, adds no -S folder.
      if (!Files.isDirectory(r) || isEmptyDir(r)) continue;
      // The counter keeps two libraries with the same package in separate folders, such as
      // 0-a.b/res and 1-a.b/res.
      Path copy = work.resolve("lib-res/" + (n++) + "-" + lib.pkg + "/res");
      copyFiltered(r, copy, renamedAttrs);
      resDirs.add(copy);
    }
    // attributes of newer platforms that libraries list in <declare-styleable>: declared here as app attributes
    // named android_X, so that R.styleable.Foo_android_X still exists (field names are identical)
    Path compat = work.resolve("compat-res/res/values");
    Files.createDirectories(compat);
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String a : renamedAttrs) sb.append("  <attr name=\"android_").append(a).append("\" format=\"reference|color|float|integer|dimension|string|boolean|fraction\"/>\n");
    Files.writeString(compat.resolve("compat_attrs.xml"), sb.append("</resources>\n"));
    // Added even when no attribute was renamed; the file then declares nothing.
    resDirs.add(compat.getParent());

    // 2. aapt: one resource table for app + all libraries, R.java for the app package
    Path rsrc = work.resolve("r-src");
    // -m writes R.java into package folders under -J, which the appR path below relies on. -I
    // supplies the framework ids for android: references.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", frameworkRes, "-J", rsrc.toString(),
        "-F", work.resolve("resources.ap_").toString(), "--min-sdk-version", "24", "--target-sdk-version", "35"));
    for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    Files.createDirectories(rsrc);
    // Throws on a nonzero aapt exit, so no stamp is written and the next run starts over.
    run(cmd);

    // 3. R classes for each library package: its R.txt symbols, with the ids of the app's R
    Path appR = rsrc.resolve(appPkg.replace('.', '/') + "/R.java");
    // For each graph, R.navigation gets the same declaration as its R.xml field, so both names
    // carry one id. The block is spliced in before the last closing brace, which ends class R, and
    // that brace is written back after it.
    if (!navGraphs.isEmpty()) {
      Map<String, String> d0 = parseR(Files.readString(appR));
      StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
      for (String g : new TreeSet<>(navGraphs)) nav.append("        ").append(d0.get("xml/" + g)).append('\n');
      String src = Files.readString(appR);
      int end = src.lastIndexOf('}');
      Files.writeString(appR, src.substring(0, end) + nav + "    }\n}\n");
    }
    // Parsed after the navigation splice, so library R classes also find navigation/<graph>
    // declarations.
    Map<String, String> decl = parseR(Files.readString(appR));
    List<Path> rFiles = new ArrayList<>(List.of(appR));
    // Seeded with the app package so no library R overwrites the app's R, and each package is
    // written once. Main libraries come first in concat, so their R.txt wins over a test
    // library's.
    Set<String> done = new HashSet<>(Set.of(appPkg));
    for (Lib lib : concat(libs, testLibs)) {
      Path rtxt = lib.dir.resolve("R.txt");
      // A missing or empty R.txt gives that library no R class.
      if (!Files.exists(rtxt) || Files.size(rtxt) == 0 || !done.add(lib.pkg)) continue;
      rFiles.add(writeLibR(lib.pkg, rtxt, decl, rsrc));
    }
    // The app and library R classes are compiled together into the cached class folder.
    javac(rFiles, work.resolve("classes"));

    // 4. classes of the AARs onto the class path (target/classes is on the compile and test class path)
    for (Lib lib : libs) unpackJars(lib.dir, work.resolve("classes"));
    for (Lib lib : testLibs) unpackJars(lib.dir, work.resolve("test-classes"));

    // 5. Robolectric's build system API: com/android/tools/test_config.properties on the test class path
    Path merged = work.resolve("AndroidManifest.xml");
    Files.writeString(merged, mergeManifest(Files.readString(manifest), testLibs));
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", merged.toString());
    p.setProperty("android_resource_apk", work.resolve("resources.ap_").toString());
    p.setProperty("android_custom_package", appPkg);
    // Assets are listed only when the folder exists.
    if (Files.isDirectory(assets)) p.setProperty("android_merged_assets", assets.toString());
    Path cfg = work.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, "written by build-tools/AndroidPrep.java"); }

    // Written last, after every step has succeeded. A failed run therefore leaves no matching
    // stamp, and the next run rebuilds fully.
    Files.writeString(stamp, key);
    refresh();
    System.out.printf("[android-prep] %d main AARs, %d test AARs, %d R classes, attrs renamed %s, %d ms%n",
        libs.size(), testLibs.size(), rFiles.size(), renamedAttrs, System.currentTimeMillis() - t0);
  }

  /** target/classes and target/test-classes := the cached AAR (+R) classes, nothing else (hard links, else copies). */
  static void refresh() throws IOException {
    for (String d : List.of("classes", "test-classes")) {
      Path from = work.resolve(d), to = target.resolve(d);
      deleteTree(to);
      Files.createDirectories(to);
      // A cache folder that was never created still leaves an empty target folder.
      if (!Files.isDirectory(from)) continue;
      try (Stream<Path> s = Files.walk(from)) {
        // Files.walk visits a folder before its contents, so each parent exists before a file is
        // linked into it.
        for (Path f : (Iterable<Path>) s::iterator) {
          Path dst = to.resolve(from.relativize(f).toString());
          if (Files.isDirectory(f)) { Files.createDirectories(dst); continue; }
          // A hard link shares the cache file's content. Where links fail, for example across file
          // systems, a copy is made instead.
          try { Files.createLink(dst, f); } catch (IOException | UnsupportedOperationException e) { Files.copy(f, dst); }
        }
      }
    }
  }

  /** out (+)= src without the checked-in processor output (kapt would generate it again); the stand-ins are added. */
  static void kaptSources(Path src, Path out, boolean fresh) throws IOException {
    if (fresh) deleteTree(out);
    int skipped = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        // Separators become '/' so GENERATED, written with '/', matches on any platform.
        String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
        // Files such as com/x/Hilt_MainActivity.java or com/x/Foo_Factory.java are counted and
        // left out.
        if (GENERATED.matcher(rel).matches()) { skipped++; continue; }
        Path dst = out.resolve(rel);
        Files.createDirectories(dst.getParent());
        Files.copy(f, dst);
      }
    }
    System.out.println("[android-prep] kapt input: " + base.relativize(src) + " without " + skipped + " checked-in generated files");
  }

  /** Drops kapt's copies of files that are checked in under src/main/java (the checked-in copy is compiled). */
  static void afterKapt(Path base) throws IOException {
    // gen is kapt's Java output for main sources; without it there is nothing to drop.
    Path src = base.resolve("src/main/java"), gen = base.resolve("target/generated-sources/kapt/compile");
    if (!Files.isDirectory(gen)) return;
    List<String> dropped = new ArrayList<>(), differ = new ArrayList<>();
    try (Stream<Path> s = Files.walk(gen)) {
      for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        // The generated file's path relative to gen is looked up under src/main/java.
        Path checkedIn = src.resolve(gen.relativize(f).toString());
        if (!Files.exists(checkedIn)) continue;
        // Both texts are compared with all whitespace removed, so formatting alone never counts as
        // a difference.
        String a = Files.readString(f).replaceAll("\\s+", ""), b = Files.readString(checkedIn).replaceAll("\\s+", "");
        if (!a.equals(b)) differ.add(gen.relativize(f).toString());
        // The file is dropped whether or not it differs; differences are only reported.
        dropped.add(gen.relativize(f).toString());
        Files.delete(f);
      }
    }
    System.out.println("[android-prep] dropped " + dropped.size() + " kapt outputs that are checked in; differing from the checked-in copy: " + differ);
  }

  static <T> List<T> concat(List<T> a, List<T> b) { List<T> l = new ArrayList<>(a); l.addAll(b); return l; }

  static List<Lib> libs(Path root) throws IOException {
    if (!Files.isDirectory(root)) return List.of();
    try (Stream<Path> s = Files.walk(root)) {
      // Sorted paths follow the zero-padded folder prefixes, so the result keeps the AAR list
      // order. An IOException from reading a manifest is rethrown unchecked out of the stream.
      return s.filter(f -> f.getFileName().toString().equals("AndroidManifest.xml")).sorted()
          .map(f -> { try { return new Lib(f.getParent(), manifestPackage(f)); } catch (IOException e) { throw new UncheckedIOException(e); } })
          .collect(Collectors.toList());
    }
  }

  static String manifestPackage(Path manifest) throws IOException {
    // The first package="..." in the text wins, with any spacing around '='.
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IOException("no package in " + manifest);
    return m.group(1);
  }

  static Set<String> frameworkAttrs(String apk) throws Exception {
    Process pr = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
    Set<String> attrs = new HashSet<>();
    // A dump line containing android:attr/layout_width: yields layout_width.
    Pattern pat = Pattern.compile("android:attr/([\\w.]+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) { Matcher m = pat.matcher(l); if (m.find()) attrs.add(m.group(1)); }
    }
    // Waits only after all output has been read, so the child never blocks on a full pipe.
    pr.waitFor();
    // Fewer than 1000 names is taken as a failed dump, and the run stops rather than going on with
    // a near-empty set.
    if (attrs.size() < 1000) throw new IllegalStateException("could not read attributes of " + apk);
    return attrs;
  }

  /**
   * A self-closing <attr name="android:x"/>, with an optional format before or after the name.
   */
  static final Pattern STYLEABLE_ATTR = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"android:([\\w.]+)\"(?:\\s+format=\"[^\"]*\")?\\s*/>");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([\\w.]+)\"\\s*/>");
  /**
   * A style <item> for an android: attribute, taken with its leading whitespace so a removed item
   * leaves no blank line.
   */
  static final Pattern ITEM = Pattern.compile("\\s*<item\\s+name=\"android:([\\w.]+)\"[^>]*>[^<]*</item>");
  /**
   * An android:x="..." attribute, taken with its leading whitespace.
   */
  static final Pattern XML_ATTR = Pattern.compile("\\s+android:([\\w.]+)=\"[^\"]*\"");

  static void copyFiltered(Path from, Path to, Set<String> renamed) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path f : (Iterable<Path>) s::iterator) {
        Path dst = to.resolve(from.relativize(f).toString());
        if (Files.isDirectory(f)) { Files.createDirectories(dst); continue; }
        // Non-XML files, such as PNGs, are copied byte for byte.
        if (!f.toString().endsWith(".xml")) { Files.copy(f, dst); continue; }
        String x = Files.readString(f), y = x;
        // The parent folder decides the rules. values and qualified values-* folders get the
        // styleable, id and item rewrites, and every other folder gets attribute stripping.
        String dir = f.getParent().getFileName().toString();
        if (dir.startsWith("values")) {
          // aapt 10 rejects a format on android: attributes in <declare-styleable> and knows no attributes after API 29
          y = replace(STYLEABLE_ATTR, y, m -> known(m.group(1)) ? "<attr name=\"android:" + m.group(1) + "\"/>" : rename(m.group(1), renamed));
          // aapt 10 wants <item type="id" name="x"/> for the <id name="x"/> shorthand
          y = replace(ID_TAG, y, m -> "<item type=\"id\" name=\"" + m.group(1) + "\"/>");
          // Style items for attributes the framework lacks are dropped.
          y = replace(ITEM, y, m -> known(m.group(1)) ? m.group() : "");
        } else {
          // Layout, drawable and other XML files lose any android: attribute the framework lacks.
          y = replace(XML_ATTR, y, m -> known(m.group(1)) ? m.group() : "");
          // aapt 10 allows no forward reference @id/x to an id declared later in the file: declare it there
          y = y.replace("\"@id/", "\"@+id/");
        }
        if (true) {
          // Applies to every XML file, values included, since the graphs now live under xml.
          y = y.replace("\"@navigation/", "\"@xml/");
        }
        Files.writeString(dst, y);
      }
    }
  }

  /**
   * Records the name for compat_attrs.xml and points the styleable at the app attribute android_X.
   */
  static String rename(String attr, Set<String> renamed) { renamed.add(attr); return "<attr name=\"android_" + attr + "\"/>"; }

  static boolean known(String attr) { return frameworkAttrs.contains(attr); }

  /**
   * Builds the result from each match's replacement. quoteReplacement makes $ and \ in it literal,
   * so a value such as "$1" is not read as a group reference.
   */
  static String replace(Pattern p, String s, java.util.function.Function<Matcher, String> f) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  /** "type/name" -> Java declaration of that field, from aapt's R.java for the app. */
  static Map<String, String> parseR(String src) {
    // Comments are stripped first so that text in them cannot match a class or field.
    src = src.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
    Map<String, String> m = new HashMap<>();
    Matcher cls = Pattern.compile("public static final class (\\w+)\\s*\\{").matcher(src);
    List<int[]> starts = new ArrayList<>();
    List<String> names = new ArrayList<>();
    // Records the start offset and name of each class header, in source order.
    while (cls.find()) { starts.add(new int[] {cls.start()}); names.add(cls.group(1)); }
    // Matches int and int[] fields. An array initializer holds no ';', so [^;]* takes all of it.
    Matcher f = Pattern.compile("public static final int(\\[\\])?\\s+(\\w+)\\s*=\\s*([^;]*);").matcher(src);
    while (f.find()) {
      // A field's class is the last header that starts before the field.
      int i = starts.size() - 1;
      while (i > 0 && starts.get(i)[0] > f.start()) i--;
      // Whitespace runs become one space, so a multi-line int[] becomes one line, stored under a
      // key such as string/app_name.
      m.put(names.get(i) + "/" + f.group(2), f.group().replaceAll("\\s+", " "));
    }
    return m;
  }

  static Path writeLibR(String pkg, Path rtxt, Map<String, String> decl, Path out) throws IOException {
    // TreeMap orders the inner classes by resource type name.
    Map<String, List<String>> byType = new TreeMap<>();
    for (String l : Files.readAllLines(rtxt)) {
      // An R.txt line reads field type, resource type, name and value, for example int string
      // app_name followed by its value. Lines with fewer than three tokens are skipped.
      String[] t = l.trim().split("\\s+");
      if (t.length < 3) continue;
      String type = t[1], name = t[2];
      // The value comes from the app's table, not from R.txt, so library R classes and the app's R
      // agree.
      String d = decl.get(type + "/" + name);
      // Symbols missing from the app table get 0 or an empty array, so the class still compiles.
      if (d == null) d = t[0].equals("int[]") ? "public static final int[] " + name + " = {};" : "public static final int " + name + " = 0;";
      byType.computeIfAbsent(type, k -> new ArrayList<>()).add(d);
    }
    StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
    for (var e : byType.entrySet()) {
      sb.append("  public static final class ").append(e.getKey()).append(" {\n");
      // LinkedHashSet drops repeated declarations and keeps first-seen order. Dropping final makes
      // the fields non-constant, so javac does not inline their values into classes compiled
      // against them.
      for (String d : new LinkedHashSet<>(e.getValue())) sb.append("    ").append(d.replace("public static final", "public static")).append('\n');
      sb.append("  }\n");
    }
    Path f = out.resolve(pkg.replace('.', '/') + "/R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb.append("}\n"));
    return f;
  }

  static void javac(List<Path> files, Path outDir) throws IOException {
    Files.createDirectories(outDir);
    JavaCompiler c = ToolProvider.getSystemJavaCompiler();
    // Compiles for release 11 with warnings off into outDir. The null stream arguments send
    // compiler output to the standard streams.
    List<String> a = new ArrayList<>(List.of("-nowarn", "-encoding", "UTF-8", "--release", "11", "-d", outDir.toString()));
    files.forEach(f -> a.add(f.toString()));
    if (c.run(null, null, null, a.toArray(new String[0])) != 0) throw new IllegalStateException("javac of R classes failed");
  }

  static void unpackJars(Path libDir, Path out) throws IOException {
    List<Path> jars = new ArrayList<>();
    // classes.jar comes first, then the libs jars in name order. A later jar's entry with the same
    // path replaces an earlier one.
    if (Files.exists(libDir.resolve("classes.jar"))) jars.add(libDir.resolve("classes.jar"));
    Path libsDir = libDir.resolve("libs");
    if (Files.isDirectory(libsDir)) try (Stream<Path> s = Files.list(libsDir)) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
    for (Path jar : jars) {
      try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
          String name = e.getName();
          // Each jar's manifest, module descriptors and signature files are left out of the shared
          // folder.
          if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")
              || name.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
          // Entries whose normalized path leaves out are dropped.
          Path dst = out.resolve(name).normalize();
          if (!dst.startsWith(out)) continue;
          Files.createDirectories(dst.getParent());
          Files.copy(z, dst, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  /** The app manifest plus the <activity> entries of the test libraries (e.g. ui-test-manifest's ComponentActivity). */
  static String mergeManifest(String app, List<Lib> testLibs) throws IOException {
    StringBuilder extra = new StringBuilder();
    // Matches either a self-closing <activity .../> or a full element up to its first </activity>.
    Pattern act = Pattern.compile("(?s)<activity\\b[^>]*?/>|<activity\\b[^>]*[^/]>.*?</activity>");
    for (Lib lib : testLibs) {
      Matcher m = act.matcher(Files.readString(lib.dir.resolve("AndroidManifest.xml")));
      // their themes live in test-library resources, which are not in the resource table
      while (m.find()) extra.append("        ").append(m.group().replaceAll("\\s+android:theme=\"[^\"]*\"", "")).append('\n');
    }
    // The collected activities go inside the app's application element, just before each
    // </application>.
    return app.replace("</application>", extra + "    </application>");
  }

  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // Output is read to the end before waitFor, so aapt cannot block on a full pipe.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) {
      System.err.println(out);
      throw new IllegalStateException("aapt failed (exit " + p.exitValue() + ")");
    }
    // On success only the first 20 lines of output are echoed; on failure all of it goes to
    // stderr.
    if (!out.isBlank()) System.out.println(out.lines().limit(20).collect(Collectors.joining("\n")));
  }

  static long newestMtime(Path p) {
    try (Stream<Path> s = Files.walk(p)) {
      // Folders count too, so deleting a file, which changes its folder's time, also changes the
      // stamp key. A file whose time cannot be read counts as 0.
      return s.mapToLong(f -> { try { return Files.getLastModifiedTime(f).toMillis(); } catch (IOException e) { return 0; } }).max().orElse(0);
    } catch (IOException e) { return Long.MAX_VALUE; }
  }

  /**
   * A folder that holds only empty folders counts as empty.
   */
  static boolean isEmptyDir(Path d) throws IOException { try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); } }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse path order puts a/b before a, so each folder is already empty when it is deleted.
    try (Stream<Path> s = Files.walk(p)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
  }
}
