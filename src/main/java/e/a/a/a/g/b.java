package e.a.a.a.g;

/**
 * One line of the flexbox layout (flexbox's FlexLine, under the copy's names): the items from
 * adapter position o to p, h of them.
 */
public class b {
    // The number of items in the line.
    public int h;

    // The adapter position of the line's first item.
    public int o;

    // The adapter position of the line's last item.
    public int p;
}
