/* Stand-in for the Java Power Tools application frame JPFalt: a window that shows the
 * BufferedPanel `window` and a button for each method with no parameters that the
 * subclass declares; a click runs that method on a thread of its own. */
import edu.neu.ccs.gui.BufferedPanel;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class JPFalt extends JFrame {

    public BufferedPanel window = new BufferedPanel(400, 250);
    private Object expectedValue;

    public JPFalt() {
        super("TestSuite");
        JPanel buttons = new JPanel(new GridLayout(0, 1));
        Method[] methods = getClass().getDeclaredMethods();
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        for (Method m : methods) {
            if (m.getParameterCount() > 0) continue;
            m.setAccessible(true);
            JButton button = new JButton(m.getName());
            button.addActionListener(e -> new Thread(() -> run(m)).start());
            buttons.add(button);
        }
        add(window, BorderLayout.CENTER);
        add(buttons, BorderLayout.EAST);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        pack();
        setVisible(true);
    }

    private void run(Method m) {
        try {
            m.invoke(this);
        } catch (ReflectiveOperationException e) {
            println(m.getName() + ": " + (e.getCause() == null ? e : e.getCause()));
        }
    }

    public void println(String line) {
        System.out.println(line);
    }

    public void expected(Object value) {
        expectedValue = value;
    }

    public void actual(Object value) {
        println("expected: " + expectedValue + ", actual: " + value
                + (Objects.equals(expectedValue, value) ? " - OK" : " - WRONG"));
    }
}
