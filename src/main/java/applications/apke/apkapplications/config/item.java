/*
 * Pairs two public, mutable strings, name and num, set together.
 */
package applications.apke.apkapplications.config;

public class item {
    public String name;
    public String num;

    public item(String name, String num) {
        this.name = name;
        this.num = num;
    }
}
