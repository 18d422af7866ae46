// Stand-in for the standard library's object reference cell.
package kotlin.jvm.internal;

public final class z_2 {
    public Object element;
}
