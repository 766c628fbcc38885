/* Stand-in for the Java Power Tools library's ConsoleAware: the console is the terminal
 * the program was started from. */
package edu.neu.ccs.console;

public interface ConsoleAware {

    Console console = new Console();

}
