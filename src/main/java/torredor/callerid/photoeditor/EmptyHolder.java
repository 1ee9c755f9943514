/*
 * A final class that has a public no-argument constructor and holds no state or behavior.
 */
package torredor.callerid.photoeditor;

public final class EmptyHolder {

    public EmptyHolder()
    {

    }
}
