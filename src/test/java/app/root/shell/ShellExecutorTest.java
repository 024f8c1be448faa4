/*
 * Tests ShellExecutor's exit codes, output capture and root mode by running real shell lines
 * through runCommands and runCommand.
 */
package app.root.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ShellExecutorTest {
	@Test
	public void runsAllLinesInOneShellAndJoinsTheirOutput() {
		// X set by one line is expected to be seen by the next, so all lines share one shell; with
		// the null entry skipped, "a" and "b" join without a separator into "ab".
		ShellExecutor.CommandResult result = ShellExecutor.runCommands(
				new String[] {"X=a", "echo $X", null, "echo b"}, false, true);
		assertEquals(0, result.exitCode);
		assertEquals("ab", result.output);
	}

	@Test
	public void exitCodeIsTheShellsAndRootRunsUnderSu() {
		assertEquals(3, ShellExecutor.runCommand("exit 3", false).exitCode);
		// the shell has exited before the next line, longer than a pipe buffer, is written
		assertEquals(3, ShellExecutor.runCommands(new String[] {"exit 3", "#" + "x".repeat(200000)}, false, true).exitCode);
		// Passing true is expected to run under su, so id -u prints 0; this needs su on the
		// machine.
		ShellExecutor.CommandResult root = ShellExecutor.runCommand("id -u", true);
		assertEquals(0, root.exitCode);
		assertEquals("0", root.output);
	}

	@Test(timeout = 20000)
	public void outputLongerThanAPipeBufferDoesNotBlockTheShell() {
		// Each printf writes 200000 zeros, the first to stdout and the second to stderr; only
		// stdout's 200000 are expected in output, and the timeout fails a shell stuck on a full
		// pipe.
		String[] commands = {"printf '%0200000d' 0", "printf '%0200000d' 0 >&2"};
		assertEquals(200000, ShellExecutor.runCommands(commands, false, true).output.length());
		assertEquals(0, ShellExecutor.runCommands(commands, false, false).exitCode);
	}

	@Test
	public void outputIsNullWhenNotReadOrWhenNothingRuns() {
		ShellExecutor.CommandResult unread = ShellExecutor.runCommands(new String[] {"echo a"}, false, false);
		assertEquals(0, unread.exitCode);
		assertNull(unread.output);
		// Both a null and an empty array are expected to give exit code -1 and null output.
		for (String[] commands : new String[][] {null, {}}) {
			ShellExecutor.CommandResult none = ShellExecutor.runCommands(commands, false, true);
			assertEquals(-1, none.exitCode);
			assertNull(none.output);
		}
	}
}
