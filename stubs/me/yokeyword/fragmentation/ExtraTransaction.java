// Stand-in for Fragmentation's ExtraTransaction (an AAR): the project only passes it on and calls
// none of its members, so it has none.
package me.yokeyword.fragmentation;

public abstract class ExtraTransaction {
    ExtraTransaction() {
    }
}
