/*
 * With linkMode 1, the menu has seven rows, and the Links row (row 1) opens screen 15.
 */
package WelneTro;

import org.junit.Test;

public class MenuLinksTest {

    @Test
    public void sevenRowsWithTheLinksRowOpenTheirScreens() throws Exception {
        Phone.startAtMenu("linkMode: 1");
        Phone.walkMenu(5, 15, 10, 13, 12, 11);
    }
}
