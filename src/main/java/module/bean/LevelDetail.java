/*
 * Plain holder for one level row: its string id and its display name.
 */
package module.bean;

public class LevelDetail {

    public String level_id;
    public String name;
}
