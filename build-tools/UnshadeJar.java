// Build step: kotlin-parcelize-compiler is published only for the embeddable (shaded) Kotlin compiler, while
// kotlin-maven-plugin runs the plain one. This copies the jar with the shaded package prefix taken off, so that
// kotlinc loads it with -Xplugin. Run by exec-maven-plugin:  java -cp asm:asm-commons UnshadeJar.java <in.jar> <out.jar>
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class UnshadeJar {
  static final String SHADED = "org/jetbrains/kotlin/com/intellij/";

  public static void main(String[] args) throws IOException {
    Path out = Paths.get(args[1]);
    Files.createDirectories(out.getParent());
    Remapper unshade = new Remapper() {
      @Override public String map(String name) { return name.startsWith(SHADED) ? name.substring(SHADED.length() - "com/intellij/".length()) : name; }
    };
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(Paths.get(args[0])));
         ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(out))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] data = in.readAllBytes();
        if (e.getName().endsWith(".class")) {
          ClassWriter w = new ClassWriter(0);
          new ClassReader(data).accept(new ClassRemapper(w, unshade), 0);
          data = w.toByteArray();
        }
        zip.putNextEntry(new ZipEntry(e.getName()));
        zip.write(data);
      }
    }
  }
}
