package jalmevik.bloodpressureapp.bpmonitor.views.flexbox;

/**
 * One line of the flexbox layout (flexbox's FlexLine): the items from adapter position
 * firstIndex to lastIndex, itemCount of them.
 */
public class FlexLine {
    // The number of items in the line.
    public int itemCount;

    // The adapter position of the line's first item.
    public int firstIndex;

    // The adapter position of the line's last item.
    public int lastIndex;
}
