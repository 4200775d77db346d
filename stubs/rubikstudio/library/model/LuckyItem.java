/* Stand-in for the lucky wheel library (see LuckyWheelView): one slice of the wheel. */
package rubikstudio.library.model;

public class LuckyItem {
    public String topText;
    public int icon;
    public int color;
}
