package app.root.shell;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs commands through one sh or su process; exitCode stays -1 when nothing runs or the process
 * cannot be started or waited on.
 */
public class ShellExecutor {
    public static class  CommandResult{
        public int exitCode;
        public String output;
        // errorOutput is accepted but not kept
        public CommandResult(int exitCode,String output,String errorOutput) {
            this.exitCode=exitCode;
            this.output=output;
        }
    }
	public static CommandResult runCommand(String command,boolean root) {
		return runCommands(new String[]{command},root,true);
	}
	public static CommandResult runCommands(String[] commands,boolean root,boolean readOutput) {
		Process process=null;
		DataOutputStream os=null;
		BufferedReader outputReader=null;
		BufferedReader errorReader=null;
		int exitCode=-1;
		String output=null;
		String errorOutput=null;
		// Null or empty input never starts a process: the result is exit code -1 with null output.
		if(commands==null||commands.length==0)
			return new CommandResult(exitCode,output,errorOutput);
		try {
			process=Runtime.getRuntime().exec(root?"su":"sh");
			os=new DataOutputStream(process.getOutputStream());
			try {
				for(String command:commands) {
					if(command==null)
						continue;
					// Each command is written as its own line; null entries are skipped, so the shell
					// only runs what is present.
					os.write(command.getBytes());
					os.writeBytes("\n");
					os.flush();
				}
				// Without a trailing exit the shell keeps reading stdin and waitFor below never
				// returns.
				os.writeBytes("exit\n");
				os.flush();
			} catch (IOException e) {
				// A command such as "exit 3" ended the shell before the rest was written: its output
				// and exit code are still read below, and its closed pipe is left to destroy.
				os=null;
			}
			outputReader=new BufferedReader(new InputStreamReader(process.getInputStream()));
			errorReader=new BufferedReader(new InputStreamReader(process.getErrorStream()));
			// Both pipes are read to their end before waitFor, stderr on its own thread, and also when
			// the output is not kept, so that a command that writes more than a pipe buffer holds
			// cannot block the shell.
			BufferedReader stderr=errorReader;
			StringBuilder errorLines=new StringBuilder();
			Thread errorThread=new Thread(() -> {
				try {
					for(String errorLine;(errorLine=stderr.readLine())!=null;)
						errorLines.append(errorLine);
				} catch (IOException e) {
					e.printStackTrace();
				}
			});
			errorThread.start();
			StringBuilder outputLines=new StringBuilder();
			String line;
			// readLine drops line breaks, so lines "a" and "b" come back as "ab".
			while ((line=outputReader.readLine())!=null) {
				outputLines.append(line);
			}
			errorThread.join();
			exitCode=process.waitFor();
			if(readOutput) {
				output=outputLines.toString();
				errorOutput=errorLines.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if(os!=null)
					os.close();
				if(outputReader!=null)
					outputReader.close();
				if(errorReader!=null)
					errorReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// destroy runs even on failure, so no shell is left alive after the call.
			if(process!=null)
				process.destroy();
		}
		return new CommandResult(exitCode,output,errorOutput);
	}
}
