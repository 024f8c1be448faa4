package app.root.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ShellExecutorTest {
	@Test
	public void runsAllLinesInOneShellAndJoinsTheirOutput() {
		ShellExecutor.CommandResult result = ShellExecutor.runCommands(
				new String[] {"X=a", "echo $X", null, "echo b"}, false, true);
		assertEquals(0, result.exitCode);
		assertEquals("ab", result.output);
	}

	@Test
	public void exitCodeIsTheShellsAndRootRunsUnderSu() {
		assertEquals(3, ShellExecutor.runCommand("exit 3", false).exitCode);
		ShellExecutor.CommandResult root = ShellExecutor.runCommand("id -u", true);
		assertEquals(0, root.exitCode);
		assertEquals("0", root.output);
	}

	@Test
	public void outputIsNullWhenNotReadOrWhenNothingRuns() {
		ShellExecutor.CommandResult unread = ShellExecutor.runCommands(new String[] {"echo a"}, false, false);
		assertEquals(0, unread.exitCode);
		assertNull(unread.output);
		for (String[] commands : new String[][] {null, {}}) {
			ShellExecutor.CommandResult none = ShellExecutor.runCommands(commands, false, true);
			assertEquals(-1, none.exitCode);
			assertNull(none.output);
		}
	}
}
