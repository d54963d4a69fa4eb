/*
 * Plain holder for one category row: its id, kept as a string, and its display name.
 */
package module.bean;

public class CategoryDetail {

    public String category_id;
    public String name;
}
