/* Stand-in for the Java Power Tools library's XString: holds a String. */
package edu.neu.ccs;

public class XString {

    private String value = "";

    public String getValue() {
        return value;
    }

    public void setValue(String _value) {
        value = _value;
    }
}
