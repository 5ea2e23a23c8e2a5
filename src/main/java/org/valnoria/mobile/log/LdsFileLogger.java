package org.valnoria.mobile.log;

import java.io.File;
import java.util.List;

/**
 * Special {@link LdsLogger} interface that also provides access to the files it logs to.
 */
public interface LdsFileLogger extends LdsLogger {

	/**
	 * Get the list of file(s) in the log.
	 *
	 * @return The list of file(s) for this logger
	 */
	List<File> getFiles();
}
