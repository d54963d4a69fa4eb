/*
 * Holds one portfolio entry: its shown name, a url and a drawable id for its image, where 0 means
 * none.
 */
package module.bean;

public class Portfolio {

    public String name;
    public String url;
    public int image;

    public Portfolio(String name, String url, int image) {
        this.name = name;
        this.url = url;
        this.image = image;
    }
}
