// Stand-in for the small rounding helper the app imports from outside its own code (missing from the tree),
// written from its caller FragmentHome: rounds half up to the nearest whole number.
package unnamed;

public class NumberRounding {

    public static int roundToInt(double value) {
        return (int) Math.round(value);
    }
}
