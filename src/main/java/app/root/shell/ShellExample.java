package app.root.shell;

/**
 * The start of ShellExecutor: runs the command lines given on the command line in one sh process
 * and prints the exit code and the output.
 */
public class ShellExample {
	public static void main(String[] args) {
		// Runs without su and reads the output; with no arguments nothing runs, so this prints
		// exit code -1 and output null.
		ShellExecutor.CommandResult result = ShellExecutor.runCommands(args, false, true);
		System.out.println("exit code: " + result.exitCode);
		System.out.println("output: " + result.output);
	}
}
