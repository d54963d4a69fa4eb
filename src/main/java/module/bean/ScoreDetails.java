/*
 * Holds one level's best classic and timer scores along with a level number and a name; the score
 * adapter reads only classic and timer.
 */
package module.bean;

public class ScoreDetails {

    public int level;
    public int classic;
    public int timer;
    public String name;

    public ScoreDetails(int level, int classic, int timer, String name) {
        this.level = level;
        this.classic = classic;
        this.timer = timer;
        this.name = name;
    }
}
