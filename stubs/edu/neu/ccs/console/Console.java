/* Stand-in for the Java Power Tools library's console: System.in and System.out
 * as they are at each call. */
package edu.neu.ccs.console;

import edu.neu.ccs.XString;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.NoSuchElementException;

public class Console {

    public final In in = new In();
    public final Out out = new Out();

    public static class Out {

        public void println(String line) {
            System.out.println(line);
        }
    }

    public static class In {

        // the line typed after the prompt, without its line end; null at the end of input
        String readLine(String prompt) {
            System.out.print(prompt);
            System.out.flush();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            try {
                int c = System.in.read();
                if (c == -1) return null;
                while (c != -1 && c != '\n') {
                    if (c != '\r') line.write(c);
                    c = System.in.read();
                }
            } catch (IOException e) {
                return null;
            }
            return line.toString();
        }

        public String demandString(String prompt) {
            String line = readLine(prompt);
            if (line == null) throw new NoSuchElementException("End of input.");
            return line;
        }

        public int demandInt(String prompt) {
            while (true) {
                try {
                    return Integer.parseInt(demandString(prompt).trim());
                } catch (NumberFormatException e) {
                    System.out.println("Please type an integer.");
                }
            }
        }

        public boolean reading(String prompt, XString value) {
            String line = readLine(prompt);
            if (line == null) return false;
            value.setValue(line);
            return true;
        }
    }
}
