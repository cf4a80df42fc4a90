import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Android build step for a plain Maven build, run by exec-maven-plugin as
 * "java tools/AndroidPrep.java key=value...": needs only the JDK and Debian's aapt. Input: the
 * AARs that maven-dependency-plugin:copy-dependencies put in {@code <aars>/<scope>/*.aar}.
 *
 * <p>mode=classes (module android-libs): unpacks every AAR's classes.jar and libs/*.jar into the
 * module's target/classes, so that the module's jar (or, in a reactor build, its target/classes)
 * is an ordinary classpath entry for kotlinc, kapt, javac and surefire in the app module.
 *
 * <p>mode=app (module app):
 * <ol>
 *   <li>explodes res/, assets/, R.txt and AndroidManifest.xml of each compile/runtime AAR, and
 *       unpacks the classes of test-scope AARs (androidx.test:monitor...) into test-classes;
 *   <li>merges the libraries' manifests into the app's (components, meta-data, permissions;
 *       ${applicationId} replaced) -> {@code <out>/AndroidManifest.xml};
 *   <li>copies the app's and the libraries' res/ folders, rewriting the aapt2-only syntax that
 *       Debian's aapt (v1, Android 10) rejects (see copyRes);
 *   <li>runs {@code aapt package} once over app + library resources against framework-res.apk:
 *       writes {@code <out>/resources.ap_} (the binary resources APK Robolectric loads) and R.txt;
 *   <li>writes R.java for the app package (all symbols) and for every library package (the
 *       symbols listed in that library's own R.txt, with the app's final ids), as AGP does.
 * </ol>
 */
public class AndroidPrep {

  /** Android API level of the framework-res.apk given to aapt (Debian: Android 10 = 29). */
  static int frameworkApi;

  static Set<String> frameworkAttrs = new HashSet<>();

  static final Map<String, String> macros = new HashMap<>();

  static final Set<String> skippedDirs = new java.util.TreeSet<>();

  static int rewrites = 0;

  /** What was rewritten, per library and rule (written to <out>/aapt-rewrites.txt). */
  static final Map<String, Integer> rewriteLog = new TreeMap<>();

  /**
   * This counts one change per call when before and after differ, and returns after so calls can
   * be chained into assignments.
   */
  static String note(String what, String before, String after) {
    if (!before.equals(after)) {
      rewriteLog.merge(what, 1, Integer::sum);
    }
    return after;
  }

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    for (String a : args) {
      int i = a.indexOf('=');
      // Every argument must contain '='; one without it makes substring(0, -1) throw.
      o.put(a.substring(0, i), a.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    Path aars = Paths.get(o.get("aars"));
    String mode = o.getOrDefault("mode", "app");
    if (mode.equals("classes")) {
      // android-libs module: every AAR's classes.jar + libs/*.jar into this module's classes dir
      Path classes = Paths.get(o.get("classes"));
      int n = 0;
      // Test-scope AARs are not unpacked in this mode.
      for (String scope : List.of("compile", "provided", "system", "runtime")) {
        Path dir = aars.resolve(scope);
        if (Files.isDirectory(dir)) {
          for (Path aar : list(dir, ".aar")) {
            unpackAarJars(aar, classes);
            n++;
          }
        }
      }
      System.out.printf("AndroidPrep: classes of %d AARs unpacked into %s, %.1fs%n", n, classes,
          (System.currentTimeMillis() - t0) / 1000.0);
      return;
    }

    Path out = Paths.get(o.get("out"));
    Path testClasses = Paths.get(o.get("testClasses"));
    Path gen = Paths.get(o.get("gen"));
    Path manifest = Paths.get(o.get("manifest"));
    Path appRes = Paths.get(o.get("res"));
    Path assets = o.containsKey("assets") ? Paths.get(o.get("assets")) : null;
    String aapt = o.getOrDefault("aapt", "aapt");
    String framework =
        o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    frameworkApi = Integer.parseInt(o.getOrDefault("frameworkApi", "29"));

    // Outputs from an earlier run are removed so that, for example, R.java of a library no longer
    // in the build does not survive.
    deleteTree(out);
    deleteTree(gen);
    Files.createDirectories(out);
    Files.createDirectories(gen);

    // Explode the app's AARs (for res/, R.txt, assets/); test-scope AARs (androidx.test:monitor,
    // which Robolectric needs at run time) only get their classes unpacked into test-classes.
    List<Path> libDirs = new ArrayList<>();
    for (String scope : List.of("compile", "provided", "system", "runtime", "test")) {
      Path dir = aars.resolve(scope);
      if (!Files.isDirectory(dir)) {
        continue;
      }
      for (Path aar : list(dir, ".aar")) {
        if (scope.equals("test")) {
          unpackAarJars(aar, testClasses);
          continue;
        }
        // Each AAR is exploded into a directory named after its file minus ".aar".
        Path exploded = out.resolve("aar").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
        // Classes are not extracted here; in this mode only test-scope AARs get their classes
        // unpacked.
        unzip(aar, exploded, n -> n.startsWith("res/") || n.startsWith("assets/")
            || n.equals("R.txt") || n.equals("AndroidManifest.xml"));
        libDirs.add(exploded);
      }
    }

    // Normalise resources for aapt v1.
    frameworkAttrs = frameworkAttrNames(aapt, framework);
    for (Path lib : libDirs) {
      collectMacros(lib.resolve("res"));
    }
    collectMacros(appRes);
    // Manifest merge (the part of AGP's merger that matters at run time): library components,
    // meta-data (Firebase ComponentDiscoveryService registrars, androidx.startup initializers...)
    // and permissions are added to the app manifest -> <out>/AndroidManifest.xml.
    Path merged = out.resolve("AndroidManifest.xml");
    List<Path> libManifests = new ArrayList<>();
    for (Path lib : libDirs) {
      if (Files.exists(lib.resolve("AndroidManifest.xml"))) {
        libManifests.add(lib.resolve("AndroidManifest.xml"));
      }
    }
    mergeManifests(manifest, libManifests, merged);
    // The app's res directory is added as the first -S, ahead of all library directories.
    // --auto-add-overlay lets later -S directories add resources the first one does not define.
    List<String> aaptArgs = new ArrayList<>(List.of(aapt, "package", "-f", "-m",
        "--auto-add-overlay", "-M", merged.toString()));
    Path appResOut = out.resolve("res/_app");
    if (Files.isDirectory(appRes)) {
      copyRes(appRes, appResOut);
      aaptArgs.addAll(List.of("-S", appResOut.toString()));
    }
    Map<String, Path> libPackages = new LinkedHashMap<>(); // package -> lib R.txt
    for (Path lib : libDirs) {
      String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
      Path res = lib.resolve("res");
      // A res/ directory with no regular files adds no -S argument.
      if (Files.isDirectory(res) && hasFiles(res)) {
        Path resOut = out.resolve("res").resolve(lib.getFileName());
        copyRes(res, resOut);
        aaptArgs.addAll(List.of("-S", resOut.toString()));
      }
      Path rtxt = lib.resolve("R.txt");
      if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0) {
        // When two libraries declare the same package, the first R.txt in directory order is kept
        // and later ones are ignored.
        libPackages.merge(pkg, rtxt, (x, y) -> x);
      }
    }
    if (assets != null && Files.isDirectory(assets)) {
      aaptArgs.addAll(List.of("-A", assets.toString()));
    }
    for (Path lib : libDirs) {
      Path a = lib.resolve("assets");
      if (Files.isDirectory(a)) {
        aaptArgs.addAll(List.of("-A", a.toString()));
      }
    }
    Path rtmp = out.resolve("aapt-r"); // aapt's own R.java (app package only): unused
    Files.createDirectories(rtmp);
    // -J is needed by -m even though the R.java written there is not used. --output-text-symbols
    // writes out/R.txt, which is read below.
    aaptArgs.addAll(List.of("-I", framework, "-J", rtmp.toString(),
        "--output-text-symbols", out.toString(),
        "-F", out.resolve("resources.ap_").toString()));

    // aapt.
    StringBuilder rl = new StringBuilder("# files (or attrs) rewritten for aapt v1, by library and rule\n");
    // rewriteLog is a TreeMap, so the log is sorted by library and rule.
    rewriteLog.forEach((k, v) -> rl.append(v).append('\t').append(k).append('\n'));
    rl.append("# resource dirs skipped (qualifier -vNN above framework API ").append(frameworkApi)
        .append(")\n");
    skippedDirs.forEach(d -> rl.append(d).append('\n'));
    Files.writeString(out.resolve("aapt-rewrites.txt"), rl.toString());
    Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", aaptArgs) + "\n");
    // Stderr is merged into stdout and fully read before waitFor, so a full pipe cannot block
    // aapt.
    Process p = new ProcessBuilder(aaptArgs).redirectErrorStream(true).start();
    String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(log);
      throw new IllegalStateException("aapt failed with exit code " + rc
          + " (full command in " + out.resolve("aapt-command.txt") + ")");
    }

    // R classes.
    String appPkg = manifestPackage(manifest);
    Symbols all = Symbols.read(out.resolve("R.txt"));
    writeR(gen, appPkg, all, null);
    // packages of the project's own modules that share the app's resources (extraPackages=a,b)
    for (String pkg : o.getOrDefault("extraPackages", "").split(",")) {
      if (!pkg.isEmpty()) {
        writeR(gen, pkg, all, null);
      }
    }
    int missing = 0;
    for (Map.Entry<String, Path> e : libPackages.entrySet()) {
      // The app package already got every symbol above.
      if (e.getKey().equals(appPkg)) {
        continue;
      }
      missing += writeR(gen, e.getKey(), all, Symbols.read(e.getValue()));
    }
    System.out.printf(
        "AndroidPrep: %d AARs, %d resource dirs, %d R classes (%d library symbols absent), "
            + "%d files rewritten for aapt v1, %.1fs%n",
        libDirs.size(), aaptArgs.stream().filter("-S"::equals).count(), libPackages.size() + 1,
        missing, rewrites, (System.currentTimeMillis() - t0) / 1000.0);
  }

  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";

  static void mergeManifests(Path appManifest, List<Path> libManifests, Path out) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document app = f.newDocumentBuilder().parse(appManifest.toFile());
    Element root = app.getDocumentElement();
    String pkg = root.getAttribute("package");
    Element application = firstChild(root, "application");
    if (application == null) {
      application = app.createElement("application");
      root.appendChild(application);
    }
    for (Path lm : libManifests) {
      Element libRoot = f.newDocumentBuilder().parse(lm.toFile()).getDocumentElement();
      for (Element c : children(libRoot)) {
        String tag = c.getTagName();
        if (tag.startsWith("uses-permission") || tag.equals("permission")
            || tag.equals("uses-feature")) {
          mergeElement(app, root, c);
        } else if (tag.equals("application")) {
          for (Element comp : children(c)) {
            mergeElement(app, application, comp);
          }
        }
      }
    }
    // This runs after the merge, so ${applicationId} placeholders from library manifests are
    // replaced too. Only attribute values are replaced, not text content.
    replaceAttr(root, "${applicationId}", pkg);
    dropBlankText(root);
    var t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
    t.transform(new DOMSource(app), new StreamResult(out.toFile()));
  }

  /** Adds {@code c} under {@code parent}, or merges its children into a same-named element. */
  static void mergeElement(Document doc, Element parent, Element c) {
    // A library element marked tools:node="remove" is not merged at all; any other tools:
    // attributes are stripped from what is imported.
    if ("remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) {
      return;
    }
    String name = c.getAttributeNS(ANDROID_NS, "name");
    Element existing = null;
    for (Element e : children(parent)) {
      // The last element with the same tag and android:name wins. An element without android:name
      // matches any same-tagged element that also lacks one, because getAttributeNS returns "" for
      // a missing attribute.
      if (e.getTagName().equals(c.getTagName()) && e.getAttributeNS(ANDROID_NS, "name").equals(name)) {
        existing = e;
      }
    }
    if (existing == null) {
      Element imported = (Element) doc.importNode(c, true);
      stripTools(imported);
      parent.appendChild(imported);
      return;
    }
    // Children other than meta-data are appended as they are, without matching against existing
    // ones.
    for (Element child : children(c)) { // meta-data, intent-filter...
      if (child.getTagName().equals("meta-data")) {
        mergeElement(doc, existing, child);
      } else {
        Element imported = (Element) doc.importNode(child, true);
        stripTools(imported);
        existing.appendChild(imported);
      }
    }
  }

  /**
   * Whitespace text from the parsed files is removed first; otherwise INDENT adds its own line
   * breaks next to it and the output gets blank lines.
   */
  static void dropBlankText(Node n) {
    // next is read before removeChild, which unlinks c from its siblings.
    for (Node c = n.getFirstChild(); c != null; ) {
      Node next = c.getNextSibling();
      if (c.getNodeType() == Node.TEXT_NODE && c.getTextContent().isBlank()) {
        n.removeChild(c);
      } else {
        dropBlankText(c);
      }
      c = next;
    }
  }

  static void stripTools(Element e) {
    NamedNodeMap attrs = e.getAttributes();
    // This loops backwards because NamedNodeMap is live: removing an attribute shifts the indexes
    // of the attributes after it.
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      if (TOOLS_NS.equals(a.getNamespaceURI())) {
        e.removeAttributeNode(a);
      }
    }
    for (Element c : children(e)) {
      stripTools(c);
    }
  }

  static void replaceAttr(Element e, String from, String to) {
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr a = (Attr) attrs.item(i);
      if (a.getValue().contains(from)) {
        a.setValue(a.getValue().replace(from, to));
      }
    }
    for (Element c : children(e)) {
      replaceAttr(c, from, to);
    }
  }

  static Element firstChild(Element e, String tag) {
    for (Element c : children(e)) {
      if (c.getTagName().equals(tag)) {
        return c;
      }
    }
    return null;
  }

  static List<Element> children(Element e) {
    List<Element> r = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        r.add((Element) n);
      }
    }
    return r;
  }

  /** Unpacks classes.jar and libs/*.jar of an AAR (nested zips, read in place) into dest. */
  static void unpackAarJars(Path aar, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(aar))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          // The inner ZipInputStream reads the current AAR entry in place, so classes.jar is never
          // written to disk. Each getNextEntry on the outer stream afterwards skips whatever of
          // that jar is left.
          ZipInputStream jar = new ZipInputStream(in); // not closed: would close the AAR stream
          for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
            if (!c.isDirectory() && isClassEntry(c.getName())) {
              Path f = dest.resolve(c.getName()).normalize();
              // normalize plus startsWith rejects entries such as "../x" that would resolve
              // outside dest.
              if (!f.startsWith(dest)) {
                throw new IOException("bad entry " + c.getName() + " in " + aar);
              }
              Files.createDirectories(f.getParent());
              // Files.copy stops at the end of the current inner entry, not the end of the AAR.
              Files.copy(jar, f, StandardCopyOption.REPLACE_EXISTING);
            }
          }
        }
      }
    }
  }

  // ---------------------------------------------------------------- resources

  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");
  /**
   * Both <id name="x"/> and <id name="x"></id> match; an id tag with other attributes does not.
   */
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  static final Pattern ATTR_TAG = Pattern.compile("<attr\\s([^>]*?)(/?)>");
  static final Pattern FRACTION_DIMEN =
      Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Pattern MACRO_DEF =
      Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * Group 1 keeps the preceding whitespace only when the attribute stays. For example, '
   * android:lStar="0.5"' is removed whole when lStar is not a framework attribute.
   */
  static final Pattern ANDROID_ATTR_USE =
      Pattern.compile("(\\s)android:([A-Za-z0-9_]+)(\\s*=\\s*\"[^\"]*\")");
  /**
   * Only items with plain text content match; an item with nested elements is left alone.
   */
  static final Pattern STYLE_ITEM_ANDROID =
      Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>");

  static void collectMacros(Path res) throws IOException {
    if (!Files.isDirectory(res)) {
      return;
    }
    for (Path f : walk(res)) {
      // Only files in values* directories can define macros. The map is shared by all libraries
      // and the app, and the app is collected last, so its definition wins when a name repeats.
      if (f.getParent().getFileName().toString().startsWith("values") && isXml(f)) {
        Matcher m = MACRO_DEF.matcher(Files.readString(f));
        while (m.find()) {
          macros.put(m.group(1), m.group(2).trim());
        }
      }
    }
  }

  /** Copies a res/ tree, making it digestible for aapt v1 without changing its meaning. */
  static void copyRes(Path from, Path to) throws IOException {
    for (Path f : walk(from)) {
      String dir = f.getParent().getFileName().toString();
      Matcher v = VERSION_QUALIFIER.matcher(dir);
      // A qualifier above the framework level is skipped. With frameworkApi 29, values-v31 is
      // skipped, while values-v29 and values are copied.
      if (v.find() && Integer.parseInt(v.group(1)) > frameworkApi) {
        skippedDirs.add(to.getFileName() + "/" + dir);
        continue; // e.g. color-v31: only used on API > framework level, refers to newer attrs
      }
      Path dest = to.resolve(from.relativize(f).toString());
      Files.createDirectories(dest.getParent());
      if (!isXml(f)) {
        Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
        continue;
      }
      String s = Files.readString(f);
      String orig = s;
      // The label is the destination directory name: "_app" for the app, or the exploded AAR's
      // name.
      String lib = to.getFileName() + ": ";
      if (dir.startsWith("values")) {
        // aapt2 shorthand <id name="x"/>  ->  <item type="id" name="x"/>
        s = note(lib + "<id name=x/> -> <item type=id>", s,
            ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>"));
        // <dimen>30%</dimen> (aapt2 allows fractions)  ->  fraction-typed dimen item
        s = note(lib + "<dimen>N%</dimen> -> <item type=dimen format=fraction>", s,
            FRACTION_DIMEN.matcher(s).replaceAll(
                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>"));
        // <macro> is aapt2-only: definitions dropped here, references inlined below
        s = note(lib + "<macro> definitions removed", s, MACRO_DEF.matcher(s).replaceAll(""));
        // This runs after the macro definitions are removed, so it does not touch their bodies.
        s = rewriteAttrTags(lib, s);
        // style items setting framework attributes newer than framework-res: dropped
        s = note(lib + "<item name=android:NEWER_ATTR> removed", s, replaceAll(STYLE_ITEM_ANDROID, s,
            m -> frameworkAttrs.contains(m.group(1)) ? m.group() : ""));
      } else {
        // aapt2 resolves @id/x against ids declared anywhere; aapt v1 needs @+id/x
        s = note(lib + "@id/ -> @+id/ in " + dir, s, s.replace("=\"@id/", "=\"@+id/"));
        // attributes newer than framework-res in layouts/drawables/colors: dropped
        s = note(lib + "android:NEWER_ATTR=... removed in " + dir, s,
            replaceAll(ANDROID_ATTR_USE, s,
                m -> frameworkAttrs.contains(m.group(2)) || m.group(2).equals("id")
                    ? m.group() : ""));
      }
      // A macro value may itself contain @macro/ references, so inlining repeats. It stops after
      // five rounds; a chain deeper than that leaves @macro/ in the output. A reference with no
      // definition throws rather than writing an unresolved value.
      for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
        s = note(lib + "@macro/ references inlined", s, replaceAll(MACRO_REF, s, m -> {
          String val = macros.get(m.group(1));
          if (val == null) {
            throw new IllegalStateException("undefined macro " + m.group() + " in " + f);
          }
          return val;
        }));
      }
      if (!s.equals(orig)) {
        rewrites++;
      }
      Files.writeString(dest, s);
    }
  }

  /**
   * In declare-styleable: {@code <attr format="dimension" name="android:translationX"/>}
   * redefines a framework attribute for aapt v1: drop the format. A framework attribute that
   * framework-res.apk does not have (android:lStar, API 31) becomes a library attribute
   * "android_lStar": the R field keeps its name (Styleable_android_lStar), the library code
   * that reads it keeps working and simply never finds a value, as on an API 29 device.
   */
  static final String ANY_FORMAT =
      "reference|string|integer|boolean|color|float|dimension|fraction";

  static String rewriteAttrTags(String lib, String s) {
    return replaceAll(ATTR_TAG, s, m -> {
      String body = m.group(1);
      Matcher n = Pattern.compile("name=\"android:([A-Za-z0-9_]+)\"").matcher(body);
      if (!n.find()) {
        return m.group();
      }
      if (!frameworkAttrs.contains(n.group(1))) {
        // Passing "" and "x" forces note to count this rewrite. The string itself is rewritten
        // through the return value.
        note(lib + "styleable <attr name=android:" + n.group(1) + "> -> android_" + n.group(1), "", "x");
        // The original format is unknown here, so the renamed attribute accepts every format.
        return "<attr name=\"android_" + n.group(1) + "\" format=\"" + ANY_FORMAT + "\""
            + m.group(2) + ">";
      }
      if (body.contains("format=\"")) {
        note(lib + "styleable <attr format=.. name=android:X> -> format dropped", "", "x");
        return "<attr " + body.replaceAll("\\s*format=\"[^\"]*\"", "").trim() + m.group(2) + ">";
      }
      return m.group();
    });
  }

  /** Names of the attributes defined by framework-res.apk, from "aapt dump resources". */
  static Set<String> frameworkAttrNames(String aapt, String framework) throws Exception {
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework).start();
    Set<String> names = new HashSet<>();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)");
    try (InputStream in = p.getInputStream()) {
      for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
        Matcher m = spec.matcher(line);
        if (m.find()) {
          names.add(m.group(1));
        }
      }
    }
    p.waitFor();
    // Fewer than 1000 names means the dump failed or its format did not match. Continuing with an
    // empty set would strip every android: attribute from the resources.
    if (names.size() < 1000) {
      throw new IllegalStateException("could not read attributes of " + framework);
    }
    return names;
  }

  // ---------------------------------------------------------------- R classes

  /** R.txt: "int attr foo 0x7f010000", "int[] styleable Foo { 0x7f010000, 0x0101000e }". */
  static final class Symbols {
    final Map<String, Map<String, String[]>> byType = new TreeMap<>(); // type -> name -> {jtype, value}

    static Symbols read(Path rtxt) throws IOException {
      Symbols s = new Symbols();
      for (String line : Files.readAllLines(rtxt)) {
        // The split limit of 4 keeps a styleable array as one value. For example, "int[] styleable
        // Foo { 0x7f010000, 0x0101000e }" gives {"int[]", "styleable", "Foo", "{ 0x7f010000,
        // 0x0101000e }"}. Lines with fewer than four tokens are ignored.
        String[] t = line.trim().split("\\s+", 4);
        if (t.length < 4) {
          continue;
        }
        s.byType.computeIfAbsent(t[1], k -> new LinkedHashMap<>()).put(t[2], new String[] {t[0], t[3]});
      }
      return s;
    }
  }

  /** Writes package/R.java with the symbols of {@code wanted} (all if null); returns #absent. */
  static int writeR(Path gen, String pkg, Symbols all, Symbols wanted) throws IOException {
    StringBuilder b = new StringBuilder();
    b.append("/* Generated by tools/AndroidPrep.java from aapt's R.txt. */\npackage ").append(pkg)
        .append(";\n\npublic final class R {\n  private R() {}\n");
    int absent = 0;
    // Types come out in sorted order because byType is a TreeMap; names keep their R.txt order.
    for (Map.Entry<String, Map<String, String[]>> type : all.byType.entrySet()) {
      // A null wanted means every symbol in all; a type missing from wanted is left out of the
      // class.
      Map<String, String[]> want = wanted == null ? type.getValue()
          : wanted.byType.getOrDefault(type.getKey(), Map.of());
      if (want.isEmpty()) {
        continue;
      }
      b.append("  public static final class ").append(type.getKey()).append(" {\n    private ")
          .append(type.getKey()).append("() {}\n");
      for (String name : want.keySet()) {
        // The name comes from the library's R.txt, but the type and value come from the app's
        // R.txt, so library fields carry the app's final ids. A name aapt did not produce is
        // counted as absent and gets no field.
        String[] sym = type.getValue().get(name);
        if (sym == null) {
          absent++;
          continue;
        }
        b.append("    public static final ").append(sym[0]).append(' ').append(name)
            .append(" = ").append(sym[1]).append(";\n");
      }
      b.append("  }\n");
    }
    b.append("}\n");
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, b.toString());
    return absent;
  }

  // ---------------------------------------------------------------- helpers

  interface Rep {
    String apply(Matcher m);
  }

  static String replaceAll(Pattern p, String s, Rep r) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      // quoteReplacement makes $ and \ in the computed text literal instead of group references.
      m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) {
      return null;
    }
    // The first package="..." in the file is used; a missing file or no match gives null.
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static boolean isClassEntry(String name) {
    // This skips the jar manifest, module-info.class and signature files (*.SF, *.RSA, *.DSA,
    // *.EC). Otherwise several jars unpacked into one directory would keep overwriting these
    // files, and signatures would describe content that is no longer there.
    return !name.equals("META-INF/MANIFEST.MF") && !name.endsWith("module-info.class")
        && !name.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)");
  }

  interface EntryFilter {
    boolean accept(String name);
  }

  static void unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        // A null filter accepts every file entry.
        if (e.isDirectory() || (filter != null && !filter.accept(e.getName()))) {
          continue;
        }
        Path f = dest.resolve(e.getName()).normalize();
        // normalize plus startsWith rejects entries such as "../x" that would resolve outside
        // dest.
        if (!f.startsWith(dest)) {
          throw new IOException("bad zip entry " + e.getName() + " in " + zip);
        }
        Files.createDirectories(f.getParent());
        Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static List<Path> list(Path dir, String suffix) throws IOException {
    try (Stream<Path> s = Files.list(dir)) {
      // Sorting makes the AAR order, and so the -S order and first-wins choices, the same on every
      // run.
      return s.filter(p -> p.toString().endsWith(suffix)).sorted().toList();
    }
  }

  static List<Path> walk(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      // Sorting makes the AAR order, and so the -S order and first-wins choices, the same on every
      // run.
      return s.filter(Files::isRegularFile).sorted().toList();
    }
  }

  static boolean hasFiles(Path dir) throws IOException {
    return !walk(dir).isEmpty();
  }

  static boolean isXml(Path f) {
    return f.toString().endsWith(".xml");
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) {
      return;
    }
    try (Stream<Path> s = Files.walk(dir)) {
      // Reverse order deletes children before their parent directories.
      s.sorted(Comparator.reverseOrder()).forEach(p -> {
        try {
          Files.delete(p);
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      });
    }
  }
}
