/*
 * Holds four fixed integer tables as public static arrays in an abstract class with only static
 * members. idsGroupB, idsGroupC and idsGroupD are unbroken ascending runs of 6, 17 and 19 values.
 * idsGroupA has 3 values, with a gap before its last one.
 */
package diary.billing;

public abstract class ResourceIdGroups {

    /**
     * The fields are final but the arrays are not, so a write to any element by one caller is seen
     * by every other reader.
     */
    public static final int[] idsGroupA = new int[]{
        2130969024,
        2130969025,
        2130969528
    };

    public static final int[] idsGroupB = new int[]{
        2130968885,
        2130968886,
        2130968887,
        2130968888,
        2130968889,
        2130968890
    };

    public static final int[] idsGroupC = new int[]{
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969342,
        2130969343
    };

    public static final int[] idsGroupD = new int[]{
        2130969616,
        2130969617,
        2130969618,
        2130969619,
        2130969620,
        2130969621,
        2130969622,
        2130969623,
        2130969624,
        2130969625,
        2130969626,
        2130969627,
        2130969628,
        2130969629,
        2130969630,
        2130969631,
        2130969632,
        2130969633,
        2130969634
    };
}
