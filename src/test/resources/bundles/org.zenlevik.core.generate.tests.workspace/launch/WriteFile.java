import java.nio.file.Files;
import java.nio.file.Path;

/** The program that launch/writeFile.launch runs (Java source-file mode): writes its first argument's file. */
public class WriteFile {
	public static void main(String[] args) throws Exception {
		Files.writeString(Path.of(args[0]), "written by the launch configuration writeFile\n");
	}
}
