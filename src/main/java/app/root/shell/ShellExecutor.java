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
		BufferedReader bufferedReader1=null;
		BufferedReader bufferedReader2=null;
		int exitCode=-1;
		String output=null;
		String errorOutput=null;
		// Null or empty input never starts a process: the result is exit code -1 with null output.
		if(commands==null||commands.length==0)
			return new CommandResult(exitCode,output,errorOutput);
		try {
			process=Runtime.getRuntime().exec(root?"su":"sh");
			os=new DataOutputStream(process.getOutputStream());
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
			// Output is read only after the shell has exited, so a command that fills the pipe
			// buffer can block here.
			exitCode=process.waitFor();
			if(readOutput) {
				output=new StringBuilder().toString();
				errorOutput=new StringBuilder().toString();
				bufferedReader1=new BufferedReader(new InputStreamReader(process.getInputStream()));
				bufferedReader2=new BufferedReader(new InputStreamReader(process.getErrorStream()));
				String line="";
				// readLine drops line breaks, so lines "a" and "b" come back as "ab".
				while ((line=bufferedReader1.readLine())!=null) {
					output+=line;
				}
				while ((line=bufferedReader2.readLine())!=null) {
					errorOutput+=line;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if(os!=null)
					os.close();
				if(bufferedReader1!=null)
					bufferedReader1.close();
				if(bufferedReader2!=null)
					bufferedReader2.close();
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
